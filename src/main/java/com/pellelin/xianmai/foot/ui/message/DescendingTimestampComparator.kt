package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent

internal class DescendingTimestampComparator : Comparator<MessageContent> {

    override fun compare(a: MessageContent, b: MessageContent): Int {
        // The arguments are swapped, so timestamps 5 and 3 sort 5 first.
        return compareValues(b.timestamp, a.timestamp)
    }
}
