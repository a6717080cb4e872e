/*
 * Bundles a goods item's prices, image list, begin/end times and nested GoodsPinJia and
 * ActiveGoods lists into one record.
 */
package com.pellelin.xianmai.entity

import com.pellelin.xianmai.entity.home.ActiveGoods

data class GroupGoodsDetail(
    val img_list: List<Image>,
    val begin_time: Long,
    val end_time: Long,
    val goods_id: Int,
    val goods_name: String,
    val goods_image: String,
    val price: Double,
    val specification_id: Int,
    val group_price: Double,
    var group_num_people: Int,
    var number_tuxedo: Int,
    val pingjia_num: Int,
    val pingjia_list: List<GoodsPinJia>,
    val goods_details:List<String>,
    val tuijian_list:List<ActiveGoods>
)
