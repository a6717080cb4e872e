/*
 * Wraps one AlipayBody in a var property that can be reassigned after construction.
 */
package com.pellelin.xianmai.entity.common

data class AlipayAppPay(
        var alipay_trade_app_pay_response: AlipayBody
)
