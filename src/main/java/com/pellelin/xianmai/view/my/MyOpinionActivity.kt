/*
 * Shows the feedback page in a WebView with JavaScript and DOM storage turned on. When the page
 * has loaded, it passes the current user id to the page's getNativeInfo function.
 */
package com.pellelin.xianmai.view.my

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.utils.WebViewBugUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.tencent.mm.opensdk.utils.Log
import kotlinx.android.synthetic.main.act_my_opinion.*
import org.json.JSONObject

class MyOpinionActivity : BaseActivity() {
    override fun getLayoutId() = R.layout.act_my_opinion

    override fun loadData() {

    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "意见反馈"
    }

    override fun initView() {
        WebViewBugUtil.assistActivity(this)
        val userId = getUserId(this)
        webView.settings.let {
            it.javaScriptEnabled = true
            it.domStorageEnabled = true
        }
        webView.loadUrl("https://m.wellness.example/native/#/feedback")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Pass the user id to the page once it has loaded
                webView.evaluateJavascript("javascript:getNativeInfo(${if (userId.isNotEmpty() && userId.all { it in '0'..'9' }) userId else JSONObject.quote(userId)})") {
                    Log.d("TAG", it ?: "")
                }
            }

        }
    }
}
