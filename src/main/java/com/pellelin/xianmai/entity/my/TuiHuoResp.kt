/*
 * Carries refund details for one order number, with three voucher strings, amounts as Double and
 * status as Int.
 */
package com.pellelin.xianmai.entity.my

/**
 * Most properties are var, but refund_channel, total_amount and refund_success_time are val and
 * cannot be reassigned after construction.
 */
data class TuiHuoResp(
    var order_no: String,
    var refund_type: String,
    var refund_reason: String,
    var refund_amount: Double,
    var refund_voucher1: String,
    var refund_voucher2: String,
    var refund_voucher3: String,
    var refund_status: Int,
    var refund_remark: String,
    var refund_add_time: String,
    var address: String,
    var returnOrderNo: String,
    val refund_channel: String, val total_amount: Double,
    val refund_success_time: String
)
