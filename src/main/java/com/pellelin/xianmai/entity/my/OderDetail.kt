/*
 * Holds one order's details as a plain value: statuses, recipient and address, goods and courier
 * lists, amounts, invoice fields and time strings, with only the members a data class generates.
 */
package com.pellelin.xianmai.entity.my

/**
 * Only return_goods_status has a default (0), so a constructor call may omit it; buyer_message,
 * invoice_name, invoice_tax_number and remark are the only properties that accept null.
 */
data class OderDetail(
        var pay_status: Int,
        var order_no: String,
        var order_status: Int,
        var courier_list: List<WuLiu>,
        var address_recipient: String,
        var address_phone: String,
        var shipping_address: String,
        var goods_list: List<GoodsOrder>,
        var goods_total_amount: Double,
        var goods_list_count: Int,
        val return_goods_status: Int = 0,
        var combined: Double,
        var buyer_message: String?,
        var freight: Double,
        var invoice_type: String,
        var invoice_name: String?,
        var invoice_tax_number: String?,
        var youhui_money: Double,
        var keeping_bean: Double,
        var payment_add_time: String,
        var create_add_time: String,
        var cancel_order_time: String,
        var pay_id: String,
        var courier_name: String,
        var code: Int,
        var remark: String?,
        var logistics_note: String,
        val commission: Double
)
