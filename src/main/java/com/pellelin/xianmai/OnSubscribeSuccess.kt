/*
 * Parses a nested subscribe payload on the IO dispatcher, stores its notice info, then pushes it
 * to both subscribe channels; failures are printed, not thrown.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.entity.SubMessage
import com.pellelin.xianmai.entity.SubscribeContent
import com.google.gson.Gson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun OnSubscribeSuccess(wai: GoEasyConfig.WebAppInterface, content: String) {
    try {
        withContext(Dispatchers.IO) {
            val subMessage = Gson().fromJson(content,SubMessage::class.java)
            val subscribeContent = Gson().fromJson(subMessage.content,SubscribeContent::class.java)
            // Derives time from auditDate via GoEasyConfig.sdf; a parse failure or null result
            // lands in the catch below.
            subscribeContent.noticeInfo.time = GoEasyConfig.sdf.parse(subscribeContent.noticeInfo.auditDate)!!.time
            wai.dao.insertNoticeInfo(subscribeContent.noticeInfo)
            GoEasyConfig.subMessageChannel.send(subscribeContent)
            GoEasyConfig.subMessageListChannel.send(subscribeContent)
        }
    } catch (e: Exception) {
        // Rethrown so cancellation of the calling coroutine is not swallowed like other errors.
        if (e is CancellationException) throw e
        e.printStackTrace()
    }
}
