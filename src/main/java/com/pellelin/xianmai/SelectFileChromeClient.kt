/*
 * WebChromeClient that answers file requests from a web page. With fileType "audio" it returns the
 * audioPath file at once, without any picker. Any other type is passed to GoEasyConfig.pickImage
 * together with the callback. Each page permission request is granted in full.
 */
package com.pellelin.xianmai

import android.content.Context
import android.net.Uri
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import java.io.File

class SelectFileChromeClient(
    private val fileType: String,
    private val audioPath: String?,
    private val selectResult: (String) -> Unit,
    private val context: Context
) : WebChromeClient() {

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: FileChooserParams
    ): Boolean {
        if (fileType == "audio") {
            // For the "audio" type audioPath must be non-null, since the !! throws otherwise.
            val uri = Uri.fromFile(File(audioPath!!))
            filePathCallback.onReceiveValue(arrayOf(uri))
            selectResult(audioPath!!)
        } else {
            GoEasyConfig.pickImage(context, filePathCallback, fileType, selectResult)
        }
        return true
    }

    override fun onPermissionRequest(request: PermissionRequest?) {
        // Grants every resource the page asked for, with no prompt to the user.
        request?.grant(request.resources)
    }

}
