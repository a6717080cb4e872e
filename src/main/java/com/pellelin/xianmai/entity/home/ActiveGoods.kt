package com.pellelin.xianmai.entity.home

/**
 * A goods row of the shop's lists (recommendations, categories, activities, search).
 * addresss is the server's spelling of the goods' place.
 */
data class ActiveGoods(
    val goods_id: Int,
    val goods_name: String,
    val goods_image: String,
    val price: Double,
    val vip_price: Double?,
    val original_price: Double,
    val sales_volume: Int,
    val addresss: String,
    val chann_cashback: Int,
    val goods_cashback: Int?,
    val deduction_bean: Int,
    val cashback: Int
)
