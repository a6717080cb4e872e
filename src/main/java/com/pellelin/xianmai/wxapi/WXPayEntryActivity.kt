/*
 * Receives WeChat Pay SDK callbacks and routes the user after payment. The SDK API object is
 * created in onCreate and reused by onNewIntent, so onCreate must run first. onResp parses the
 * extData JSON into WxOrderResp. It then branches on errCode and payType: each branch either opens
 * a result screen, posts an RxBus event, or stores a trade number, and it closes this activity in
 * most cases.
 */
package com.pellelin.xianmai.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import com.pellelin.xianmai.foot.ui.my.MyPropertyLibraryActivity
import com.pellelin.xianmai.foot.ui.my.MyPurseActivity
import com.pellelin.xianmai.view.my.order.OrderDetailActivity
import com.pellelin.xianmai.view.topnew.WeiXinPayResponseActivity
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import org.jetbrains.anko.startActivity

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    /**
     * Assigned only in onCreate; onNewIntent would throw if it ran before that.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")

        // Passing this as handler makes the SDK dispatch the parsed intent to onReq or onResp.
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replaces the stored intent so that a later getIntent returns the newest callback rather
        // than the launching one.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp?) {
        // 类型为支付
        if (baseResp?.type == 5) {
            val payResp = baseResp as PayResp

            //解析
            val extData = payResp.extData
            // extData is the string attached to the original pay request; its payType selects the
            // branch below.
            val wxOrderResp = Gson().fromJson(extData, WxOrderResp::class.java)

            // 0支付成功
            if (payResp.errCode == 0) {
                when (wxOrderResp.payType) {
                    1 -> {
                        //跳转到支付结果页面
                        startActivity<PayResultActivity>(
                            "orderAmount" to wxOrderResp.orderAmount,
                            "orderNo" to wxOrderResp.orderNo
                        )
                        finish()
                    }
                    2 -> {
                        //发送事件，关闭页面
                        RxBus.getInstance().post("card_pay")
                        finish()
                    }
                    // Unlike the other success branches, this one does not finish, so this
                    // activity stays under the result screen.
                    3 -> startActivity<VideoPayResultActivity>(
                        "outTradeNo" to wxOrderResp.out_trade_no
                    )
                    0 -> {
                        // The VIP level is broadcast as a string only when present; the activity
                        // finishes either way.
                        if (wxOrderResp.vipLevel != null){
                            RxBus.getInstance().post(wxOrderResp.vipLevel.toString())
                        }
                        finish()
                    }
                    4 -> {
                        // Hands the trade number to MyPurseActivity through a static field, not an
                        // intent extra; orderNo is used when out_trade_no is null.
                        MyPurseActivity.outTradeNo = wxOrderResp.out_trade_no ?: wxOrderResp.orderNo
                        finish()
                    }
                    5 -> {
                        startActivity<WeiXinPayResponseActivity>(
                            "redPacketMoney" to wxOrderResp.redPacketMoney,
                            "outTradeNo" to wxOrderResp.out_trade_no,
                            "name" to wxOrderResp.name
                        )
                        finish()
                    }
                    6 -> {
                        startActivity<MyPropertyLibraryActivity>(
                            "outTradeNo" to wxOrderResp.out_trade_no
                        )
                        finish()
                    }
                    else -> {
                        startActivity<WeiXinPayResponseActivity>(
                            "redPacketMoney" to wxOrderResp.redPacketMoney
                        )
                        finish()
                    }
                }
            } else {
                // Runs for any nonzero errCode. Only payType 1 opens another screen; the finish
                // below runs for every type.
                when (wxOrderResp.payType) {
                    //如果支付失败的话，跳转到订单页面
                    1 -> startActivity<OrderDetailActivity>(
                        "orderNo" to wxOrderResp.orderNo
                    )
                    2 -> finish()
                }
                finish()
            }
        }
    }

    override fun onReq(req: BaseReq?) {
        req as PayReq
        // Only logs the request's nonce string; nothing is sent back to the SDK.
        val logdata = req.nonceStr
        Log.d("TAG", logdata)
    }
}
