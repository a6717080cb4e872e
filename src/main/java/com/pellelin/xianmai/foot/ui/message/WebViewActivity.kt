/*
 * Hosts a web chat page in a WebView and links it to native features. onCreate reads both parties'
 * ids, nicknames and avatars from the intent, loads the page with them as query parameters, then
 * sets up the follow banner above it. The page calls native code through the object registered as
 * "Android" (video, photo viewer, toast, recording, user profile), and native code calls back into
 * the page through evaluateJavascript with show() and setAudioVisible(). Link navigation and web
 * permission requests are allowed only for the chat origin, and ChatWebViewModel's follow state
 * drives both the banner and the page.
 */
package com.pellelin.xianmai.foot.ui.message

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.databinding.ActivityChatWebViewBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.pellelin.xianmai.foot.ui.viewmodel.ChatWebViewModel
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import pub.devrel.easypermissions.EasyPermissions

import java.io.File

class WebViewActivity : FootBaseActivity() {
    lateinit var binding: ActivityChatWebViewBinding

    lateinit var myWebView: WebView
    lateinit var viewModel: ChatWebViewModel
    /**
     * Empty when the extra is missing; the follow code parses this and friendId with toInt, so an
     * empty or non-numeric value makes those calls throw, and the catch blocks below then skip
     * them.
     */
    var userId: String = ""
    private var userNickName: String = ""
    private var userAvatar: String = ""
    var friendId: String = ""
    var friendAvatar: String = ""
    var friendNickName: String = ""


    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ChatWebViewModel::class.java]
        userId = intent.getStringExtra("userId").orEmpty()
        friendId = intent.getStringExtra("friendId").orEmpty()
        userAvatar = intent.getStringExtra("userAvatar").orEmpty()
        friendAvatar = intent.getStringExtra("friendAvatar").orEmpty()
        friendNickName = intent.getStringExtra("friendNickName").orEmpty()
        userNickName = intent.getStringExtra("userNickName").orEmpty()


        myWebView = binding.webView
        initWebView()
        bindTopLayout()


    }

    private fun initWebView() {
        // Registered before loadUrl so the first page can already reach it as window.Android; the
        // activity is passed as the Context, which record() casts back to WebViewActivity to ask
        // for permission.
        myWebView.addJavascriptInterface(
            WebAppInterface(myWebView, this, binding, lifecycleScope,supportFragmentManager),
            "Android"
        )



        myWebView.settings.apply {
            javaScriptEnabled = true
            myWebView.webViewClient = WebViewClient()
            javaScriptCanOpenWindowsAutomatically = true   //开启JavaScript弹框的支持
            domStorageEnabled = true   //开启DOM存储API权限
            allowFileAccess = true   //开启页面访问本地文件资源
        }
        // The page is loaded only for a userId other than "" or "0"; otherwise the WebView stays
        // blank. Values are encoded before they are put into the query.
        if (userId != "" && userId != "0") {
            myWebView.loadUrl("https://m.healthchat.example:6443/#/private?friendId=${Uri.encode(friendId)}&friendAvatar=${Uri.encode(friendAvatar)}&userId=${Uri.encode(userId)}&userAvatar=${Uri.encode(userAvatar)}&userNickName=${Uri.encode(userNickName)}&friendNickName=${Uri.encode(friendNickName)}")

        }
        chromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                val acceptTypes = fileChooserParams.acceptTypes
                pickImage(filePathCallback, acceptTypes)
                // Returning true means this code owns filePathCallback and must answer it once;
                // pickImage does so on both result and cancel.
                return true
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // 仅对聊天页面允许授权
                if (request == null) return
                // Resources such as microphone or camera are granted only when the requesting
                // origin matches the chat page's scheme, host and port.
                if (isChatOrigin(request.origin)) {
                    request.grant(request.resources)
                } else {
                    request.deny()
                }
            }
        }
        myWebView.setWebChromeClient(chromeClient)
        myWebView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // False lets the WebView load chat-origin links itself; every other URL goes to
                // the system with ACTION_VIEW, and true keeps it out of the WebView even when no
                // app can open it and the exception is swallowed.
                if (isChatOrigin(request.url)) {
                    return false
                }
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, request.url))
                } catch (_: Exception) {
                }
                return true
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
//         要通过 JS 注入一个本地函数，界面加载完成之后才可以调用，否则无效。
                followJob?.cancel()
                // The previous collector is cancelled first because onPageFinished can run more
                // than once, for reloads or redirects; without this each run would add another
                // collector calling show().
                followJob = lifecycleScope.launch {
                    viewModel.isFollowedState().collectLatest {
                        // The emitted value is written into the script as text, so an emission of
                        // true runs show(true) in the page.
                        myWebView.evaluateJavascript("javascript:show($it)") { value ->
                            Log.d("WebViewActivity", value)
                        }
                    }
                }
            }
        }
    }

    private fun bindTopLayout() {
        //判断互相是不是好友
        try {
            // With an empty friendId, toInt throws NumberFormatException, the catch skips the
            // check and the banner keeps its layout defaults until state emits.
            viewModel.checkIsMutuallyCloseUser(friendId.toInt())
        } catch (_: Exception) {
        }

        binding.title.text = friendNickName
        binding.back.setOnClickListener {
            finish()
        }
        binding.follow.setOnClickListener {
            checkLogin(this) {
                try {
                    viewModel.follow(
                        userId.toInt(),
                        friendId.toInt(),
                        friendNickName,
                        friendAvatar
                    ) {
                        // Only code 200 counts as success and hides the banner; any other code
                        // just shows the failure toast.
                        if (it.code == 200) {
                            Toast.makeText(this, "关注成功", Toast.LENGTH_SHORT).show()
                            binding.topLayout.visibility = View.GONE

                        } else {
                            Toast.makeText(this, "关注失败", Toast.LENGTH_SHORT).show()

                        }

                    }
                } catch (_: Exception) {
                }

            }

        }

        // Cases: "meToTa" and "mutual" hide the banner, "taToMe" offers a follow-back,
        // "noAttention" offers a first follow; any other value leaves the banner as it is.
        lifecycleScope.launch {
            viewModel.state.collectLatest {
                when (it.attentionState) {
                    "meToTa" -> {
                        binding.topLayout.visibility = View.GONE
                    }

                    "taToMe" -> {
                        binding.followStatus.text = "对方已关注你，回关方便以后联系"
                        binding.follow.text = "回关"
                    }

                    "mutual" -> {
                        binding.topLayout.visibility = View.GONE

                    }

                    "noAttention" -> {

                        binding.followStatus.text = "点击关注，方便以后找到ta"
                        binding.follow.text = "关注"
                    }
                }
            }
        }
    }


    /**
     * At most one item can be chosen, and each chosen item is turned into a file Uri built from
     * its realPath before it is passed back to the page.
     */
    private fun pickImage(filePathCallback: ValueCallback<Array<Uri>>, acceptTypes: Array<String>) {
        PictureSelector.create(this)
            .openGallery(
                if (acceptTypes.contains("video/*")) SelectMimeType.ofVideo()
                else SelectMimeType.ofImage()
            )
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    val uris = result.map {
                        Uri.fromFile(File(it.realPath))
                    }
                    filePathCallback.onReceiveValue(uris.toTypedArray())
                }

                override fun onCancel() {
                    // Null tells the WebView the chooser was dismissed, so the page can open it
                    // again later.
                    filePathCallback.onReceiveValue(null)
                }
            })

    }


    /**
     * Runs after RECORD_AUDIO is granted through onRequestPermissionsResult, so the page can show
     * its audio controls just as record() does when the permission is already held.
     */
    fun audioRecordGranted() {
        myWebView.evaluateJavascript("javascript:setAudioVisible()") { value ->
        }
    }

    override fun onBackPressed() {
        // Back first closes the video player opened by playVideo; only a second press leaves the
        // activity.
        if (binding.jzVideo.visibility == View.VISIBLE) {
            binding.jzVideo.visibility = View.GONE
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Destroying the WebView ends page scripts and releases its resources once the activity is
        // torn down.
        myWebView.destroy()
    }

    private lateinit var chromeClient: WebChromeClient

    private var followJob: Job? = null

    /**
     * Uri.port is -1 when no port is written, so a URL on the chat host without the explicit port,
     * or on the default https port, does not count as the chat origin.
     */
    private fun isChatOrigin(uri: Uri?): Boolean {
        if (uri == null) return false
        val chat = Uri.parse("https://m.healthchat.example:6443")
        return uri.scheme.equals(chat.scheme, ignoreCase = true) &&
                uri.host.equals(chat.host, ignoreCase = true) &&
                uri.port == chat.port
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 处理结果
        if (requestCode == 1000) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予，执行相应的操作
                audioRecordGranted()
            }
        }
    }


    /**
     * WebView calls these methods on its own bridge thread, not the main thread, so any method
     * that touches views must move that work to the main thread.
     */
    class WebAppInterface(
        private val mWebView: WebView,
        private val mContext: Context,
        private val binding: ActivityChatWebViewBinding,
        private val lifecycleScope: androidx.lifecycle.LifecycleCoroutineScope,
        private val supportFragmentManager: androidx.fragment.app.FragmentManager
    ) {
        @JavascriptInterface
        fun playVideo(url: String) {
            // lifecycleScope runs on the main thread, so the player is shown and started there;
            // the launch is dropped if the activity has already been destroyed.
            lifecycleScope.launch {
                binding.jzVideo.visibility = View.VISIBLE
                binding.jzVideo.setUp(url, "")
                binding.jzVideo.startVideo()
            }
        }

        @JavascriptInterface
        fun showPhoto(url: String) {
            PhotoViewDialogFragment.newInstance(0, arrayListOf(url))
                .show(supportFragmentManager, "PhotoViewFragment")
        }

        @JavascriptInterface
        fun toast(s: String) {
            Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show()
        }


        /**
         * When the permission is missing it is requested with code 1000 and the page is told later
         * through audioRecordGranted; when it is already held, setAudioVisible runs right away on
         * the main thread.
         */
        @JavascriptInterface
        fun record() {
            // 判断是否有RECORD_AUDIO权限
            if (!EasyPermissions.hasPermissions(
                    mContext,
                    Manifest.permission.RECORD_AUDIO
                )
            ) {
                // 请求RECORD_AUDIO权限
                EasyPermissions.requestPermissions(
                    pub.devrel.easypermissions.PermissionRequest.Builder(
                        mContext as WebViewActivity,
                        1000,
                        Manifest.permission.RECORD_AUDIO,
                    )
                        .build()
                )

            } else {
                lifecycleScope.launch {
                    mWebView.evaluateJavascript("javascript:setAudioVisible()") { value ->
                    }

                }

            }
        }


        @JavascriptInterface
        fun goUser(id: String, nickName: String, avatar: String) {
            val intent =
                Intent(mContext, UserDetailActivity::class.java).apply {
                    // The id is put as an Int; a non-numeric id makes toInt throw on the bridge
                    // call and no activity is started.
                    putExtra("userId", id.toInt())
                    putExtra("nickName", nickName)
                    putExtra("avatar", avatar)
                }
            mContext.startActivity(intent)
        }
    }
}
