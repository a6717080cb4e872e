/*
 * Comparator that sorts messages by timestamp, newest first; HistoryMessageCollector uses it when
 * binding each later history page.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.model.MessageContent

class BindLaterHistoryPageDescending : Comparator<MessageContent> {
    override fun compare(o1: MessageContent, o2: MessageContent): Int {
        return compareValues(o2.timestamp, o1.timestamp)
    }
}
