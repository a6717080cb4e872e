/*
 * Uploads each picked image path through AliYunOSSCommon and hands every returned URL to the
 * activity's showImage.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.common.AliYunOSSCommon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 逐个上传选中的图片，上传成功后显示
 */
class UploadResultHandler(private val activity: TechnicianAuthActivity): (List<String>) -> Unit {

    override fun invoke(list: List<String>) {
        for (path in list) {

            // Each path gets its own coroutine, so uploads overlap and images show in completion
            // order, not list order.
            activity.lifecycleScope.launch {
                try {
                    val url = withContext(Dispatchers.Default) {
                        AliYunOSSCommon.uploadFile(activity, path)
                    }

                    activity.showImage(url)
                } catch (e: Exception) {
                    // A failed upload is only logged; that image is skipped and the others
                    // continue.
                    e.printStackTrace()
                }
            }
        }
    }

}
