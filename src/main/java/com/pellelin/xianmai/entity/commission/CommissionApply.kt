/*
 * Immutable record of a name, phone, address and integer user id.
 */
package com.pellelin.xianmai.entity.commission

data class CommissionApply(
    val name: String,
    val phone: String,
    val address: String,
    val userId: Int
)
