/*
 * getItemOffsets reserves divider space to the right of and below each cell, and onDraw paints the
 * drawable into that space. Both use the same last-column and last-row tests, built from the
 * layout position, the span count and the adapter's item count. The drawable's intrinsic size sets
 * the space. A drawable with no intrinsic size reports -1, which counts as zero.
 */
package com.pellelin.xianmai.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Draws the drawable [drawableId] between the cells of a grid: below every row but the last and
 * right of every column but the last.
 */
class DividerGridItemDecoration(context: Context, drawableId: Int) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = ContextCompat.getDrawable(context, drawableId)!!

    private val dividerWidth get() = divider.intrinsicWidth.coerceAtLeast(0)
    private val dividerHeight get() = divider.intrinsicHeight.coerceAtLeast(0)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val spanCount = spanCount(parent)
            val itemCount = parent.adapter?.itemCount ?: 0
            val position = params.viewLayoutPosition
            // Position 5 with 3 spans gives 6 % 3 == 0, so it is in the last column.
            val lastColumn = (position + 1) % spanCount == 0
            // The last row holds the final itemCount % spanCount cells, or a full row when that is
            // zero: 7 items and 3 spans leave only position 6; 6 items give positions 3 to 5.
            val lastRow = position >= itemCount - (itemCount % spanCount).let { if (it == 0) spanCount else it }
            // Below the cell, across its width and the divider beside it.
            var left = child.left - params.leftMargin
            // Outside the last column, the horizontal divider extends across the vertical
            // divider's width and fills the corner where the two meet.
            var right = child.right + params.rightMargin + if (lastColumn) 0 else dividerWidth
            var top = child.bottom + params.bottomMargin
            if (!lastRow) {
                divider.setBounds(left, top, right, top + dividerHeight)
                divider.draw(c)
            }
            // Right of the cell, down its height.
            top = child.top - params.topMargin
            val bottom = child.bottom + params.bottomMargin
            left = child.right + params.rightMargin
            right = left + dividerWidth
            if (!lastColumn) {
                divider.setBounds(left, top, right, bottom)
                divider.draw(c)
            }
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition
        val spanCount = spanCount(parent)
        val childCount = parent.adapter?.itemCount ?: 0
        val lastColumn = (position + 1) % spanCount == 0
        val lastRow = position >= childCount - (childCount % spanCount).let { if (it == 0) spanCount else it }
        // Only the right and bottom offsets are set, matching where onDraw paints.
        outRect.set(0, 0, if (lastColumn) 0 else dividerWidth, if (lastRow) 0 else dividerHeight)
    }

    /**
     * Any other layout manager counts as one column, so each cell is in the last column and only
     * horizontal dividers appear.
     */
    private fun spanCount(parent: RecyclerView): Int = when (val manager = parent.layoutManager) {
        is GridLayoutManager -> manager.spanCount
        is StaggeredGridLayoutManager -> manager.spanCount
        else -> 1
    }
}
