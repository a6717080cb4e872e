/*
 * Holds one entry with a remark, an integer value and an add_time string.
 */
package com.pellelin.xianmai.entity.my

data class KeepingBean(
    var remark: String,
    var value: Int,
    var add_time: String
)
