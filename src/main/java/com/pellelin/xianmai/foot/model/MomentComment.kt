/*
 * Holds one comment on a moment, with author details, reply fields and nested child comments.
 */
package com.pellelin.xianmai.foot.model

/**
 * Only isPraise and praiseNum are mutable, so praise changes can update an instance in place.
 */
data class MomentComment(
    val avatar: String?,
    val childComment: List<SubCommnet>,
    val commentMomentId: Int,
    val content: String,
    val createDate: String,
    val firstCommentId: Int,
    val id: Int,
    val images: String,
    var isPraise: Boolean,
    val isRead: Int,
    val momentContent: String,
    val momentId: Int,
    val nickName: String,
    var praiseNum: Int,
    val replyCommentContent: String,
    val replyCommentId: Int,
    val replyCommentNickName: String,
    val state: Int,
    val type: Int,
    val userId: Int,
    val userLevel: Int?,
    val attestationState: Int?
)
