/*
 * Starts a VIP level purchase for the current user and hands the server's order data to either the
 * WeChat or the Alipay client. It posts userId, level and payWay to VipService.openVip and reads
 * the reply as a string map. payWay 2 goes to WXPay.payNormal, and any other value goes to an
 * Alipay PayTask. An Alipay status of "9000" shows the success dialog and reloads the detail
 * through the activity's own methods.
 */
package com.pellelin.xianmai.view.vip

import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.VipConfig
import com.pellelin.xianmai.entity.weixin.WeiXinPayRsp
import com.pellelin.xianmai.network.api.VipService
import com.pellelin.xianmai.wxapi.WXPay
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun VipCenterActivity.showPayResult(
    currentVip: VipConfig,
    payWay: Int
) {
    try {
        val params = mutableMapOf<String, String>()
        params["userId"] = getUserId(this)
        params["level"] = currentVip.level.toString()
        params["payWay"] = payWay.toString()
        val result = VipService.openVip(params)
        // The cast is unchecked, so a missing WeChat key only fails at the "as String" reads
        // below, and the catch prints the trace.
        val response = result.response as Map<String, String>
        if (payWay == 2) { // 微信
            val weixinMap = response
            // vipLevel is "vip-" plus the level, e.g. "vip-3" for level 3.
            WXPay.payNormal(
                this,
                WeiXinPayRsp(
                    appId = weixinMap["appId"] as String,
                    nonceStr = weixinMap["nonceStr"] as String,
                    `package` = weixinMap["package"] as String,
                    partnerId = weixinMap["partnerId"] as String,
                    sign = weixinMap["sign"] as String,
                    prepayId = weixinMap["prepayId"] as String,
                    timeStamp = weixinMap["timeStamp"] as String,
                    0,
                    vipLevel = "vip-${currentVip.level}"
                )
            )
            return
        }

        // 支付宝
        val alipay = PayTask(this)
        // payV2 blocks, so it runs on Dispatchers.Default. This coroutine keeps running after
        // showPayResult returns, so the surrounding try does not cover it.
        lifecycleScope.launch {
            val result = withContext(Dispatchers.Default) {
                alipay.payV2(response["result"], true)
            }
            val resultStatus = result["resultStatus"]
            if (resultStatus == "9000") {
                // 支付成功
                showOpenVipDialog(currentVip)
                getVipDetail() // 刷新
            }
        }

    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
}
