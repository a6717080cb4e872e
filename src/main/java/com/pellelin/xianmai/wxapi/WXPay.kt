/*
 * Starts a WeChat Pay request from order data prepared by the server. Each method creates and
 * registers a new IWXAPI in the shared api field. It shows a toast and stops if WeChat is not
 * installed, otherwise it copies the signed fields into a PayReq and sends it. payNormal also
 * returns whether the send was accepted.
 */
package com.pellelin.xianmai.wxapi

import android.content.Context
import android.widget.Toast
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.entity.weixin.WeiXinPayRsp
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WXPay {
    private lateinit var api: IWXAPI
    fun pay(context: Context, req: WxOrderResp) {
        api = WXAPIFactory.createWXAPI(context, Constants.weixing_id)
        api.registerApp(Constants.weixing_id)
        if (!api.isWXAppInstalled) {
            val toast = Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT)
            toast.show()
            return
        }
        val request = PayReq()
        request.appId = req.appId
        request.nonceStr = req.nonceStr
        // Fixed package value that the WeChat SDK requires for app payments, not taken from the
        // response.
        request.packageValue = "Sign=WXPay"
        request.prepayId = req.prepayId
        request.timeStamp = req.timeStamp
        request.partnerId = req.partnerId
        request.sign = req.sign
        // The full order response travels as JSON in extData, which WeChat returns with the pay
        // result.
        request.extData = Gson().toJson(req)
        api.sendReq(request)
    }

    fun payNormal(context: Context,req: WeiXinPayRsp): Boolean {
        api = WXAPIFactory.createWXAPI(context, Constants.weixing_id)
        api.registerApp(Constants.weixing_id)
        if (!api.isWXAppInstalled) {
            val toast = Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT)
            toast.show()
            // Returning false lets callers tell a missing WeChat app apart from a sent request.
            return false
        }
        val request = PayReq()
        request.appId = req.appId
        request.nonceStr = req.nonceStr
        request.packageValue = "Sign=WXPay"
        request.prepayId = req.prepayId
        request.timeStamp = req.timeStamp
        request.partnerId = req.partnerId
        request.sign = req.sign
        request.extData = Gson().toJson(req)
        return api.sendReq(request)
    }
}
