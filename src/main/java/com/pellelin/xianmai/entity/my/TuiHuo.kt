/*
 * Holds one record per order number, with its goods, amounts and status codes.
 */
package com.pellelin.xianmai.entity.my

/**
 * goods_list_count is a separate field, so nothing keeps it equal to goods_list's size.
 */
data class TuiHuo(
    var id: Int,
    var order_no: String,
    var goods_list: List<ItemTuiHuoGoods>,
    var goods_list_count: Int,
    var combined: Double,
    var return_goods_status: Int,
    var refund_status: Int,
    var create_add_time: String,
    var refund_channel: String,
    var refund_amount: Double,
    var refund_reason: String
)
