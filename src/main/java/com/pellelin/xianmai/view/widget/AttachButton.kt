/*
 * Handles each touch gesture itself. ACTION_DOWN records the raw touch point. ACTION_MOVE moves
 * the view by the raw delta once the touch passes the slop. ACTION_UP either animates the view to
 * a side edge or calls performClick. lastX, lastY and dragged carry state between the events of
 * one gesture.
 */
package com.pellelin.xianmai.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.abs

/**
 * A floating button that can be dragged around its parent and, when let go, slides to the nearer
 * side edge. A touch that doesn't move is a click.
 */
class AttachButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var lastX = 0f
    private var lastY = 0f
    private var dragged = false
    private val touchSlop = android.view.ViewConfiguration.get(context).scaledTouchSlop

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Without a View parent there are no bounds to clamp to, so default handling is used.
        val parentView = parent as? View ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                dragged = false
                isPressed = true
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // Small moves before a drag starts are swallowed so the touch can still be a
                // click; lastX is left unchanged, so slop is measured from the down point.
                if (!dragged && abs(dx) < touchSlop && abs(dy) < touchSlop) return true
                dragged = true
                // Keeps the view inside the parent: a parent 1080 wide and a button 200 wide keep
                // x in 0..880, and coerceAtLeast avoids an inverted range when the button is
                // wider.
                x = (x + dx).coerceIn(0f, (parentView.width - width).toFloat().coerceAtLeast(0f))
                y = (y + dy).coerceIn(0f, (parentView.height - height).toFloat().coerceAtLeast(0f))
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                isPressed = false
                if (dragged) {
                    // The button's centre picks the side: x 500 and width 200 give 600, which is
                    // not below 540 in a 1080 parent, so it slides to 880.
                    val toLeft = x + width / 2f < parentView.width / 2f
                    animate().x(if (toLeft) 0f else (parentView.width - width).toFloat()).setDuration(200).start()
                } else {
                    performClick()
                }
            }
            MotionEvent.ACTION_CANCEL -> isPressed = false
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
