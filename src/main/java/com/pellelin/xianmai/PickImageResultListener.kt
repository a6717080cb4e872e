/*
 * Bridges a picture-picker result to a WebView file callback: each picked item's realPath is
 * reported through selectResult and turned into a file URI. The page receives all URIs in one
 * array, or null on cancel.
 */
package com.pellelin.xianmai

import android.net.Uri
import android.webkit.ValueCallback

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import java.io.File

class PickImageResultListener(
    private val filePathCallback: ValueCallback<Array<Uri>>,
    private val selectResult: (String) -> Unit
): OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        val uris = result.map {
            selectResult(it.realPath)
            Uri.fromFile(File(it.realPath))
        }.toTypedArray()
        filePathCallback.onReceiveValue(uris)
    }

    override fun onCancel() {
        filePathCallback.onReceiveValue(null)
    }
}
