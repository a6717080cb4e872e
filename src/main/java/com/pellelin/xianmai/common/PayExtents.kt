/*
 * Extension functions that take payment for an order by WeChat Pay, Alipay, card balance with a
 * password, a friend paying, or cash on delivery. selectPay shows a bottom sheet of payment
 * options and formats the price to two decimals. It then passes the checked radio button id to
 * startPay, which calls the matching starter. The WeChat, Alipay and card-balance starters each
 * fill an ordered map, sign it with GetSign, append "sign" last and send it through CommonService.
 * Success opens PayResultActivity. Cancelling opens OrderDetailActivity or shows a toast. The
 * @JvmName functions repeat each starter as a top-level function that takes the Context or
 * Activity as its first argument.
 */
package com.pellelin.xianmai.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.common.AlipayAppPay
import com.pellelin.xianmai.entity.common.AlipayResp
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CommonService
import com.pellelin.xianmai.view.goods.PayByOtherActivity
import com.pellelin.xianmai.view.my.order.OrderDetailActivity
import com.pellelin.xianmai.view.widget.PswInputView
import com.pellelin.xianmai.wxapi.PayResultActivity
import com.pellelin.xianmai.wxapi.WXPay
import com.github.androidtools.PhoneUtils
import com.github.customview.MyRadioButton
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import java.math.BigDecimal
import java.text.DecimalFormat
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * @Description 支付服务
 */

fun Activity.starAlipay(totalFee: Double, body: String, subject: String, orderNo: String, payType: Int = 1) {
    val params = linkedMapOf<String, String>()
    params["totalFee"] = totalFee.toString()
    params["body"] = body
    params["subject"] = subject
    params["orderNo"] = orderNo
    // The signature covers only the entries put so far, so any new request field must be added
    // before this call, not after it.
    val sign = GetSign.getSign(params)
    params["sign"] = sign
    RetrofitHelper.getService(CommonService::class.java).getAlipayApp(params)
            .map {
                // payV2 runs the Alipay checkout with the order string from the server, and its
                // result map becomes the value checked in subscribe.
                val pay = PayTask(this)
                pay.payV2((it.response as AlipayResp).result, true)
            }.async()
            .subscribe({
                // 9000 is Alipay's success status and 6001 is user cancel. Any other status
                // reaches neither branch and shows nothing.
                if (it["resultStatus"] == "9000") {
                    val result = it["result"] as String
                    val gson = Gson()
                    // The trade number and amount shown on the result screen come from Alipay's
                    // own response JSON, not from this function's arguments.
                    val alipay = gson.fromJson<AlipayAppPay>(result, AlipayAppPay::class.java).alipay_trade_app_pay_response
                    // A payType of 1 opens the result screen. Any other value posts "card_pay" on
                    // RxBus and shows a success toast instead.
                    if (payType == 1) {
                        startActivity<PayResultActivity>(
                                "orderNo" to alipay.out_trade_no,
                                "orderAmount" to alipay.total_amount.toString()
                        )
                    } else {
                        // Listeners subscribed to RxBus elsewhere receive the plain string
                        // "card_pay".
                        RxBus.getInstance().post("card_pay")
                        Toast.makeText(this, "充值成功", Toast.LENGTH_SHORT).show()
                    }
                }
                if (it["resultStatus"] == "6001") {
                    if (payType == 1) {
                        startActivity<OrderDetailActivity>("orderNo" to orderNo)
                    } else {
                        Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show()
                    }
                }
            }, {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
            })
}

fun Context.startWxPay(orderNo: String, combined: Double, attach: String, payType: Int = 1) {
    val params = linkedMapOf<String, String>()
    // Building the BigDecimal from the string form avoids binary drift when scaling by 100, and
    // toInt drops any remainder. For example, 19.9 becomes 1990, and 0.015 becomes 1.5, which
    // truncates to 1.
    val totalFee = BigDecimal(combined.toString()).multiply(BigDecimal.valueOf(100)).toInt().toString()
    params["totalFee"] = totalFee
    params["attach"] = attach
    params["body"] = "闲买"
    params["orderNo"] = orderNo
    // The server always gets "1" here. The payType argument only reaches the app through
    // entity.payType below.
    params["payType"] = "1"
    val sign = GetSign.getSign(params)
    params["sign"] = sign
    RetrofitHelper.getService(CommonService::class.java)
            .getWXPay(params).async()
            .subscribe({
                // The local order number, amount and payType are copied onto the server's response
                // so that WXPay.pay has them along with the payment fields.
                val entity = it.response as WxOrderResp
                entity.orderNo = orderNo
                entity.orderAmount = combined.toString()
                entity.payType = payType
                WXPay.pay(this, entity)
            }, {
                Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
            })
}

@JvmName("startWxPayFor")
fun startWxPay(context: Context, orderNo: String, combined: Double, attach: String, payType: Int = 1) =
    context.startWxPay(orderNo, combined, attach, payType)


fun Context.startPayOnline(orderNo: String, money: Double) {
    val dialog = Dialog(this)
    val view = LayoutInflater.from(this).inflate(R.layout.dialog_input_password, null)
    dialog.setContentView(view)
    // The dialog is shown first and its window size is changed afterwards: 200dp high and 80% of
    // the screen width.
    dialog.show()
    dialog.setCancelable(false)
    val param = dialog.window!!.attributes
    param.height = dip(200)
    param.width = (PhoneUtils.getScreenWidth(this@startPayOnline) * 0.8).toInt()
    dialog.window!!.attributes = param
    dialog.setCanceledOnTouchOutside(false)
    // The keyboard is kept open so the password view can take input right away.
    dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
    view.findViewById<TextView>(R.id.tv_total).text = money.toString()
    // The callback receives the entered password, which is sent as "payment". Every completed
    // entry sends a new request.
    view.findViewById<PswInputView>(R.id.piv_password).setInputCallBack {
        val params = linkedMapOf<String, String>()
        params["user_id"] = getUserId(this)
        params["order_no"] = orderNo
        params["money"] = money.toString()
        params["payment"] = it
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        RetrofitHelper.getService(CommonService::class.java)
                .getBalancePayment(params).async()
                .subscribe({
                    // The server's message is shown for every reply. The dialog closes only when
                    // errCode is 0, so after a failure the user can enter the password again.
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    if (it.errCode == 0) {
                        dialog.dismiss()
                        startActivity<PayResultActivity>(
                                "orderNo" to orderNo,
                                "orderAmount" to money.toString()
                        )
                    }
                }, {
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show()
                })
    }
    // Closing the dialog without paying sends the user to the order's detail screen.
    view.findViewById<ImageView>(R.id.iv_cancel).setOnClickListener {
        dialog.dismiss()
        startActivity<OrderDetailActivity>("orderNo" to orderNo)
    }
}

@JvmName("startPayOnlineFor")
fun startPayOnline(context: Context, orderNo: String, money: Double) = context.startPayOnline(orderNo, money)

/**
 * 货到付款
 */
fun Context.startHuoDao(orderNo: String, combined: Double) {
    // No request is made. The result screen is opened directly with is_huodao set to 1.
    startActivity<PayResultActivity>(
            "orderNo" to orderNo,
            "orderAmount" to combined.toString(),
            "is_huodao" to 1
    )
}

@JvmName("startHuoDaoFor")
fun startHuoDao(context: Context, orderNo: String, combined: Double) = context.startHuoDao(orderNo, combined)

/**
 * 支付选择popup
 */
fun Activity.selectPay(totalPrice: String, orderNo: String, attach: String, payType: Int = 1) {
    val dialog = BottomSheetDialog(this)
    // FLAG_TRANSLUCENT_STATUS lets the sheet's window draw under the status bar.
    dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    dialog.setCancelable(false)
    // setCancelable(false) blocks the usual back-press dismissal, so this listener dismisses the
    // sheet itself. It returns false, so the key event still goes on to other handlers.
    dialog.setOnKeyListener { _, keyCode, _ -> if (dialog.isShowing && keyCode == KeyEvent.KEYCODE_BACK) dialog.dismiss(); false }
    val view = LayoutInflater.from(this).inflate(R.layout.popu_select_pay, null)
    val cancel = view.findViewById<ImageView>(R.id.iv_pay_cancle)
    cancel.setOnClickListener { dialog.dismiss() }
    // With payType 2, rb_pay_online and rb_pay_daifu are hidden.
    if (payType == 2) { //payType 2 隐藏购物卡支付和好友代付
        view.findViewById<MyRadioButton>(R.id.rb_pay_online).visibility = View.GONE
        view.findViewById<MyRadioButton>(R.id.rb_pay_daifu).visibility = View.GONE
        view.findViewById<MyRadioButton>(R.id.rb_pay_online).visibility = View.GONE
    }
    // Because rb_huodao is always hidden, startPay's rb_huodao branch is reached only when
    // startPay is called directly with that id.
    view.findViewById<MyRadioButton>(R.id.rb_huodao).visibility = View.GONE //货到付款隐藏
    val payCommit = view.findViewById<MyTextView>(R.id.tv_pay_commit)
    // The label starts with the WeChat wording, and the listener below rewrites it each time the
    // checked option changes.
    payCommit.text = "微信支付$totalPrice 元"
    view.findViewById<RadioGroup>(R.id.rg_select_pay).setOnCheckedChangeListener { _, checkedId ->
        when (checkedId) {
            R.id.rb_pay_weixin -> payCommit.text = "微信支付$totalPrice 元"
            R.id.rb_pay_zhifubao -> payCommit.text = "支付宝支付$totalPrice 元"
            R.id.rb_pay_daifu -> payCommit.text = "微信好友代付$totalPrice 元"
            R.id.rb_pay_online -> payCommit.text = "购物卡支付$totalPrice 元"
        }
    }
    payCommit.setOnClickListener {
        dialog.dismiss()
        val payPrice = DecimalFormat("0.00").format(totalPrice.toDouble()) //格式化price
        val price = payPrice.toDouble()
        // If no button is checked the id is -1, which matches no branch in startPay, so the sheet
        // closes and nothing else happens.
        startPay(view.findViewById<RadioGroup>(R.id.rg_select_pay).checkedRadioButtonId,
                orderNo, price, attach, payType)
    }
    dialog.setContentView(view)
    dialog.show()
}

@JvmName("selectPayFor")
fun selectPay(activity: Activity, totalPrice: String, orderNo: String, attach: String, payType: Int = 1) =
    activity.selectPay(totalPrice, orderNo, attach, payType)

/**
 * 根据page.select_pay.checkID 开启支付
 */
fun Activity.startPay(checkId: Int, orderNo: String, combined: Double, attach: String, payType: Int) {
    // Ids that match no branch do nothing.
    when (checkId) {
        R.id.rb_pay_weixin -> startWxPay(orderNo, combined, attach, payType)
        // Alipay always receives the same fixed text for both body and subject.
        R.id.rb_pay_zhifubao -> starAlipay(combined, "闲买", "闲买", orderNo, payType)
        // Friend payment makes no request here and only hands over the order number, under the key
        // "OrderNo".
        R.id.rb_pay_daifu -> startActivity<PayByOtherActivity>("OrderNo" to orderNo)
        R.id.rb_pay_online -> startPayOnline(orderNo, combined)

        R.id.rb_huodao -> {
            startHuoDao(orderNo, combined)
        }
    }
}
