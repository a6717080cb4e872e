/*
 * Collects pages of history messages into the private chat screen: each page is converted to
 * message content and appended to the activity's shared data, and then the whole list is re-sorted
 * newest first and rebound to the recycler view.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.drake.brv.utils.models
import kotlinx.coroutines.flow.FlowCollector

class HistoryMessageCollector(private val activity: PrivateChatActivity) :
    FlowCollector<List<GoEasyMessage>> {
    override suspend fun emit(value: List<GoEasyMessage>) {
        // The paging state is finished before anything else, and an empty page reports that no
        // more history remains.
        activity.binding.page.finish(hasMore = value.isNotEmpty())
        if (value.isNotEmpty()) {
            // Only the first page scrolls to position 0, where the newest message sits after
            // sorting; later pages rebind without scrolling.
            if (activity.data.isEmpty()) {
                // sortedWith returns a new list, so data itself stays in arrival order and only
                // the bound copy is sorted.
                activity.data.addAll(value.map { GoEasyConfig.coverToMessageContent(it) })
                activity.binding.recyclerView.models =
                    activity.data.sortedWith(BindFirstHistoryPageDescending())
                activity.binding.recyclerView.scrollToPosition(0)
            } else {
                activity.data.addAll(value.map { GoEasyConfig.coverToMessageContent(it) })
                activity.binding.recyclerView.models =
                    activity.data.sortedWith(BindLaterHistoryPageDescending())
            }
        }
    }
}
