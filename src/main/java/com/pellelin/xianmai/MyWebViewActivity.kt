package com.pellelin.xianmai

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider

import com.pellelin.xianmai.utils.WebViewBugUtil
import com.pellelin.xianmai.utils.checkSelfPermissionCompat
import com.pellelin.xianmai.utils.requestPermissionsCompat
import com.pellelin.xianmai.view.base.BaseActivity

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap

import top.zibin.luban.Luban

class MyWebViewActivity : BaseActivity() {
    /**
     * Set only when the dialog's cancel item is picked, so the dismiss listener knows to answer
     * the page with null; camera and gallery picks leave it false because their answer comes
     * later.
     */
    private var isSelected: Boolean = false
    /**
     * Pending chooser callback from onShowFileChooser; the dialog cancel, a permission denial, and
     * the camera and gallery results all answer the page through it.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    override fun initView() {
        WebViewBugUtil.assistActivity(this)
        // A missing extra becomes an empty string, which is passed to loadUrl as is.
        val url = intent.getStringExtra("url") ?: ""
        findViewById<WebView>(R.id.mWebView).settings.apply {
            javaScriptEnabled = true
            allowFileAccess = true// 设置允许访问文件数据
            builtInZoomControls = false// 是否支持缩放
            domStorageEnabled = true
            blockNetworkImage = false
            // Lets an https page load plain http subresources instead of having them blocked.
            mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        findViewById<WebView>(R.id.mWebView).loadUrl(url)
        findViewById<WebView>(R.id.mWebView).webViewClient = object : WebViewClient() {

            // Used on newer platforms, where a request object is passed; the String overload below
            // repeats the same rules for older ones, so a change to one must be mirrored in the
            // other.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                requset: WebResourceRequest
            ): Boolean {
                val url = requset.url.toString()
                // The WebView can't load payment-scheme URLs, so they go to whatever app handles
                // ACTION_VIEW; if none does, startActivity throws and a toast is shown. Returning
                // true stops the WebView from trying the URL itself.
                if (
                    url.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays://")
                ) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this@MyWebViewActivity, "未安装微信", Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
                // The URL is loaded again by hand with a Referer header, and returning true
                // cancels the WebView's own load so only the header-bearing request goes out;
                // false for all other URLs lets the WebView load them normally.
                if(url.startsWith("https://wx")) {
                    val extraHeaders = mapOf("Referer" to "https://cash.merchant.example")
                    view?.loadUrl(url, extraHeaders)
                    return true
                }
                return false
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                Log.d("TAG-onPageStarted", url)
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String) {
                Log.d("TAG-onPageFinished", url)
                super.onPageFinished(view, url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (
                    url!!.startsWith("weixin://wap/pay?")
                    || url.startsWith("alipays://")
                ) {
                    try {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(url)
                        startActivity(intent)
                    } catch (e: Exception) {
                        Toast.makeText(this@MyWebViewActivity, "未安装微信", Toast.LENGTH_SHORT).show()
                    }
                    return true
                }
                if(url.startsWith("https://wx")) {
                    val extraHeaders = HashMap<String, String>()
                    extraHeaders["Referer"] = "https://cash.merchant.example"
                    view?.loadUrl(url, extraHeaders)
                    return true
                }
                return false
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?) {
                // Any certificate error cancels the load, so a page with an invalid certificate is
                // not shown.
                handler?.cancel()
            }
        }
        findViewById<WebView>(R.id.mWebView)
            .webChromeClient = object : WebChromeClient() {
            // Each non-null page title replaces the text of tv_toolbar_title.
            override fun onReceivedTitle(view: WebView?, title: String?) {
                super.onReceivedTitle(view, title)
                if(title != null) {
                    findViewById<TextView>(R.id.tv_toolbar_title).text = title
                }
            }
            // Returning true takes over filePathCallback: the page waits until onReceiveValue is
            // called, with URIs or with null.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                val menu = arrayOf("手机拍照","手机相册", "取消")
                // Tapping an item also dismisses the dialog. Items 0 and 1 start flows that answer
                // later; item 2 sets isSelected so the dismiss listener below sends null.
                val dialog = AlertDialog.Builder(mContext)
                    .setItems(menu) { di, i ->
                        when (i) {
                            0 -> {
                                takePhoto()
                            }
                            1 -> {
                                selectImage()
                            }
                            2 -> {
                                isSelected = true
                                di.dismiss()
                            }
                        }
                    }
                    .create()
                // A back press or an outside tap cancels the dialog and answers null here; the
                // dismiss listener that follows sees isSelected false, so the page is not answered
                // twice.
                dialog.setOnCancelListener {
                    // 用户取消
                    mFilePathCallback?.onReceiveValue(null)
                }
                dialog.show()

                // Stored after show(), but before any item can be tapped, because the click
                // handlers run later on the main thread.
                mFilePathCallback = filePathCallback
                dialog.setOnDismissListener {
                    if (isSelected) {
                        isSelected = false
                        mFilePathCallback?.onReceiveValue(null)
                    }
                }
                return true
            }
        }
    }

    private fun takePhoto() {
        // If the permission is missing, the result comes back through onRequestPermissionsResult,
        // which calls startCamera when it is granted.
        if (checkSelfPermissionCompat(android.Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
            startCamera()
        } else {
            requestPermissionsCompat(arrayOf(android.Manifest.permission.CAMERA), PERMISSION_REQUEST_CAMERA)
        }
    }

    /**
     * 选择图片
     */
    private fun selectImage() {
        // The chosen image's URI comes back in onActivityResult under REQUEST_IMAGE_GET.
        val intent = Intent()
        // 激活系统图库，选择一张图片
        intent.action = Intent.ACTION_PICK
        // 开始选择
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_IMAGE_GET)
    }

    /**
     * Path of the file the camera writes to; set by createImageFile, read and then reset to empty
     * in onActivityResult.
     */
    private var currentPhotoPath = ""

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // The app's own Pictures directory on external storage.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        // createTempFile puts a random part between prefix and suffix, giving
        // JPEG_<timestamp>_<random>.jpg, so two captures in the same second still get different
        // files.
        return File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        ).apply {
            // Remember the path for the camera result
            currentPhotoPath = absolutePath
        }
    }

    private fun startCamera() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                var photoFile: File? = null
                try {
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    // The authority must match a FileProvider declared in the manifest with a path
                    // covering this directory, or getUriForFile throws IllegalArgumentException;
                    // the content URI lets the camera app write into this private directory.
                    val photoURI: Uri = FileProvider.getUriForFile(
                        this,
                        "com.pellelin.xianmai.fileprovider",
                        it)
                    // With EXTRA_OUTPUT the camera writes the image to that URI rather than into
                    // the result intent, so onActivityResult reads currentPhotoPath instead of
                    // data.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent,
                        REQUEST_TAKE_PHOTO
                    )
                }
            }
        }
    }

    private fun galleryAddPic() {
        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).also { mediaScanIntent ->
            val f = File(currentPhotoPath)
            mediaScanIntent.data = Uri.fromFile(f)
            sendBroadcast(mediaScanIntent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // On success the page gets a file URI for the File that Luban returns for the capture
        // path. After either outcome the capture file is deleted and the path is cleared.
        if (requestCode == REQUEST_TAKE_PHOTO) {
            if (resultCode == Activity.RESULT_OK) {
                val file = Luban.with(mContext).get(currentPhotoPath)
                mFilePathCallback?.onReceiveValue(arrayOf(Uri.fromFile(file)))
            } else {
                mFilePathCallback?.onReceiveValue(null)
            }
            try {
                File(currentPhotoPath).delete()
            } catch (e: IOException) {
            }
            currentPhotoPath = ""
        }

        if (requestCode == REQUEST_IMAGE_GET) {
            // The gallery URI is passed to the page unchanged.
            if (resultCode == Activity.RESULT_OK) {
                val uri = data?.data // 选取后返回的URI
                if(uri != null) {
                    mFilePathCallback?.onReceiveValue(arrayOf(uri))
                }
            } else {
                mFilePathCallback?.onReceiveValue(null)
            }
        }

    }


    override fun getLayoutId(): Int {
        return R.layout.my_web_view
    }

    override fun loadData() {
    }

    override fun initToolBar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The bar's own title is hidden; page titles are shown in tv_toolbar_title instead.
        supportActionBar?.setDisplayShowTitleEnabled(false)
        // The toolbar icon steps back through the WebView history and leaves the activity only
        // when there is none.
        findViewById<ImageView>(R.id.iv_toolbar_ic).setOnClickListener {
            if (findViewById<WebView>(R.id.mWebView).canGoBack()) {
                findViewById<WebView>(R.id.mWebView).goBack()
            } else {
                finish()
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // One permission was requested, so one grant result is expected; an empty array, which is
        // sent when the request is interrupted, falls to the denial branch and answers the page
        // with null.
        if (requestCode == PERMISSION_REQUEST_CAMERA &&
            grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            startCamera()
        } else if (requestCode == PERMISSION_REQUEST_CAMERA) {
            mFilePathCallback?.onReceiveValue(null)
            // Cleared so no later flow answers this request again.
            mFilePathCallback = null
        }
    }

    companion object {
        /**
         * PERMISSION_REQUEST_CAMERA is a permission request code; the other two are activity
         * request codes and must differ so onActivityResult can tell camera and gallery results
         * apart.
         */
        const val PERMISSION_REQUEST_CAMERA = 0
        const val REQUEST_TAKE_PHOTO = 1
        const val REQUEST_IMAGE_GET = 2
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key is handled, with the same history-first rule as the toolbar icon;
        // other keys go to the default handler.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (findViewById<WebView>(R.id.mWebView).canGoBack()) {
                    findViewById<WebView>(R.id.mWebView).goBack()
                    false
                } else {
                    finish()
                    true
                }
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view is still reachable through findViewById after super.onDestroy, so the WebView
        // can be destroyed here.
        findViewById<WebView>(R.id.mWebView).destroy()
    }
}
