/*
 * Holds one comment record; all properties are read-only except isPraise and praiseNum, which can
 * change in place.
 */
package com.pellelin.xianmai.foot.model

/**
 * The generated equals and hashCode include those two mutable fields.
 */
data class SubCommnet(
    val avatar: String?,
    val commentMomentId: Int,
    val content: String,
    val createDate: String,
    val firstCommentId: Int,
    val id: Int,
    val images: String,
    var isPraise: Boolean,
    val isRead: Int,
    val nickName: String,
    var praiseNum: Int,
    val replyCommentId: Int,
    val replyCommentNickName: String,
    val state: Int,
    val type: Int,
    val userId: Int,
    val userLevel: Int?,
    val attestationState: Int?
)
