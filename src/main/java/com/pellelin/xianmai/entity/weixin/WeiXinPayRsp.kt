/*
 * Holds payment values as read-only strings, except that payType and vipLevel can be changed;
 * vipLevel and out_trade_no default to empty, so callers may omit them.
 */
package com.pellelin.xianmai.entity.weixin

data class WeiXinPayRsp(
    val appId: String,
    val nonceStr: String,
    val `package`: String,
    val partnerId: String,
    val sign: String,
    val prepayId: String,
    val timeStamp: String,
    var payType: Int,
    var vipLevel: String = "",
    val out_trade_no: String = ""
)
