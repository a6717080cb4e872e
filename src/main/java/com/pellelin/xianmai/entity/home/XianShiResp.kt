/*
 * Carries a period id, its begin and end times, and that period's goods list.
 */
package com.pellelin.xianmai.entity.home

data class XianShiResp(
    var period_time_id: Int,
    var begin_time: Long,
    var end_time: Long,
    var goods_list: MutableList<XianShiGoods>
)
