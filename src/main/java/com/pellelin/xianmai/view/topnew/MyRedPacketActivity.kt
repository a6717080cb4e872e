/*
 * Shows the user's red-packet money figures and withdrawal rule, and links to withdrawing, job
 * listings, the red-packet record and sharing. loadData calls getData, which sends two separate
 * requests through PhoneManagerApi. One request fills the four money fields and the other fills
 * the rule text. Neither request waits for the other, so either set of views may fill first.
 * initView only wires click handlers, which open other activities or dialogs.
 */
package com.pellelin.xianmai.view.topnew

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.account.GetMoneyActivity
import kotlinx.android.synthetic.main.activity_my_red_packet.*
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.text.SimpleDateFormat
import java.util.Date

class MyRedPacketActivity : BaseActivity() {
    override fun loadData() {
        getData()
    }

    override fun initView() {
        tv_withdrawal.setOnClickListener {
            // The shared dialog layout is reused: its title is hidden and its cancel button is
            // made visible. Cancel is relabelled "去查看" and opens job listings, while sure is
            // relabelled "去提现" and opens withdrawal. Each button closes the dialog before starting
            // the next activity.
            showDialog { dialog ->
                findViewById<TextView>(R.id.dialog_content).text = "立即前往查看招聘，赢取现金红包奖励！"
                findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                findViewById<TextView>(R.id.cancel).text = "去查看"
                findViewById<TextView>(R.id.sure).text = "去提现"
                findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
                findViewById<TextView>(R.id.cancel).setOnClickListener {
                    dialog.dismiss()
                    startActivity<FootMainActivity>()
                }
                findViewById<TextView>(R.id.sure).setOnClickListener {
                    dialog.dismiss()
                    startActivity<GetMoneyActivity>()
                }
            }
        }

        tv_see_zhaoping.setOnClickListener {
            startActivity<FootMainActivity>()
        }

        redPacketDetail.setOnClickListener {
            startActivity<RedPacketRecordActivity>()
        }

        tv_share.setOnClickListener {
            // The share path carries the current Constants.userId and a time stamp. The stamp is
            // formatted as yyyy-MM-dd HH:mm:ss in the device's default locale, so each share has a
            // different path. The completion callback is empty.
            showShareDialog("-1","悠享足疗人",shareId =  "pages/main/index?tabs=1&otherId=${Constants.userId}&"+"time="+SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date()), userName = "YOUR_MINI_PROGRAM_ID") { }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "我的红包"
    }

    private fun getData() {
        // Each request builds its own Retrofit instance on the shared OkHttpManager client, with
        // RxJava2 call adapting and Gson parsing of the response.
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java).myRedPacket()
            .async()
            .successHandler {
                // If the response has no data, the four fields keep their layout text. Otherwise
                // each number is shown as its plain toString form.
                it.data?.run {
                   tv_canWithdraw.text = canWithdraw.toString()
                   tv_balance.text = balance.toString()
                   tv_finishWithdraw.text = finishWithdraw.toString()
                   tv_tomorrowCanWithdraw.text = tomorrowCanWithdraw.toString()
                }

            }

        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java).queryRule()
            .async()
            .successHandler {
                // The data is read as a map. If there is no "rule" key, the lookup gives null, and
                // a TextView shows null as empty text.
                it.data?.run{
                    tv_rule.text = this["rule"]
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.activity_my_red_packet
}
