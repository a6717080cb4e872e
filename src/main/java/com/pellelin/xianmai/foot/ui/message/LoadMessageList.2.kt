package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent

internal fun PrivateChatActivity.loadMessageList(): List<MessageContent> {
    // Returns one page for this user and friend pair, chosen by pageIndex and pageSize.
    return dao.findByUserId(userId, friendId, pageIndex, pageSize)
}
