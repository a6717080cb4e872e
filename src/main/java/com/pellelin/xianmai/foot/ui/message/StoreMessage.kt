/*
 * Writes a message to the local store, then creates or updates the conversation row for this user
 * and friend.
 */
package com.pellelin.xianmai.foot.ui.message

import android.util.Log
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.MessageContent
import java.util.UUID

internal fun PrivateChatActivity.storeMessage(message: MessageContent) {
    // Media messages get a bracketed placeholder as the conversation preview; other types show
    // their own text.
    val displayText = when (message.type) {
        "image" -> "[图片消息]"
        "video" -> "[视频消息]"
        "audio" -> "[语音消息]"
        else -> message.text
    }
    val conversation = ConversationEntity(
        id = UUID.randomUUID().toString().replace("-", ""),
        lastMessageId = message.messageId,
        userId = message.senderId,
        friendId = message.receiverId,
        friendAvatar = friendAvatar,
        friendName = friendNickName,
        type = message.type,
        content = displayText,
        unread = 0,
        lastMessageTime = message.timestamp,
    )
    Log.d("PrivateChatActivity", message.toString())
    dao.insert(message)
    val temp = dao.findConversation(userId, friendId)
    // The existing row's id is copied onto the new entity before updating, so the row the lookup
    // found is the one addressed.
    if (temp != null) {
        conversation.id = temp.id
        dao.updateConversation(conversation)
    } else {
        dao.insertConversation(conversation)
    }
}
