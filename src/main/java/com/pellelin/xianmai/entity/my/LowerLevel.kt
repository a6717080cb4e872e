/*
 * Holds read-only fields for one record: nick_name, mobile, avatar, reg_time and a Double
 * commission.
 */
package com.pellelin.xianmai.entity.my

data class LowerLevel(
    val nick_name: String,
    val mobile: String,
    val commission: Double,
    val avatar: String,
    val reg_time: String
)
