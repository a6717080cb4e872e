/*
 * Immutable record of one user's VIP level, points, expiry and VipConfig list.
 */
package com.pellelin.xianmai.entity

data class VipEntity(
    val userId: Int,
    val currentVipName: String,
    val point: Int,
    val currentVipLevel: Int,
    val expDate: String,
    val saveMoney: Double,
    val vipConfList:List<VipConfig>
)
