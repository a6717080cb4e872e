/*
 * Holds a secretNo and subsId pair as one immutable value.
 */
package com.pellelin.xianmai.entity.pm

data class VirtualPhoneNumber (
    val secretNo: String,
    val subsId: String
)
