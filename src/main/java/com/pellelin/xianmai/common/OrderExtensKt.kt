/*
 * Order actions for an activity: cancel, delete, confirm receipt, and buy again. Each one builds a
 * parameter map with the user id and order number, then signs it with GetSign. It calls the
 * matching OrderServer endpoint tied to the activity's lifecycle, toasts the server message, and
 * passes a result to the caller. Network errors only toast the exception message and never invoke
 * the callback. Each extension has a plain-function twin with a JvmName.
 */
package com.pellelin.xianmai.common

import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.view.cart.CartActivity
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * 取消订单
 */
fun RxAppCompatActivity.cancelOrder(orderNo:String, result: (Int) -> Unit){
    val params = mutableMapOf<String, String>()
    params["user_id"] = getUserId(this)
    params["order_no"] = orderNo
    // The signature covers only the entries already in the map, so "sign" must be added after it
    // is computed.
    val sign = GetSign.getSign(params)
    params["sign"] = sign
    RetrofitHelper.getService(OrderServer::class.java)
            .getCancelOrder(params)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                toast(it.errMsg)
                // The caller gets the raw errCode and decides what success means.
                result(it.errCode)
            },{
                toast("${it.message}")
            })
}

/**
 * The extension and this wrapper would both compile to a static method taking (activity, String,
 * Function1), so a distinct JvmName avoids the clash.
 */
@JvmName("cancelOrderFor")
fun cancelOrder(activity: RxAppCompatActivity, orderNo: String, result: (Int) -> Unit) = activity.cancelOrder(orderNo, result)

/**
 * 删除订单
 */
fun RxAppCompatActivity.deleteOrder(orderNo:String, result: (Int) -> Unit){
    val params = mutableMapOf<String, String>()
    params["user_id"] = getUserId(this)
    params["order_no"] = orderNo
    val sign = GetSign.getSign(params)
    params["sign"] = sign
    RetrofitHelper.getService(OrderServer::class.java)
            .getDeleteOrder(params)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                toast(it.errMsg)
                result(it.errCode)
            },{
                toast("${it.message}")
            })
}

@JvmName("deleteOrderFor")
fun deleteOrder(activity: RxAppCompatActivity, orderNo: String, result: (Int) -> Unit) = activity.deleteOrder(orderNo, result)

/**
 * 确认收货
 */
fun RxAppCompatActivity.getConfirmReceiptGoods(orderNo:String, result: (String) -> Unit){
    val params = mutableMapOf<String, String>()
    params["user_id"] = getUserId(this)
    params["order_no"] = orderNo
    val sign = GetSign.getSign(params)
    params["sign"] = sign
    RetrofitHelper.getService(OrderServer::class.java)
            .getConfirmReceiptGoods(params)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                toast(it.errMsg)
                // Cashback comes from the response map and defaults to "0" when the key is
                // missing.
                result(it.response.get("cashback") ?: "0")
            },{
                toast("${it.message}")
            })
}

@JvmName("getConfirmReceiptGoodsFor")
fun getConfirmReceiptGoods(activity: RxAppCompatActivity, orderNo: String, result: (String) -> Unit) =
    activity.getConfirmReceiptGoods(orderNo, result)

/**
 * 再次购买
 */
fun RxAppCompatActivity.getAgainOrder(orderNo:String){
    val params = mutableMapOf<String, String>()
    // This endpoint expects the keys userId and orderNum, not user_id and order_no.
    params["userId"] = getUserId(this)
    params["orderNum"] = orderNo
    val sign = GetSign.getSign(params)
    params["sign"] = sign
    RetrofitHelper.getService(OrderServer::class.java)
            .getAgainOrder(params)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                toast(it.errMsg)
                // Only errCode 0 opens the cart. Other codes only show errMsg.
                if (it.errCode == 0) {
                    startActivity<CartActivity>()
                }
            },{
                toast("${it.message}")
            })
}

@JvmName("getAgainOrderFor")
fun getAgainOrder(activity: RxAppCompatActivity, orderNo: String) = activity.getAgainOrder(orderNo)
