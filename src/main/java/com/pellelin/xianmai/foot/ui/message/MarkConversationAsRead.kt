package com.pellelin.xianmai.foot.ui.message

internal fun PrivateChatActivity.markConversationAsRead() {
    val conversation = dao.findConversation(userId, friendId)
    // Without a stored conversation, nothing is updated or created.
    if (conversation != null) {
        dao.updateConversation(conversation.copy(unread = 0))
    }
}
