/*
 * Builds the distribution screen, where the user sees their commission, withdraws it, shares, and
 * views a commission ranking. loadData fires six independent network requests, each signing its
 * parameters with getSign before the call and updating views or fields from its own callback.
 * initView wires the fixed click targets. Some request callbacks later replace or add click
 * listeners, so what a button does depends on which responses have arrived. totalCommission is the
 * only state shared between callbacks: getMyTotalCommission writes it, and the lower-level click
 * reads it.
 */
package com.pellelin.xianmai.view.my.distribution

import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign.getSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.userId
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.MySignActivity
import com.pellelin.xianmai.view.my.MySignDialogFragment
import com.pellelin.xianmai.view.my.account.GetMoneyActivity
import com.github.customview.MyLinearLayout
import com.github.customview.MyTextView

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class DistActivity : BaseActivity() {

    /**
     * Stays 0.0 until getMyTotalCommission gets errCode 0, so a lower-level click before then
     * passes "0.0".
     */
    var totalCommission = 0.00
    val shareImageUrl = "http://m.distshop.example/xcxImg/activity12/activityShare.png"

    /**
     * The six requests start together and finish in any order. Each is bound to the activity
     * lifecycle through bindToLifecycle.
     */
    override fun loadData() {
        getUserInfo(getUserId(this))
        getMyDistribution()
        getMyShareCode()
        getMyTotalCommission()
        getIsOrNotPop()
        getCommissionRank()
    }

    override fun initView() {

        findViewById<MyTextView>(R.id.tv_commission_detail).setOnClickListener {
            startActivity<MyCommissionActivity>()

        }

        findViewById<LinearLayout>(R.id.rl_my_Commission).setOnClickListener {
            startActivity<MyCommissionActivity>()
        }

        // getUserInfo may replace this listener when chann is neither 0 nor 1.
        findViewById<MyTextView>(R.id.share).setOnClickListener {
            showShareDialog(shareImageUrl = shareImageUrl, shareType = 1)
        }

        findViewById<LinearLayout>(R.id.ll_qr).setOnClickListener {
            startActivity<QRCodeActivity>()
        }

        findViewById<LinearLayout>(R.id.ll_commission_pub).setOnClickListener {
            startActivity<CommissionPubActivity>()
        }

    }

    /**
     * Shows the commission and, only after this succeeds, makes the withdraw and lower-level rows
     * clickable. Until then those rows have no listener set here, and on error they never get one.
     */
    private fun getMyDistribution() {
        val param = mutableMapOf("user_id" to getUserId(this))
        // The sign is computed over the map before "sign" is added, so the sign never covers
        // itself. The other requests follow the same order.
        val sign = getSign(param)
        param["sign"] = sign
        RetrofitHelper.getService(UserService::class.java).getMyDistribution(param)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Captured once, so the withdraw dialog passes the balance from this response
                    // even if it is opened much later.
                    val commission = it.response.commission
                    findViewById<TextView>(R.id.tv_dist_amount).text = "¥" + it.response.commission

                    findViewById<MyTextView>(R.id.tv_ti_xian).setOnClickListener {
                        // Item 0 and item 1 both open GetMoneyActivity with type 2; item 1 also
                        // passes wx=1. Item 2 only closes the dialog.
                        AlertDialog.Builder(this)
                                .setItems(arrayOf("支付宝提现", "微信提现", "取消")) { di: DialogInterface, i: Int ->
                                    when (i) {
                                        0 -> {
                                            startActivity<GetMoneyActivity>("balance" to commission.toString(), "type" to 2)
                                        }
                                        1 -> {
                                            startActivity<GetMoneyActivity>("balance" to commission.toString(), "type" to 2, "wx" to 1)
                                        }
                                        2 -> {
                                            di.dismiss()
                                        }
                                    }
                                }.show()
                    }

                    findViewById<LinearLayout>(R.id.rl_lower_level).setOnClickListener {
                        // Reads totalCommission at click time, not when the listener is set, so it
                        // picks up the value once getMyTotalCommission finishes.
                        startActivity<LowerLevelActivity>("commission" to totalCommission.toString())
                    }

                }, {})
    }

    /**
     * Sends the user id as an Int plus the sign, not the map; toInt throws NumberFormatException
     * if the id is not numeric. Both callbacks are empty, so nothing on screen changes.
     */
    private fun getMyShareCode() {
        val param = mutableMapOf("user_id" to getUserId(this))
        val sign = getSign(param)
        param["sign"] = sign
        RetrofitHelper.getService(UserService::class.java).getMyShareCode(getUserId(this).toInt(), param["sign"]!!)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                }, {

                })

    }


    /**
     * Builds its own Retrofit instance against a fixed base URL instead of using RetrofitHelper.
     */
    private fun getIsOrNotPop() {
        val param = mutableMapOf("user_id" to getUserId(mContext), "type" to "is_look_backmoney", "port" to "android")
        val sign = getSign(param)
        param["sign"] = sign
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.distshop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .getIsOrNotPop(param)
                .compose(bindToLifecycle())
                .async()
                .compose(bindToLifecycle())
                .successHandler {
                    val response = it.response
                    // The dialog opens only when errCode is 0 and response.type is false; any
                    // other result shows nothing.
                    if (it.errCode == 0) {
                        if (!response.type) {
                            val dialog = MySignDialogFragment()
                            dialog.layoutId = R.layout.dialog_new_task_1
                            // Runs against the dialog's inflated view, so the findViewById calls
                            // inside look up views in the dialog layout.
                            dialog.initView = {
                                with(it) {
                                    findViewById<ImageView>(R.id.iv_cancel).apply {
                                        setOnClickListener {
                                            dialog.dismiss()
                                        }
                                    }

                                    findViewById<TextView>(R.id.tv_title).text = response.pop_title
                                    findViewById<TextView>(R.id.tv_money).text = "+" + response.pop_money
                                    findViewById<MyTextView>(R.id.iv_get).apply {
                                        setOnClickListener {
                                            // Opens MySignActivity but leaves the dialog showing;
                                            // only the cancel and know buttons dismiss it.
                                            startActivity<MySignActivity>()
                                        }
                                    }
                                    findViewById<MyTextView>(R.id.iv_know).apply {
                                        setOnClickListener {
                                            dialog.dismiss()
                                        }
                                    }
                                }
                            }
                            dialog.show(supportFragmentManager, "MyDistFragmentDialog")

                        }
                    }
                }

    }


    private fun getMyTotalCommission() {
        val param = mutableMapOf("user_id" to getUserId(this))
        val sign = getSign(param)
        param["sign"] = sign
        RetrofitHelper.getService(UserService::class.java).getMyTotalCommission(param)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        totalCommission = it.response["totalCommission"]!!.toDouble()
                    }

                }, {})
    }

    /**
     * Sets the apply button, and sometimes the share button, by the user's chann value. On error,
     * tapping apply reruns this request with the same userId, so the button acts as a retry.
     */
    private fun getUserInfo(userId: String) {
        val param = mutableMapOf("user_id" to userId)
        val sign = getSign(param)
        param["sign"] = sign

        RetrofitHelper.getService(UserService::class.java).getUserInfo(param)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    it.response.run {
                        // chann 1 also reveals layout3, hides the detail link and relabels the
                        // apply button; the branch below then sets that button's listener.
                        if (this.chann == 1) {
                            findViewById<MyLinearLayout>(R.id.layout3).visibility = View.VISIBLE
                            findViewById<MyTextView>(R.id.tv_commission_detail).visibility = View.GONE
                            findViewById<MyTextView>(R.id.tv_commission_apply).text = "分享产品赚钱"
                        }
                        if (this.chann == 0) {
                            findViewById<MyTextView>(R.id.tv_commission_apply).setOnClickListener {
                                startActivity<CommissionApplySuccessActivity>()
                            }
                        } else if (this.chann == 1) {
                            findViewById<MyTextView>(R.id.tv_commission_apply).setOnClickListener {
                                startActivity<CommissionGoodsActivity>()
                            }
                        } else {
                            // For any chann other than 0 or 1, this replaces the share-dialog
                            // listener set in initView, so share opens the apply screen instead.
                            findViewById<MyTextView>(R.id.share).setOnClickListener {
                                startActivity<CommissionApplyActivity>()
                            }

                            findViewById<MyTextView>(R.id.tv_commission_apply).setOnClickListener {
                                startActivity<CommissionApplyActivity>()
                            }
                        }
                    }
                }, {
                    findViewById<MyTextView>(R.id.tv_commission_apply).setOnClickListener {
                        getUserInfo(userId)
                    }
                })

    }


    private fun getCommissionRank() {
        // The only signed field is a fixed "rnd" value; no user id is sent.
        val param = mutableMapOf("rnd" to "111")
        val sign = getSign(param)
        param["sign"] = sign

        val service = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.distshop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)

        service.commissionRank(param)
                .compose(bindToLifecycle())
                .async()
                .successHandler {
                    // Clears old rows first, so repeated loads replace the list instead of
                    // appending to it.
                    findViewById<MyLinearLayout>(R.id.ll_rank).removeAllViews()
                    it.response.forEachIndexed { index, map ->
                        layoutInflater.inflate(R.layout.item_commission_rank, findViewById<MyLinearLayout>(R.id.ll_rank), false).run {
                            // mask the middle part of the user name
                            findViewById<TextView>(R.id.tv_user_name).text = if (map["user_name"]!!.length == 11) map["user_name"]!!.replaceRange(5, 9, "****") else if (map["user_name"]!!.length >= 10) map["user_name"]!!.replaceRange(7, 10, "****") else map["user_name"]
                            findViewById<TextView>(R.id.tv_money).text = map["amount"]

                            // Hides the divider only on the last row, so nothing trails the list.
                            if (index == it.response.size - 1) {
                                findViewById<View>(R.id.divider).visibility = View.GONE
                            }
                            // The first three rows show rank images; later rows show the server's
                            // "rank" text.
                            when (index) {
                                0 -> findViewById<ImageView>(R.id.rank1).visibility = View.VISIBLE
                                1 -> findViewById<ImageView>(R.id.rank2).visibility = View.VISIBLE
                                2 -> findViewById<ImageView>(R.id.rank3).visibility = View.VISIBLE
                                else -> {
                                    findViewById<TextView>(R.id.rank).apply {
                                        visibility = View.VISIBLE
                                        text = map["rank"]
                                    }

                                }
                            }

                            // Qualified with this@DistActivity because inside run, an unqualified
                            // findViewById would search the inflated row.
                            this@DistActivity.findViewById<MyLinearLayout>(R.id.ll_rank).addView(this)

                        }
                    }
                }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "我的分销"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_dist
    }
}
