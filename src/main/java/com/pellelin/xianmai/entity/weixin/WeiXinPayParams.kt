/*
 * Holds payment request values as immutable strings; the backticks let one field be named with the
 * Kotlin keyword package.
 */
package com.pellelin.xianmai.entity.weixin

data class WeiXinPayParams(
    val appId: String,
    val nonceStr: String,
    val out_trade_no: String,
    val `package`: String,
    val partnerId: String,
    val prepayId: String,
    val sign: String,
    val timeStamp: String
)
