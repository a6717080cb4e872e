/*
 * Picks each chat row's layout: the self layout when senderId equals the activity's userId,
 * otherwise the other layout. The position argument is never read.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.model.MessageContent

class ItemLayoutSelector(private val activity: PrivateChatActivity) : (MessageContent, Int) -> Int {
    override fun invoke(message: MessageContent, position: Int): Int {
        return if (message.senderId == activity.userId) {
            R.layout.item_im_self_text_message
        } else {
            R.layout.item_im_text_message
        }
    }
}
