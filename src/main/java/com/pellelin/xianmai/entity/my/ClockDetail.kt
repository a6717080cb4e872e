/*
 * Groups check-in counts and display text into one Serializable value.
 */
package com.pellelin.xianmai.entity.my

data class ClockDetail(
    val keepBean: Double,
    var defaultPhotoUrl: String,
    val clockCount: Int,//连续打卡天数
    val monthTotalClockCount: Int,//当月打卡总数
    val monthClockCount: Int,//本月打卡天数
    val clockToday: Int,//今日是否打卡
    var defaultClockText: String,
    val clockDateTime: String?,
    var clockTextColor: String?
) : java.io.Serializable
