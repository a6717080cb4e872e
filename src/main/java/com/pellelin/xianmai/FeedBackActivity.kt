package com.pellelin.xianmai

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.Toast
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.utils.WebViewBugUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.github.androidtools.SPUtils
import com.m7.imkfsdk.KfStartHelper
import com.m7.imkfsdk.utils.PermissionUtils
import com.vmadalin.easypermissions.EasyPermissions
import org.jetbrains.anko.startActivityForResult
import org.json.JSONObject

class FeedBackActivity : BaseActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        WebViewBugUtil.assistActivity(this)
        val userid = getUserId(this)
        val webSettings = findViewById<WebView>(R.id.webView).settings
        window.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        // Lets audio or video in the page start without a tap, which the in-page service tools may
        // rely on.
        webSettings.mediaPlaybackRequiresUserGesture = false
        findViewById<WebView>(R.id.webView).loadUrl("https://m.webapp.example/#/customerServiceNative")
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val uri = Uri.parse(request.url.toString())
                if (uri.scheme == "js") {
                    if (uri.authority == "phone") {
                        val tel = uri.getQueryParameter("tel")
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$tel")
                        startActivity(intent)
                    }
                    if (uri.authority == "webview") {
                        // An empty stored id counts as logged out: the login screen opens with
                        // request code 1 and the chat is not started on this tap.
                        if (getUserId(mContext).isEmpty())
                            startActivityForResult<LoginActivity>(1)
                        else {
                            // The dialog appears when any of the three permissions is missing. It
                            // asks the system for nothing itself: "是" goes straight to openKefu,
                            // which requests a different set, and "否" only closes the dialog.
                            if (!EasyPermissions.hasPermissions(
                                    this@FeedBackActivity,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.RECORD_AUDIO
                                )
                            ) {
                                AlertDialog.Builder(this@FeedBackActivity).run {
                                    setTitle("申请权限")
                                    setMessage("是否允许闲买获取电话，相机、麦克风、存储，用于与在线客服沟通时拍摄并发送（商品问题）描述")
                                    setPositiveButton(
                                        "是"
                                    ) { dialog, _ ->
                                        dialog.dismiss()
                                        openKefu()
                                    }
                                    setNegativeButton("否") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    create()
                                }.show()
                            } else {
                                openKefu()
                            }
                        }
                    }

                }
                // Returning true for every URL, whether or not it uses the js scheme, stops the
                // WebView from following any link itself, so only loadUrl changes the page.
                return true
            }

            /**
             * 来源于WebViewClient
             */
            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                val uri = Uri.parse(url)
                if (uri.scheme == "js") {
                    if (uri.authority == "phone") {
                        val tel = uri.getQueryParameter("tel")
                        val intent = Intent(Intent.ACTION_DIAL)
                        intent.data = Uri.parse("tel:$tel")
                        startActivity(intent)
                    }
                    if (uri.authority == "webview") {
                        if (getUserId(mContext).isEmpty())
                            startActivityForResult<LoginActivity>(1)
                        else
                            openKefu()
                    }
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // A numeric user id is inserted unquoted, so an id of 42 yields getNativeInfo(42,"…");
                // any other id, including an empty one, is passed as a quoted string.
                // It is the id read when the view was set up and is sent again after every page
                // load.
                findViewById<WebView>(R.id.webView).evaluateJavascript(
                    "javascript:getNativeInfo(" + "${if (userid.isNotEmpty() && userid.all { it in '0'..'9' }) userid else JSONObject.quote(userid)}," + "\"" + Constants.ADDRESS + "\")"
                ) { value -> Log.d("TAG", value ?: "") }
            }

            /**
             * 使用在线客服功能发送消息
             */
            private fun openKefu() {

                // A request is made only on API 23 and up, and only when PermissionUtils reports
                // storage or phone state as always denied. In every case the code then falls
                // through to start the chat without waiting for the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionUtils.hasAlwaysDeniedPermission(
                        mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                    )
                ) {
                    // Request code 17 is the same code that onRequestPermissionsResult passes back
                    // to PermissionUtils.
                    PermissionUtils.requestPermissions(
                        mContext, 17, arrayOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_PHONE_STATE
                        ), object :
                            PermissionUtils.OnPermissionListener {
                            override fun onPermissionGranted() {}

                            override fun onPermissionDenied(deniedPermissions: Array<String>) {
                                Toast.makeText(this@FeedBackActivity, R.string.notpermession, Toast.LENGTH_SHORT)
                                    .show()
                                // The two-second delay lets the toast show before the activity
                                // closes.
                                Handler().postDelayed({
                                    finish()
                                }, 2000)

                            }


                        }
                    )
                }



                // The stored nickname and user_name are passed as the chat name and phone, and
                // each falls back to an empty string when unset.
                val name = SPUtils.getPrefString(mContext, "nick_name", "")
                val phone = SPUtils.getPrefString(mContext, "user_name", "")
                val kfStartHelper = KfStartHelper(this@FeedBackActivity)
                kfStartHelper.initSdkChat("YOUR_KEFU_ACCESS_ID", name, phone)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The WebView is destroyed after super.onDestroy, so the page gets no more
        // evaluateJavascript calls or navigations after this point.
        findViewById<WebView>(R.id.webView).destroy()
    }


    override fun initToolBar() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The toolbar icon works like the back key: it goes back one WebView page while there is
        // history, and closes the screen once there is none.
        findViewById<ImageView>(R.id.iv_toolbar_ic).setOnClickListener {
            if (findViewById<WebView>(R.id.webView).canGoBack())
                findViewById<WebView>(R.id.webView).goBack() // goBack()表示返回WebView的上一页面
            else
                finish()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key is handled here. It returns false after goBack and true after finish;
        // every other key goes to the default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (findViewById<WebView>(R.id.webView).canGoBack()) {
                findViewById<WebView>(R.id.webView).goBack() // goBack()表示返回WebView的上一页面
                false
            } else {
                finish()
                true
            }

        } else super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results are forwarded only on API 23 and up. On older versions both the base handling
        // and PermissionUtils are skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            PermissionUtils.onRequestPermissionsResult(
                this, 17,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                grantResults
            )
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_feed_back
    }

    /**
     * Nothing loads here because all content comes from the WebView page that initView opens.
     */
    override fun loadData() {

    }
}
