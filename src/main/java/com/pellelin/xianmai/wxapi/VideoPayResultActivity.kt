/*
 * Payment-success screen whose finish button, toolbar icon and back key all call finishPay. That
 * method reports the trade number from the intent to the moments repository and then closes the
 * screen. Only the home button leaves without reporting.
 */
package com.pellelin.xianmai.wxapi

import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.view.base.BaseActivity
import kotlinx.android.synthetic.main.activity_pay_result.*
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

class VideoPayResultActivity : BaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_pay_result

    override fun loadData() {
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "支付成功"
    }

    override fun initView() {
        tv_red_packet_list.text = "完成支付"
        tv_red_packet_list.setOnClickListener {
            finishPay()
        }

        tv_go_home.setOnClickListener {
            startActivity<FootMainActivity>()
            finish()
        }
        iv_toolbar_ic.setOnClickListener {
            finishPay()
        }
    }

    /**
     * Runs in lifecycleScope, so the report is cancelled if the activity is destroyed first; with
     * no outTradeNo extra nothing is reported and the screen stays open.
     */
    fun finishPay(){
        val outTradeNo = intent.getStringExtra("outTradeNo")
        if (outTradeNo != null) {
            lifecycleScope.launch {
                try {
                    val repository = MomentsRepository(MomentsService.create())
                    val map = mapOf("outTradeNo" to outTradeNo)
                    repository.paySuccess(map)
                } catch (e: Exception) {
                    // The screen is closed whether or not the report succeeded
                }
               finish()
            }
        }
    }

    /**
     * Replacing the default back handling means the screen closes only after the report attempt.
     */
    override fun onBackPressed() {
finishPay()
    }
}
