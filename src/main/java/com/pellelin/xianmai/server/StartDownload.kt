package com.pellelin.xianmai.server

import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.core.content.FileProvider
import com.pellelin.xianmai.network.OkHttpManager
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.File
import java.io.IOException

/**
 * Downloads the new version's APK from [url] into the app's download folder, then opens the
 * system installer with it. The url is the server's and may name any host, so the download goes
 * without the login token that the shared client adds to the app's own requests.
 */
fun startDownload(context: Context, url: String) {
    val appContext = context.applicationContext
    val main = Handler(Looper.getMainLooper())
    Toast.makeText(context, "正在下载新版本...", Toast.LENGTH_SHORT).show()
    val request = Request.Builder().url(url).build()
    OkHttpManager.instance.newBuilder().apply { interceptors().clear() }.build().newCall(request).enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            main.post { Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show() }
        }

        override fun onResponse(call: Call, response: Response) {
            val file = try {
                response.use {
                    if (!it.isSuccessful) throw IOException("HTTP ${it.code}")
                    val dir = appContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: appContext.filesDir
                    File(dir, "update.apk").also { apk -> apk.outputStream().use { out -> it.body!!.byteStream().copyTo(out) } }
                }
            } catch (e: IOException) {
                main.post { Toast.makeText(appContext, "下载失败", Toast.LENGTH_SHORT).show() }
                return
            }
            main.post { install(appContext, file) }
        }
    })
}

private fun install(context: Context, apk: File) {
    val uri = FileProvider.getUriForFile(context, "com.pellelin.xianmai.fileprovider", apk)
    val intent = Intent(Intent.ACTION_VIEW)
        .setDataAndType(uri, "application/vnd.android.package-archive")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(intent)
}
