/*
 * Unread total together with its list of conversation items.
 */
package com.pellelin.xianmai.foot.model

data class Content(
    val unreadTotal: Int,
    val conversations: List<ConversationsItem>
)
