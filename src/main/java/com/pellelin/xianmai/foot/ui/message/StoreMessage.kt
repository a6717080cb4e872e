package com.pellelin.xianmai.foot.ui.message

import android.util.Log
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.MessageContent
import java.util.UUID

internal fun PrivateChatActivity.storeMessage(message: MessageContent) {
    // Media messages get a fixed placeholder as preview text, other types keep their text.
    val displayText = when (message.type) {
        "image" -> "[图片消息]"
        "video" -> "[视频消息]"
        "audio" -> "[语音消息]"
        else -> message.text
    }
    val conversation = ConversationEntity(
        id = UUID.randomUUID().toString().replace("-", ""),
        messageId = message.messageId,
        senderId = message.senderId,
        receiverId = message.receiverId,
        avatar = friendAvatar,
        nickName = friendNickName,
        type = message.type,
        text = displayText,
        unReadNum = 0,
        timestamp = message.timestamp,
    )
    Log.d("PrivateChatActivity", message.toString())
    dao.insert(message)
    // Keeps one conversation row per user and friend pair: reusing the existing id updates it
    // instead of adding a duplicate.
    val temp = dao.findConversation(userId, friendId)
    if (temp != null) {
        conversation.id = temp.id
        dao.updateConversation(conversation)
    } else {
        dao.insertConversation(conversation)
    }
}
