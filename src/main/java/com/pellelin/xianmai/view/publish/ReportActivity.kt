/*
 * Lets the user report a job posting. Reason groups are fetched from the company service and drawn
 * as tappable chips, and each tap adds or removes that chip's text in the shared reasons string.
 * The submit button needs at least one reason. Then report() posts the reasons with the posting
 * id, title and phone through a Retrofit client built on the spot for PhoneManagerApi, and the
 * screen finishes when the server answers code 200.
 */
package com.pellelin.xianmai.view.publish

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.github.customview.FlowLayout
import kotlinx.android.synthetic.main.activity_report.*
import kotlinx.android.synthetic.main.item_report_reason.view.*
import org.jetbrains.anko.backgroundColor
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import org.jetbrains.anko.textColor
import org.jetbrains.anko.toast
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ReportActivity: BaseActivity(){

    // selected reasons, each followed by a comma
    private var reasons = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_report
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "举报理由"
    }

    override fun loadData() {
        getReportReason()
    }

    override fun initView() {
        tv_report.setOnClickListener {
            // Each reason carries a trailing comma, so the string is trimmed before the emptiness
            // test.
            if(reasons.trim(',').isEmpty()){
                toast("请选择举报理由")
                return@setOnClickListener
            }
            report()
        }
    }



    /**
     * Builds one inflated group per reason category and one chip per reason inside it; a failed
     * request or a nonzero errCode leaves the current list as it is.
     */
    private fun getReportReason() {
        val map = mutableMapOf<String, String>()
        map["rnd"] = "111"
        // The sign is computed from the map holding only rnd, and is added afterwards, so it is
        // not part of its own input.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val api = RetrofitHelper.getService(CompanyService::class.java)
        api.getReportReasons(map)
                .async()
                .compose(bindToLifecycle())
                .subscribe({
                    if (it.errCode == 0) {
                        // Clearing first means a repeated load replaces the groups instead of
                        // appending duplicates.
                        ll_report_reason.removeAllViews()
                        val reportReasons = it.response
                        for (reportReason in reportReasons) {
                            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_report_reason, null, false)
                            itemView.tv_report_reason_title.text = reportReason.desc
                            reportReason.reasons.forEach { reason ->
                                var checked = false
                                val tvReason = TextView(mContext)
                                val layoutParams = FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                        ViewGroup.LayoutParams.WRAP_CONTENT)
                                // The fixed 100dp by 40dp size replaces the wrap-content values
                                // passed to the constructor.
                                layoutParams.width = dip(100)
                                layoutParams.height = dip(40)
                                tvReason.layoutParams = layoutParams
                                // The margins still take effect because the view holds this same
                                // params object, not a copy.
                                layoutParams.rightMargin = dip(10)
                                layoutParams.bottomMargin = dip(10)
                                tvReason.gravity = Gravity.CENTER
                                tvReason.backgroundColor = ContextCompat.getColor(mContext, R.color.white)
                                tvReason.text = reason
                                tvReason.textColor = ContextCompat.getColor(mContext, R.color.black)
                                itemView.fl_report_reason.addView(tvReason)
                                tvReason.setOnClickListener {
                                    if (!checked) {
                                        tvReason.background = ContextCompat.getDrawable(mContext, R.drawable.toolbar_bg)
                                        reasons = reasons + "${tvReason.text},"
                                        checked = true
                                    } else {
                                        tvReason.backgroundColor = ContextCompat.getColor(mContext, R.color.white)
                                        // Removal rebuilds the string without this text. With
                                        // "A,B," and chip A tapped off, the split gives A, B and
                                        // an empty piece, the filter keeps B, and the result is
                                        // "B,".
                                        reasons = reasons.split(",").filter { it.isNotEmpty() && it != tvReason.text.toString() }.joinToString("") { "$it," }
                                        checked = false
                                    }
                                }
                            }
                            ll_report_reason.addView(itemView)
                        }
                    }
                }, {
                    toast("加载举报理由失败")
                })

    }

    private fun report() {
        val map = mutableMapOf<String, String>()
        val userId = getUserId(this)
        // Without a user id the login screen opens and nothing is sent.
        if (userId.isEmpty()) {
            AnkoInternals.internalStartActivity(this, LoginActivity::class.java, arrayOf())
            return
        }
        // A missing id extra is sent as "0", and a missing title as an empty string.
        map["reportId"] = intent.getIntExtra("id", 0).toString()
        map["reportTitle"] = intent.getStringExtra("title") ?: ""
        map["reportType"] = "招聘"
        // The trailing comma is dropped, so "A,B," is sent as "A,B".
        map["reportReason"] = reasons.trim(',')
        map["contactPhone"] = et_phone.text.toString()
        val okhttpClient = OkHttpManager.getInstance()
        val retrofit = Retrofit.Builder()
                .client(okhttpClient)
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api = retrofit.create(PhoneManagerApi::class.java)
        api.report(map)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // Only code 200 closes the screen; any other code shows the server message and
                    // keeps the form for another try.
                    if (it.code == 200) {
                        toast(it.data ?: "")
                        finish()
                    } else {
                        toast(it.message)
                    }
                }, {
                    toast("举报失败，请重试")
                })


    }
}
