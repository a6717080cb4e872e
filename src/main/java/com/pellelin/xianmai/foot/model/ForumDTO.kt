/*
 * Transfer object of five Int fields naming a post, user, comment, operation type and click type.
 */
package com.pellelin.xianmai.foot.model

data class ForumDTO(
    val postId: Int,
    val userId: Int,
    val operationType: Int,
    val commentId: Int,
    val clickType: Int
)
