/*
 * Shows the page given by the url extra in a WebView, with a progress bar that follows loading and
 * hides at 100 percent. When a URL is present, the page is loaded and the activity itself is
 * registered with the page's scripts under the name android.
 */
package com.pellelin.xianmai.view.my

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity

import kotlinx.android.synthetic.main.activity_web_view.*

import org.jetbrains.anko.dip

class WebViewActivity : BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_web_view
    }

    override fun loadData() {

    }

    override fun initView() {
        val url = intent.getStringExtra("url") ?: ""

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                when (newProgress) {
                    100 -> progressBar.visibility = View.GONE
                    else -> {
                        progressBar.visibility = View.VISIBLE
                        progressBar.progress = newProgress
                    }
                }
            }

        }
        if (url.isNotEmpty()) {
            webView.loadUrl(url)
            webView.addJavascriptInterface(this, "android")

            val webSettings = webView.settings
            if (url == "https://m.shop.example/%E8%B6%B3%E7%96%97%E4%BA%BA%E7%94%A8%E6%88%B7%E4%BB%98%E8%B4%B9%E5%8D%8F%E8%AE%AE.html") {
                // textZoom is a percentage, and dip converts 26 to pixels for the screen density,
                // so at density 3 the zoom is 78 percent.
                webSettings.textZoom = dip(26)
            }
        }
    }

    override fun onDestroy() {
        webView.destroy()
        super.onDestroy()
    }
}
