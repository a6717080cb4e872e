/*
 * Shows a fixed payment-success screen with two exits. The list button only closes this screen,
 * returning to the one beneath it, while the home button opens FootMainActivity and then closes
 * this one.
 */
package com.pellelin.xianmai.wxapi

import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_result.*
import org.jetbrains.anko.startActivity

class RedPacketPayResult : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_pay_result

    override fun loadData() {
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "支付成功"
    }

    override fun initView() {
        tv_red_packet_list.setOnClickListener {
            finish()
        }

        tv_go_home.setOnClickListener {
            startActivity<FootMainActivity>()
            finish()
        }
    }
}
