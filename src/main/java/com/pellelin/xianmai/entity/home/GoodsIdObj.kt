package com.pellelin.xianmai.entity.home

/**
 * 扫一扫之商品内容
 */
data class GoodsIdObj(var goods_id : String,var code: Int,var goods_name: String,var goods_image: String)
