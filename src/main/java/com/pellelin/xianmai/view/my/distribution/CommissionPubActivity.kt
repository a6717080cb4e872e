/*
 * Shows the publish-to-earn screen with its toolbar title; tapping share opens MoneyTaskActivity
 * through a plain intent that carries no extras and keeps this screen on the back stack.
 */
package com.pellelin.xianmai.view.my.distribution

import android.content.Intent
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_commission_pub.*

class CommissionPubActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_commission_pub
    }

    override fun initView() {
        share.setOnClickListener {
            startActivity(Intent(this, MoneyTaskActivity::class.java))
        }

    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "发布赚钱"
    }
}
