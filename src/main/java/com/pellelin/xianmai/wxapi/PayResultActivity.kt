/*
 * Shows the order-placed screen, using the order number and amount passed in the intent. On start
 * it asks the order server for the user's order count. A low count reveals the coupon section and
 * fetches a coupon amount for this order. Otherwise, or on any request error, only the paid amount
 * is shown. Both requests are bound to the activity lifecycle, and the other buttons lead to order
 * details, home, or two image targets.
 */
package com.pellelin.xianmai.wxapi

import android.annotation.SuppressLint
import android.view.View
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.home.ImageDetailActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.my.order.OrderDetailActivity
import com.pellelin.xianmai.view.topnew.ZhaoPinListActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.act_pay_result.*
import org.jetbrains.anko.startActivity

class PayResultActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.act_pay_result

    override fun loadData() {
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "下单成功"
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        val orderAmount = intent.getStringExtra("orderAmount")
        val orderNo = intent.getStringExtra("orderNo") ?: ""
        val userId = getUserId(this).toInt()
        val params = mapOf("user_id" to userId.toString())
        // The sign covers only user_id and is passed beside the integer id, not inside a request
        // map.
        val sign = GetSign.getSign(params)
        // Work runs on the io scheduler and results return on the main thread, so the callbacks
        // below can update views directly.
        RetrofitHelper.getService(OrderServer::class.java)
                .getOrderStatusCount(userId, sign)
                .subscribeOn(Schedulers.io()).compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val count = it.response.count
                    // Users with fewer than five orders are offered a coupon instead of the plain amount
                    if (count < 5) {
                        ll_coupon.visibility = View.VISIBLE
                        tv_dialog_get.visibility = View.VISIBLE
                        getCouponsMoney(orderNo, orderAmount.toString())
                    } else {
                        ll_amount.visibility = View.VISIBLE
                        tv_amount.text = orderAmount.toString()
                    }
                }, {
                    it.printStackTrace()
                    ll_amount.visibility = View.VISIBLE
                    tv_amount.text = orderAmount.toString()
                })

        tv_pay_result_order.setOnClickListener {
            // finish() drops this result screen, so pressing back from the detail page does not
            // return here.
            startActivity<OrderDetailActivity>("orderNo" to orderNo)
            finish()
        }

        tv_pay_result_home.setOnClickListener {
            startActivity<FootMainActivity>()
            finish()
        }

        image1.setOnClickListener {
            // An empty token sends the user to LoginActivity instead of ZhaoPinListActivity.
            if (Constants.TOKEN.isEmpty()) {
                mContext.startActivity<LoginActivity>()
            } else {
                startActivity<ZhaoPinListActivity>()
            }
        }
        image2.setOnClickListener {
            startActivity<ImageDetailActivity>()
        }
    }

    private fun getCouponsMoney(orderNo: String, orderAmount: String) {
        val params = mutableMapOf<String, String>()
        params["user_id"] = getUserId(this)
        params["money"] = orderAmount
        // The sign is computed over user_id and money before it is put into the map, then sent
        // alongside them.
        val sign: String = GetSign.getSign(params)
        params["sign"] = sign
        RetrofitHelper.getService(UserService::class.java).getCouponsMoney(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // A nonzero errCode leaves the coupon text unset and tv_dialog_get visible but
                    // with no click action.
                    if (it.errCode == 0) {
                        val map = it.response
                        val couponsMoney = map["couponsMoney"]
                        tv_coupon_money.text = "¥$couponsMoney"
                        // The share dialog gets the order number and amount as a pair with type 1,
                        // and it can be opened only after a coupon amount has arrived.
                        tv_dialog_get.setOnClickListener {
                            showShareDialog(shareAddCoupon = orderNo to orderAmount, type = 1)
                        }
                    }
                }, { it.printStackTrace() })
    }
}
