/*
 * Publishes a page of history messages to the shared flow, then saves any messages the local
 * database lacks, skipping empty lists.
 */
package com.pellelin.xianmai

import android.util.Log
import com.pellelin.xianmai.foot.model.GoEasyMessage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onGetHistoryMessage(list: List<GoEasyMessage>, wai: GoEasyConfig.WebAppInterface) {
    // Collectors get the list first, even when it is empty.
    GoEasyConfig._historyMessageFlow.emit(list)

    if (list.isNotEmpty()) {
        Log.d("GoEasy", "first:${list[0]}")
        Log.d("GoEasy", "last:${list[list.size - 1]}")

        // store messages not yet in the local database
        withContext(Dispatchers.IO) {
            list.forEach {
                wai.run {
                    // Looking up by messageId keeps repeated history pages from duplicating rows.
                    val findMessage = dao.findMessage(it.messageId)
                    if (findMessage == null){
                        dao.insert(
                            GoEasyConfig.coverToMessageContent(it)
                        )
                    }
                }
            }
        }
    }
}
