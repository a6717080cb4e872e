/*
 * Holds one order's status codes, its goods and couriers, and amounts, all as constructor
 * properties.
 */
package com.pellelin.xianmai.entity.my

/**
 * refund_amount defaults to 0.0 when omitted, and refund_status may be null while the other status
 * codes may not.
 */
data class Order(
    var pay_status: Int,
    var order_no: String,
    var goods_list: List<GoodsOrder>,
    var goods_list_count: Int,
    var combined: Double,
    var order_status: Int,
    var return_goods_status: Int,
    var refund_status: Int?,
    val refund_amount: Double = 0.0,
    var create_add_time: String,
    var order_type: Int,
    var code: Int,//运营模式
    val fd: Double,//分额
    var courier_list: List<Courier>
)
