package com.pellelin.xianmai.foot.model

/**
 * Some properties are var; changing one changes hashCode, so don't change it while it is a hash
 * key.
 */
data class ConversationEntity(
    var id: String,
    val lastMessageId: String,
    val userId: String,
    var friendId: String,
    var friendAvatar: String,
    var friendName: String,
    val type: String,
    var content: String,
    var unread: Int,
    var lastMessageTime: Long
)
