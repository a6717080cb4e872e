/*
 * Reserves space after each child in getItemOffsets and paints the divider drawable in onDraw:
 * below the child when the orientation is vertical, to its right when horizontal. Both methods
 * take the divider's intrinsic size clamped at zero. Every attached child gets a divider,
 * including the last one.
 */
package com.pellelin.xianmai.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Divider lines of a list drawn with the drawable [drawableId]: with [orientation]
 * LinearLayoutManager.VERTICAL a line below each item, with HORIZONTAL a line right of each item.
 * A grid takes one of each.
 */
class RecycleViewDivider(context: Context, private val orientation: Int, drawableId: Int) : RecyclerView.ItemDecoration() {

    /**
     * The !! throws at construction when the id gives no drawable.
     */
    private val divider: Drawable = ContextCompat.getDrawable(context, drawableId)!!

    init {
        // Any other value makes construction fail with IllegalArgumentException.
        require(orientation == LinearLayoutManager.VERTICAL || orientation == LinearLayoutManager.HORIZONTAL) {
            "orientation must be LinearLayoutManager.VERTICAL or HORIZONTAL"
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Drawables with no intrinsic size report -1, and coerceAtLeast(0) turns that into no
            // gap.
            outRect.set(0, 0, 0, divider.intrinsicHeight.coerceAtLeast(0))
        } else {
            outRect.set(0, 0, divider.intrinsicWidth.coerceAtLeast(0), 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Only children currently attached are visited, so items off screen draw nothing.
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider starts past the child's margin. Example: bottom 200, bottomMargin 10
                // and intrinsic height 2 give bounds from 210 to 212.
                val top = child.bottom + params.bottomMargin
                divider.setBounds(child.left, top, child.right, top + divider.intrinsicHeight.coerceAtLeast(0))
            } else {
                val left = child.right + params.rightMargin
                divider.setBounds(left, child.top, left + divider.intrinsicWidth.coerceAtLeast(0), child.bottom)
            }
            divider.draw(c)
        }
    }
}
