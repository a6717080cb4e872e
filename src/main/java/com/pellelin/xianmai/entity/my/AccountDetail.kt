/*
 * Describes one balance entry by its remark, its amount and a time kept as text.
 */
package com.pellelin.xianmai.entity.my

data class AccountDetail(
    var remark: String,
    var value: Double,
    var add_time: String
)
