/*
 * Holds a string id, image and name, two Double prices and two Ints.
 */
package com.pellelin.xianmai.entity.home

data class FlashGoods(
        var goods_id: String,
        var goods_image: String,
        var goods_name: String,
        var price: Double,
        var flash_price: Double,
        var has_been_robbed: Int,
        var surplus: Int
)
