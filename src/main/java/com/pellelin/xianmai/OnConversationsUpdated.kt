/*
 * Handles a conversation update by sending each conversation in the content to the interface for
 * the given user.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.Content
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 会话更新
 */
suspend fun onConversationsUpdated(content: Content, wai: GoEasyConfig.WebAppInterface, userId: String){
    // Suspends until every update is done.
    withContext(Dispatchers.IO) {
        content.conversations.forEach {
            wai.updateConversation(
                userId,
                it
            )
        }
    }
}
