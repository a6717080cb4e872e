/*
 * Passes each conversation in the content to the interface's update call for the given user.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 获取最近联系人
 */
suspend fun getLatestConversations(content: Content, wai: GoEasyConfig.WebAppInterface, userId: String){
    // The caller suspends until every update has run.
    withContext(Dispatchers.IO) {
        content.conversations.forEach {
            wai.updateConversation(
                userId,
                it
            )
        }
    }
}
