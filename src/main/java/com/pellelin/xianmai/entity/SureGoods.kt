package com.pellelin.xianmai.entity

import java.io.Serializable

//一般商品
//"goods_id": 0,
//"number": 0,
//"shopping_cart_id": 0,
//"specification_id": 0

//限时购
//"goods_id": 0,
//"number": 0,
//"shopping_cart_id": 0,
//"specification_id": 0,
//"type": 0
data class SureGoods(var shopping_cart_id : Int = 0,
                     var goods_id:Int,
                     var specification_id:Int,
                     var number:Int, var type : Int = 0 ): Serializable
