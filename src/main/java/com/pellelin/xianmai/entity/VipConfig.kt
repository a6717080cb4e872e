/*
 * Holds one VIP level's settings, with amounts as Double and counts as Int.
 */
package com.pellelin.xianmai.entity

data class VipConfig(
    val id: Int,
    val levelName: String,
    val levelAmount: Double,
    val rewardTimes: Int,   //可获取的悬赏令的次数
    val upgradePoint: Int,
    val level: Int,
    val backMoney: Double
)
