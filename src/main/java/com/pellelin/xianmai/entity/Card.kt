/*
 * Holds one card's read-only data, including counters and contact details.
 */
package com.pellelin.xianmai.entity

/**
 * Only avatar, career, jobPosition, locationAddress and nickName may be null; all other fields are
 * required.
 */
data class Card(
    val articleType: Int,
    val avatar: String?,
    val browseNumber: Int,
    val career: String?,
    val createDate: String,
    val id: Int,
    val isHide: Int,
    val jobPosition: String?,
    val locationAddress: String?,
    val nickName: String?,
    val perfectState: Boolean,
    val phone: String,
    val praiseNumber: Int,
    val shareNumber: Int,
    val userId: Int,
    val verificationCode: String,
    val weChatSignal: String
)
