/*
 * Confirms a submitted distribution application under a fixed toolbar title; pressing the sure
 * button opens DistActivity without finishing this screen, so it stays on the back stack.
 */
package com.pellelin.xianmai.view.my.distribution

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_apply_success.*
import org.jetbrains.anko.startActivity

class CommissionApplySuccessActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_apply_success
    }

    override fun initView() {
        sure.setOnClickListener {
            startActivity<DistActivity>()
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "分销申请"
    }
}
