/*
 * Comparator that sorts chat messages by timestamp, larger timestamps first, by passing the
 * arguments to compareValues in swapped order.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent

// Orders messages newest first.
class AddMessageItemDescending : Comparator<MessageContent> {
    override fun compare(o1: MessageContent, o2: MessageContent): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
