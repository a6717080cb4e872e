/*
 * Orders messages newest first, because comparing o2 before o1 sorts timestamps in descending
 * order.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent

class MessageTimestampComparator<T> : Comparator<MessageContent> {
    override fun compare(o1: MessageContent, o2: MessageContent): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
