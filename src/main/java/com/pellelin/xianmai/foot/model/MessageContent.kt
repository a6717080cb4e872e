package com.pellelin.xianmai.foot.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

// 消息内容数据类
@Entity(tableName = "message_content")
data class MessageContent(
    @PrimaryKey @ColumnInfo(name = "file_id") val messageId: String,
    @ColumnInfo(name = "send_time") val timestamp: Long,
    val type: String,
    @ColumnInfo(name = "user_id") val senderId: String,
    val text: String,
    @ColumnInfo(name = "friend_id") val receiverId: String,
    @ColumnInfo(name = "send_status") var status: String,
    @ColumnInfo(name = "cloud_url") var url: String? = null,
    var width: Int? = null,
    var height: Int? = null
)
