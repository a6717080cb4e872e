package com.pellelin.xianmai.foot.model

/**
 * @description 礼物记录
 */
data class GiftRecord(
        val receiveNickName: String,
        val sendAvatar: String,
        val sendNickName: String
)
