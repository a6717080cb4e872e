package com.pellelin.xianmai.entity

import java.math.BigDecimal

/**
 * Amount is BigDecimal here, while detail and record amounts use Double.
 */
data class RedPacket(
    val title: String?,  //红包标题
    val limitArea: String,   //红包限制
    val wechat: String?,   //微信，可选
    val phone: String?,    //手机号，可选
    val amount: BigDecimal,     //金额
    val advContent: String,  //文本
    val advPicture: String,  //图片
    val redPacketNum: Int   //数量
)
