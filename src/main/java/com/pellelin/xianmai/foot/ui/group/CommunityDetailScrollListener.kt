/*
 * Closes the popup on every scroll-state change. When the first visible row is position 0, it also
 * puts activity.data back into the list, resets msgCount to zero and hides newMsg. The cast
 * requires a LinearLayoutManager and fails with any other layout manager.
 */
package com.pellelin.xianmai.foot.ui.group

import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.models

class CommunityDetailScrollListener(
    private val popupWindow: PopupWindow,
    private val activity: CommunityGroupDetailActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        popupWindow.dismiss()
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        // The reset runs on any state change while the top row is visible, including after
        // scrolling stops.
        if (firstVisibleItemPosition == 0) {
            activity.binding.recyclerView.models = activity.data
            activity.msgCount = 0
            activity.binding.newMsg.visibility = View.GONE
        }
    }
}
