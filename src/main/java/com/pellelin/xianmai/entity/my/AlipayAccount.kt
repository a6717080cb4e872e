/*
 * Holds one Alipay account: id, number, holder's real name and is_default flag.
 */
package com.pellelin.xianmai.entity.my

data class AlipayAccount(
    var alipay_id: Int,
    var alipay_number: String,
    var is_default: Int,
    var real_name: String
)
