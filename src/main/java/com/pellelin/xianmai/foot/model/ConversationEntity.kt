/*
 * Room entity for one row per conversation id in table message_conversation, holding the friend's
 * display fields, last message content, type and time, and unread count.
 */
package com.pellelin.xianmai.foot.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The columns user_id, friend_id and time differ from their property names, so SQL queries must
 * use the column names.
 */
@Entity(tableName = "message_conversation")
data class ConversationEntity(
    @PrimaryKey var id: String,
    val lastMessageId: String,
    @ColumnInfo(name = "user_id") val userId: String,
    @ColumnInfo(name = "friend_id") var friendId: String,
    var friendAvatar: String,
    var friendName: String,
    val type: String,
    var content: String,
    var unread: Int,
    @ColumnInfo(name = "time") var lastMessageTime: Long
)
