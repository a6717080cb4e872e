/*
 * Immutable snapshot of one red packet, its sender and its receive records; being Serializable, it
 * relies on ReceiveRecord being Serializable too.
 */
package com.pellelin.xianmai.entity

import java.io.Serializable

/**
 * Wechat, phone, advContent and advPicture default to empty strings when omitted, but still accept
 * null.
 */
data class RedPacketDetail(
    val id: String,
    val title: String,
    val redPacketNum: Int,   //红包个数
    val amount: Double,  //红包总金额
    val wechat: String? = "",    //微信
    val phone: String? = "",    //手机号
    val advContent: String? = "",    //文本
    val advPicture: String? = "",    //图片
    val nickName: String,    //昵称
    val avatar: String,  //头像链接
    val countDownTime: Int,  //倒计时时间
    val received: Int,   //是否领取过红包
    val receiveRecord: List<ReceiveRecord>
) : Serializable
