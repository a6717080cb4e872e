/*
 * Runs storeMessage on the IO dispatcher so database work stays off the caller's thread.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PrivateChatActivity.persistMessage(message: MessageContent) {
    try {
        withContext(Dispatchers.IO) {
            storeMessage(message)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
