package com.pellelin.xianmai.foot.model

/**
 * @description 收益记录
 */
data class Invitation(
    val subordinateAvatar: String,
    val subordinateUserNick: String,
    val income: Double
)
