package com.pellelin.xianmai.entity.shoppingCart

/**
 * 购物车内的商品
 */
data class ShoppingCartGoods(
    val id: Int,
    val goods_id: Int,
    val goods_name: String,
    val goods_image: String,
    val specification: String,
    val specification_id: Int,
    val stock: Int,
    /**购物车选中的数量*/
    var number: Int,
    val price: Double,
    val is_show: Int,
    val deduction_bean: Int,
    val is_shelves: Int,
    val vipPrice: Double?,
    val type: Int
)
