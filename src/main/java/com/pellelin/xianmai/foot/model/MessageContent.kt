package com.pellelin.xianmai.foot.model

// 消息内容数据类
data class MessageContent(
    val messageId: String,
    val timestamp: Long,
    val type: String,
    val senderId: String,
    val text: String,
    val receiverId: String,
    var status: String,
    var url: String? = null,
    var width: Int? = null,
    var height: Int? = null
)
