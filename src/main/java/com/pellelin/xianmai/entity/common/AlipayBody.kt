/*
 * Mutable record of a trade response: a code and message, two app ids, the charset, a timestamp, a
 * Double total amount and two trade numbers.
 */
package com.pellelin.xianmai.entity.common

data class AlipayBody(
                var code: String,
                var msg: String,
                var app_id: String,
                var auth_app_id: String,
                var charset: String,
                var timestamp: String,
                var total_amount: Double,
                var trade_no: String,
                var out_trade_no: String
)
