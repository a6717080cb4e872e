package com.pellelin.xianmai.entity.common

/**
 * The signed order string the Alipay SDK pays with.
 */
data class AlipayResp(
    val result: String
)
