/*
 * Marks a stored chat message as failed through the activity's dao, keeping any media URL from the
 * sent payload.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.pellelin.xianmai.foot.model.MessageContent

internal fun PrivateChatActivity.markMessageFailed(item: MessageContent, message: GoEasyMessage) {
    // Other types store an empty URL; a video with no video field gives null.
    val mediaUrl = when (item.type) {
        "image" -> message.payload.url
        "audio" -> message.payload.url
        "video" -> message.payload.video?.url
        else -> ""
    }
    dao.updateMessageStatus(
        messageId = item.messageId,
        status = "failed",
        url = mediaUrl
    )
}
