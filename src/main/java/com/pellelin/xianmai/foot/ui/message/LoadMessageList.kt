/*
 * Reads one page of the userId and friendId conversation from dao, using pageIndex and pageSize.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent

suspend fun PrivateChatActivity.loadMessageList(): List<MessageContent> {
    return dao.findByUserId(userId, friendId, pageIndex, pageSize)
}
