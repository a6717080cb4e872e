/*
 * Holds one immutable goods entry with display fields, a unit price and a count; it stores no line
 * total.
 */
package com.pellelin.xianmai.entity.home

data class PayByOtherItemGoods(
        val goods_id: String, // 商品id
        val goods_images: String, // 商品缩略图
        val goods_name: String, // 商品名称
        val goods_specification: String, // 商品规格
        val goods_unitprice: Double,
        val goods_number: Int
)
