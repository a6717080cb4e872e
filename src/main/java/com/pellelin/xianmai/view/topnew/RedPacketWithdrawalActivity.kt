/*
 * Lets the user withdraw a preset amount of their red packet balance to an Alipay account. getData
 * fetches the balance, shows it and stores it in canApplyMoney. The five preset buttons set money
 * and keep exactly one option highlighted. The apply button checks the two text fields and
 * compares money with canApplyMoney before it posts alipayWithdraw. A code of 200 shows a
 * confirmation that closes the screen; any other code shows the server message and offers a
 * customer service chat through openKefu.
 */
package com.pellelin.xianmai.view.topnew

import android.Manifest
import android.graphics.Color
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils
import kotlinx.android.synthetic.main.activity_red_packet_ti_xian.*
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class RedPacketWithdrawalActivity : BaseActivity() {
    /**
     * The amount sent with the request. It starts at 10.0 to match money1, which setApplyMoney
     * preselects, and only the preset click listeners change it.
     */
    private var money = 10.0
    /**
     * The balance reported by the server. It stays 0.0 until getData's success handler runs, so a
     * tap before then fails the check below, because every preset is at least 10.
     */
    private var canApplyMoney = 0.0
    override fun loadData() {
        this.getData()
    }

    override fun initView() {
        setApplyMoney()
        btn_apply_tixian.setOnClickListener {
            // Checks run in order: name, account, then amount. Each failure shows a toast and
            // returns before any request is made. isEmpty only tests for zero length, so
            // whitespace-only input passes.
            if (et_alipay_name.text.isEmpty()){
                Toast.makeText(this, "请填写支付宝真实姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (et_alipay_account.text.isEmpty()){
                Toast.makeText(this, "请填写支付宝账号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The amount is sent as money.toString(), so selecting money3 sends "50.0".
            val map = mapOf(
                "userName" to et_alipay_name.text.toString(),
                "account" to et_alipay_account.text.toString(),
                "amount" to money.toString()
            )
            // The comparison is strict, so a withdrawal equal to the balance is allowed. With a
            // balance of 20.0, money2 (20.0) passes but money3 (50.0) is rejected.
            if (money > canApplyMoney){
                Toast.makeText(this, "超出可提现金额", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // A new Retrofit instance is built on each tap, sharing the OkHttp client. Only the
            // success callback is handled here, and it branches on the code in the response body.
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
                .alipayWithdraw(map).async().successHandler{resp->
                    if (resp.code != 200){
                        // For a non-200 code, the dialog shows the server's message and reveals
                        // the cancel button. The confirm button is relabelled and recoloured so
                        // that it dismisses the dialog and then opens the support chat.
                        showDialog { dialog ->
                            findViewById<TextView>(R.id.dialog_content).setText(resp.message)
                            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                            findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                            findViewById<TextView>(R.id.cancel).text = "我再试试"
                            findViewById<TextView>(R.id.sure).text = "咨询客服"
                            findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
                            findViewById<TextView>(R.id.sure).setOnClickListener {
                                dialog.dismiss()
                                openKefu()
                            }
                        }
                    }else{
                        // For code 200, confirming dismisses the dialog and finishes the activity,
                        // which returns the user to the previous screen.
                        showDialog { dialog ->
                            findViewById<TextView>(R.id.dialog_content).setText("提交申请成功，请耐心等待审核！")
                            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                            findViewById<TextView>(R.id.sure).text = "确定"
                            findViewById<TextView>(R.id.sure).setOnClickListener {
                                dialog.dismiss()
                                finish()
                            }
                        }
                    }

                }
        }
    }

    private fun setApplyMoney() {
        // Preselects money1 so the highlight agrees with the initial value of money.
        money1.setSelected(true)
        // Each of the five listeners follows the same pattern: set money, select only its own
        // button and show only its own select marker. Adding another option means updating every
        // listener so the highlight stays exclusive.
        money1.setOnClickListener {
            money = 10.0
            money1.setSelected(true)
            money2.setSelected(false)
            money3.setSelected(false)
            money4.setSelected(false)
            money5.setSelected(false)
            select1.visibility = View.VISIBLE
            select2.visibility = View.GONE
            select3.visibility = View.GONE
            select4.visibility = View.GONE
            select5.visibility = View.GONE
        }
        money2.setOnClickListener {
            money = 20.0
            select1.visibility = View.GONE
            select2.visibility = View.VISIBLE
            select3.visibility = View.GONE
            select4.visibility = View.GONE
            select5.visibility = View.GONE
            money1.setSelected(false)
            money2.setSelected(true)
            money3.setSelected(false)
            money4.setSelected(false)
            money5.setSelected(false)
        }
        money3.setOnClickListener {
            money = 50.0
            select1.visibility = View.GONE
            select2.visibility = View.GONE
            select3.visibility = View.VISIBLE
            select4.visibility = View.GONE
            select5.visibility = View.GONE
            money1.setSelected(false)
            money2.setSelected(false)
            money3.setSelected(true)
            money4.setSelected(false)
            money5.setSelected(false)
        }
        money4.setOnClickListener {
            money = 100.0
            select1.visibility = View.GONE
            select2.visibility = View.GONE
            select3.visibility = View.GONE
            select4.visibility = View.VISIBLE
            select5.visibility = View.GONE
            money1.setSelected(false)
            money2.setSelected(false)
            money3.setSelected(false)
            money4.setSelected(true)
            money5.setSelected(false)
        }
        money5.setOnClickListener {
            money = 500.0
            select1.visibility = View.GONE
            select2.visibility = View.GONE
            select3.visibility = View.GONE
            select4.visibility = View.GONE
            select5.visibility = View.VISIBLE
            money1.setSelected(false)
            money2.setSelected(false)
            money3.setSelected(false)
            money4.setSelected(false)
            money5.setSelected(true)
        }

    }

    /**
     * Fetches the red packet summary. If data is null, both the label and canApplyMoney keep their
     * previous values.
     */
    private fun getData() {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java)
            .myRedPacket().async().successHandler { resp ->
                val data = resp.data
            
                if (data != null) {
                    // The two-argument Html.fromHtml overload with flag 0 (legacy mode) renders
                    // the font tag, so the amount appears in red.
                    tv_tixian_waring.text = Html.fromHtml("可提现金额为：<font color='#EB1C1C'>¥${data.canWithdraw }</font>", 0)
                    canApplyMoney = data.canWithdraw
                }

            }
    }
    internal fun openKefu() {
        // On API 23 and above, the permission helper is consulted for storage and phone state. The
        // request's callbacks are asynchronous, so the chat setup below runs without waiting for
        // them.
        if (Build.VERSION.SDK_INT >= 23) {
            // 授权管理
            if (PermissionUtils.hasAlwaysDeniedPermission(
                    mContext,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                PermissionUtils.requestPermissions(mContext, 17, arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE), object : PermissionUtils.OnPermissionListener{
                    override fun onPermissionGranted() {

                    }

                    // A denial only shows a toast; it does not stop the chat from starting.
                    override fun onPermissionDenied(deniedPermissions: Array<String>) {
                        android.widget.Toast.makeText(mContext, R.string.notpermession, android.widget.Toast.LENGTH_SHORT)
                            .show()
                    }

                });

            }
        }
        // Profile values come from shared preferences and default to empty strings when they are
        // absent. The nickname and user name are passed to initSdkChat.
        var nickName = SPUtils.getPrefString(mContext, "nick_name", "")
        var userName = SPUtils.getPrefString(mContext, "user_name", "")
        var avatar = SPUtils.getPrefString(mContext, "avatar", "")
        var kfStartHelper = KfStartHelper(this)
        kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID",nickName,userName)
    }
    /**
     * The base toolbar setup runs first, then the title is set.
     */
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "提现"
    }
    /**
     * This layout is the one whose views the synthetic import exposes, such as btn_apply_tixian
     * and money1.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_red_packet_ti_xian
    }
}
