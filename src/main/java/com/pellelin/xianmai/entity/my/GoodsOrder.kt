package com.pellelin.xianmai.entity.my

import java.io.Serializable

/**
 *  描述: 商品信息类
 */

data class GoodsOrder(
        var order_no: String, //订单编号
        var goods_id: Int, //商品id
        var goods_name: String, //商品名称
        var goods_images: String, //商品图片
        var goods_specification: String, //商品规格
        var goods_specification_id: Int, //商品规格id
        var goods_unitprice: Double, //单价
        var goods_number: Int, //数量
        var goods_type: Int, //商品类型

        var code: Int? = null

) : Serializable
