/*
 * Closes a room through MomentsService off the main thread, printing and swallowing any exception;
 * a null roomId makes no call.
 */
package com.pellelin.xianmai

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.pellelin.xianmai.foot.api.MomentsService

suspend fun destroyRoom(roomId: String?) {
    try {
        withContext(Dispatchers.Default) {
            MomentsService.create().closeRoom(roomId ?: return@withContext)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }

}
