/*
 * Chat users and groups returned together in one object.
 */
package com.pellelin.xianmai.foot.model

data class ChatUserList(
    val chatUserList: List<ChatUserVo>,
    val groupList: List<Group>
)
