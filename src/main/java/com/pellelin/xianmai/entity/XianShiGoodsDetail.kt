/*
 * Holds one goods item's detail as an immutable value: image lists, begin and end times as Long,
 * regular and flash prices, stock and sales counts, GoodsPinJia entries and ActiveGoods from the
 * home package.
 */
package com.pellelin.xianmai.entity

import com.pellelin.xianmai.entity.home.ActiveGoods

data class XianShiGoodsDetail(
    val img_list:List<Image>,
    val begin_time:Long,
    val end_time:Long,
    val goods_id:Int,
    val goods_name:String,
    val goods_image:String,
    val price:Double,
    val keeping_bean:Int,
    val flash_price:Double,
    val has_been_robbed:Int,
    val surplus:Int,
    val courier:Int,
    val sales_volume:Int,
    val addresss:String,
    val stock:Int,
    val pingjia_num:Int,
    val pingjia_list:List<GoodsPinJia>,
    val goods_details: List<String>,
    val tuijian_list:List<ActiveGoods>,
    val is_collect:Int
)
