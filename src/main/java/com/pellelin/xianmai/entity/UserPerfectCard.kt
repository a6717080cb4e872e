/*
 * Holds one user card with profile, contact and count fields; career, jobPosition, phone and
 * weChatSignal may be null.
 */
package com.pellelin.xianmai.entity

/**
 * Only avatar is var, so it alone can change after construction.
 */
data class UserPerfectCard(
    val articleType: Int,
    var avatar: String,
    val browseNumber: Int,
    val career: String?,
    val createDate: String,
    val id: Int,
    val isHide: Int,
    val jobPosition: String?,
    val locationAddress: String,
    val nickName: String,
    val perfectState: Boolean,
    val phone: String?,
    val praiseNumber: Int,
    val shareNumber: Int,
    val userId: Int,
    val verificationCode: String,
    val weChatSignal: String?
)
