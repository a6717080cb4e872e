// Stand-in for BRV (com.drake.brv.DefaultDecoration): the divider between list items, set up by
// RecyclerView.divider {}. No caller sets a colour or drawable, so the divider is the gap itself.
package com.drake.brv

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.annotaion.DividerOrientation
import kotlin.math.roundToInt

class DefaultDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    var orientation: DividerOrientation = DividerOrientation.VERTICAL
    private var size = 1

    /** Divider thickness: [width] pixels, or dp when [dp] is true. */
    fun setDivider(width: Int, dp: Boolean) {
        size = if (dp) (width * context.resources.displayMetrics.density).roundToInt() else width
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        when (orientation) {
            DividerOrientation.VERTICAL -> if (position < state.itemCount - 1) {
                // In a reversed list the next item is drawn above this one.
                if ((parent.layoutManager as? LinearLayoutManager)?.reverseLayout == true) outRect.top = size
                else outRect.bottom = size
            }
            DividerOrientation.GRID -> {
                val span = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
                val column = position % span
                // Each column gives up the same width, so the cells stay equal.
                outRect.left = column * size / span
                outRect.right = size - (column + 1) * size / span
                if (position >= span) outRect.top = size
            }
        }
    }
}
