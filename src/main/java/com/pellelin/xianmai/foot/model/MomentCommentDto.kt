/*
 * Carries a new comment's fields; both reply ids default to null.
 */
package com.pellelin.xianmai.foot.model

data class MomentCommentDto(
    val content: String,
    val firstCommentId: Int? = null,
    val momentId: Int,
    val replyCommentId: Int? = null,
    val type: Int
)
