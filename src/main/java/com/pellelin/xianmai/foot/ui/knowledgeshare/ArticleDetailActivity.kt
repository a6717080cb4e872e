/*
 * Shows one article in a WebView and lets the user share it or record a share from native code.
 * onCreate reads the article id from the intent, sets up the WebView and its JavaScript bridge,
 * then fetches the article detail on the IO dispatcher. A non-null result is handed to bindData,
 * which wires the share button and loads the local HTML page. Page scripts and the share button
 * both reach the server through MyJavaScriptInterface.keepNum.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface

import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.common.fenXiang
import com.pellelin.xianmai.databinding.ActivityArticleDetailBinding
import com.pellelin.xianmai.entity.ArticleVideoDetail
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.umeng.socialize.bean.SHARE_MEDIA

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi

class ArticleDetailActivity : FootBaseActivity() {

    private lateinit var binding: ActivityArticleDetailBinding

    private var id = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArticleDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra leaves id at 0, and that 0 is still sent in the detail request and in
        // the share path.
        id = intent.getIntExtra("id", 0)

        binding.titleBar.title.text = "文章详情"
        binding.titleBar.back.setOnClickListener { finish() }

        // initView must run before getData, since addJavascriptInterface only takes effect for
        // pages loaded after it, and bindData loads the page.
        initView()

        getData(id)
    }

    private fun initView() {

        //给Webview设置属性
        binding.webView.settings.javaScriptEnabled = true
        // With wide viewport and overview mode both on, the page's viewport width is honoured and
        // the content is zoomed out to fit the screen width.
        binding.webView.settings.apply {
            loadWithOverviewMode = true
            useWideViewPort = true
            javaScriptEnabled = true //允许javaScript
        }
        //注册供网页JS调用的接口
        binding.webView.addJavascriptInterface(MyJavaScriptInterface(), "Android")



        binding.llBack.setOnClickListener {
            finish()
        }
    }

    private fun getData(id: Int) {
        lifecycleScope.launch {

            try {

                // A new Retrofit instance is built for each request. Any failure here, including a
                // non-numeric Constants.userId in toInt, lands in the catch below.
                val result = withContext(Dispatchers.IO) {
                    val retrofit = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.sample-host.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()

                    retrofit.create(PhoneManagerApi::class.java)
                        .queryArticleVideoDetailById(id, Constants.userId.toInt())
                }

                // When data is null, nothing is bound: the share button stays unwired and the
                // WebView never loads a page.
                result.data?.let {

                    bindData(it)

                }


            } catch (e: Exception) {
                // Errors, including cancellation when the activity's lifecycle scope ends, are
                // only printed, so the screen stays blank with no message.
                e.printStackTrace()
            }


        }
    }

    private fun bindData(data: ArticleVideoDetail) {
        binding.llShareFriend.setOnClickListener {
            //不管是否成功均保留阅读记录(微信分享)
            MyJavaScriptInterface().keepNum("0", "1", data.articleVideo.id.toString())
            // The path uses the id from the intent, while the page URL and the share record use
            // articleVideo.id from the response.
            fenXiang(
                SHARE_MEDIA.WEIXIN,
                "0", "-1", "示例应用",
                shareType = 2,
                miniProgramPath = "/packageA/pages/knowledgeSharingArticleDetail/knowledgeSharingArticleDetail?shareUserId=${Constants.userId}&id=$id",
                miniProgramUserName = "YOUR_MINI_PROGRAM_USERNAME"
            )

        }


        val referer =
            mapOf("Referer" to "https://www.135editor.com/")


        // The article id and sharer id go to the bundled page as query parameters. The map is sent
        // as extra HTTP headers for this load.
        binding.webView.loadUrl(
            "file:///android_asset/article.html?id=${data.articleVideo.id}&shareUserId=${Constants.userId}",
            referer
        )
    }

    /**
     * Being inner, the class can use the activity's lifecycleScope and start activities. The
     * WebView calls its methods from a background thread.
     */
    inner class MyJavaScriptInterface {
        /**
         * 上报文章的点击/分享记录（供网页JS调用）
         */
        @JavascriptInterface
        fun keepNum(clickType: String, operationType: String, postId: String) {

            val map = mapOf(
                "clickType" to clickType,
                "operationType" to operationType,
                "postId" to postId,
                "shareUserId" to Constants.userId
            )

            // The response is discarded and failures are only printed, so the caller never learns
            // whether the record was stored.
            lifecycleScope.launch {

                try {

                    withContext(Dispatchers.IO) {
                        val retrofit = Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.sample-host.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()

                        retrofit.create(PhoneManagerApi::class.java)
                            .articleKeepNum(map)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }


            }


        }

        @JavascriptInterface
        fun updateUserInfo() {
            // The activity is launched with no extras.
            startActivity(Intent(this@ArticleDetailActivity, ImproveDataActivity::class.java))
        }
    }
}
