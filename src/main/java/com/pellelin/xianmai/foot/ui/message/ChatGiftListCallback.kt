/*
 * No-op handler for a loaded gift group: invoke accepts the group and does nothing.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.ChatGiftGroup

object ChatGiftListCallback : (ChatGiftGroup) -> Unit {
    override fun invoke(group: ChatGiftGroup) {}
}
