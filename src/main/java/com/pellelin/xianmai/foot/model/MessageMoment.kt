/*
 * Holds a moment-related message record, with comment texts, user details, an Int read state and
 * linked moment id.
 */
package com.pellelin.xianmai.foot.model

/**
 * Only type can be changed after creation; replyCommentId and firstCommentId default to null when
 * omitted.
 */
data class MessageMoment(
    val avatar: String?,
    val commentMessage: String,
    val content: String,
    val createDate: String,
    val id: Int,
    val images: String,
    val isRead: Int,
    val momentId: Int?,   //关联动态的id
    val momentType: Int,
    val nickName: String?,
    var type: Int,
    val userId: Int,
    val myComment: String,
    val commentMomentId: Int,
    val replyCommentId: Int? = null,
    val firstCommentId: Int?  = null
)
