/*
 * Holds one user's account record as an immutable Kotlin data class, so equality, hashing, copy()
 * and toString() all come from the constructor properties below.
 */
package com.pellelin.xianmai.foot.model

/**
 * Only bindingPhone, birthday, city, mobile, vipExpireDate and photo accept null. The Any-typed
 * fields (bannedTime, deblockTime, introduction, payment and usertypeId) take any non-null value,
 * so callers must check or cast their type before use.
 */
data class User(
        val amount: Double,
        val avatar: String,
        val bannedState: Int,
        val bannedTime: Any,
        val bindingPhone: String?,
        val birthday: String?,
        val commission: Double,
        val deblockTime: Any,
        val id: Int,
        val introduction: Any,
        val city: String?,
        val isStatus: Int,
        val keepingBean: Int,
        val messageSink: Int,
        val mobile: String?,
        val myDistributionYards: String,
        val nickName: String,
        val openCode: String,
        val openId: String,
        val password: String,
        val payment: Any,
        val point: Int,
        val regIp: String,
        val regTime: String,
        val registrationID: String,
        val salt: String,
        val sex: String,
        val userLevel: Int,
        val userName: String,
        val usertypeId: Any,
        val youDistributionYards: String,
        val zlrOpenid: String,
        val attestationState: Int,
        val attestationStoreName: String,
        val vipExpireDate: String?,
        val status: Int,
        val photo:String?)
