/*
 * Shows a protection agreement page in a WebView, loaded from the "url" intent extra or an empty
 * string if that extra is absent. The confirm area becomes active after a short countdown, and
 * tapping it returns RESULT_OK with the launching intent.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Activity
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.utils.WebViewBugUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.customview.MyLinearLayout
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class TechAgreementActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_tech_agreement
    }

    override fun initView() {
        WebViewBugUtil.assistActivity(this)
        val url = intent.getStringExtra("url") ?: ""
        findViewById<WebView>(R.id.webView).loadUrl(url)

        val view =
            Observable.intervalRange(0, 59, 0, 1, TimeUnit.SECONDS).compose(bindUntilEvent(ActivityEvent.DESTROY))
        view.async().map {
            // Mapping 5 - it turns the first emissions 0, 1, 2, 3, 4 into 5, 4, 3, 2, 1, shown as
            // "5s" down to "1s".
            5 - it
        }.subscribe {
            findViewById<TextView>(R.id.count).text = "${it}s"
            // At value 1, about four seconds in, the count is hidden and the layout gets its
            // active background and click listener.
            if (it.toLong() == 1L) {
                findViewById<TextView>(R.id.count).visibility = View.GONE
                findViewById<MyLinearLayout>(R.id.ll_tech_agreement).setBackgroundResource(R.drawable.bg_clock_button_1)
                findViewById<MyLinearLayout>(R.id.ll_tech_agreement).setOnClickListener {
                    setResult(Activity.RESULT_OK,intent)
                    finish()
                }
            }

        }

    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "保障协议"
    }
}
