/*
 * Immutable holder for one conversation entry: last message, unread count, status flags and the
 * other party's Data.
 */
package com.pellelin.xianmai.foot.model

data class ConversationsItem(
    val type: String,
    val userId: String,
    val lastMessage: LastMessage,
    val recalled: Boolean,
    val status: String,
    val unread: Int,
    val top: Boolean,
    val data: Data
)
