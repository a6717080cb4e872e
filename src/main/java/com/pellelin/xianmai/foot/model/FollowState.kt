/*
 * Immutable holder of follow-related values; connectStateDes has a default, so constructors may
 * omit it.
 */
package com.pellelin.xianmai.foot.model

data class FollowState(
    val otherUserLevel: Int,
    val attentionState: String,
    val historyCount: Int,
    val connectStateDes: String = ""
)
