/*
 * Plain data holder for one goods line; as a data class it compares and copies by all fifteen
 * fields.
 */
package com.pellelin.xianmai.entity

data class ItemGoods(
    var goods_id: Int,
    var shopping_cart_id: Int,
    var guiGe_id: Int,
    var goods_image: String,
    var goods_name: String,
    var specification: String,
    var price: Double,
    var specification_id: Int,
    var number: Int,
    var stock: Int,
    val goods_cashback: Int?,
    var deduction_bean: Int,
    var keeping_bean: Int,
    var vipPrice: Double?,
    var vip_cashback: Int?
) {
}
