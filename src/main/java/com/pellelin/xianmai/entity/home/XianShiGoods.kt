/*
 * Mutable goods record with an id, image, name, two Double prices and three more Int fields.
 */
package com.pellelin.xianmai.entity.home

data class XianShiGoods(
    var goods_id: Int,
    var goods_image: String,
    var goods_name: String,
    var price: Double,
    var flash_price: Double,
    var has_been_robbed: Int,
    var surplus: Int,
    var is_tixing: Int
)
