/*
 * One commission entry: a remark, a Double value and its time as text.
 */
package com.pellelin.xianmai.entity.my

data class CommissionDetail(
    var remark: String,
    var value: Double,
    var add_time: String
)
