/*
 * Adapts the picture selector's result callback to a plain callback that takes file paths, with
 * each picked LocalMedia adding its realPath in pick order.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

class PickImageResultListener(private val onPickResult: (List<String>) -> Unit) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>) {
        // onResult Callback
        if (result.isNotEmpty()) {
            val path = mutableListOf<String>()
            result.forEach { path.add(it.realPath) }
            onPickResult(path)
        }
    }

    override fun onCancel() {
        // 取消
    }
}
