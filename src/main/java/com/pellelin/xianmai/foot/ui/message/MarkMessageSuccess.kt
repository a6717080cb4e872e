/*
 * Marks a stored chat message as sent successfully and saves the media URL its payload carries.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.pellelin.xianmai.foot.model.MessageContent

internal fun PrivateChatActivity.markMessageSuccess(item: MessageContent, message: GoEasyMessage) {
    // Image and audio read the URL directly; video reads it from a nullable nested field.
    val mediaUrl = when (item.type) {
        "image" -> message.payload.url
        "audio" -> message.payload.url
        "video" -> message.payload.video?.url
        else -> ""
    }
    dao.updateMessageStatus(
        messageId = item.messageId,
        status = "success",
        url = mediaUrl
    )
}
