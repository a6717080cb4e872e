package com.pellelin.xianmai

import android.webkit.WebView
import android.webkit.WebViewClient
import org.json.JSONObject

class ConnectOnPageFinishedClient : WebViewClient {

    private var userId: String
    private var avatar: String
    private var nickName: String

    constructor(userId: String, avatar: String, nickName: String) {
        this.userId = userId
        this.avatar = avatar
        this.nickName = nickName
    }

    /**
     * This runs after every page load, not just the first, and targets GoEasyConfig.webView rather
     * than the view passed in. If that is null, nothing runs.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        // Values are quoted as JS string literals so they cannot break out of the call
        GoEasyConfig.webView?.loadUrl(
            """
                 javascript:connect(${JSONObject.quote(userId)},${JSONObject.quote(avatar)},${JSONObject.quote(nickName)})
                 """
        )
    }

}
