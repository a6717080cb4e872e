/*
 * Listens to every global layout of the activity's content child and measures the visible window
 * frame. When that height changes, a drop of more than a quarter of the root view's height is
 * reported as keyboard shown, and anything less as hidden. Only changes are reported, and each set
 * call replaces the single listener.
 */
package com.pellelin.xianmai.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout

/**
 * Tells when the soft keyboard opens and closes, from how much of the window the content view
 * still gets.
 */
class KeyboardStateObserver private constructor(activity: Activity) {

    private val mChildOfContent: View
    /**
     * Starts at 0, so the first layout with a real frame always counts as a change and reports a
     * state at once.
     */
    private var usableHeightPrevious = 0
    private var listener: OnKeyboardVisibilityListener? = null

    init {
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        mChildOfContent = content.getChildAt(0)
        mChildOfContent.viewTreeObserver.addOnGlobalLayoutListener { possiblyResizeChildOfContent() }
    }

    fun setKeyboardVisibilityListener(listener: OnKeyboardVisibilityListener) {
        this.listener = listener
    }

    private fun possiblyResizeChildOfContent() {
        val usableHeightNow = computeUsableHeight()
        if (usableHeightNow != usableHeightPrevious) {
            val usableHeightSansKeyboard = mChildOfContent.rootView.height
            val heightDifference = usableHeightSansKeyboard - usableHeightNow
            // With a 2000 px root, a visible height of 1200 px gives a difference of 800, above
            // 500, so the keyboard counts as shown.
            if (heightDifference > usableHeightSansKeyboard / 4) {
                listener?.onKeyboardShow()
            } else {
                listener?.onKeyboardHide()
            }
            usableHeightPrevious = usableHeightNow
        }
    }

    private fun computeUsableHeight(): Int {
        val r = Rect()
        mChildOfContent.getWindowVisibleDisplayFrame(r)
        return r.bottom - r.top
    }

    interface OnKeyboardVisibilityListener {
        fun onKeyboardShow()

        fun onKeyboardHide()
    }

    companion object {
        /** Call after setContentView. */
        fun getKeyboardStateObserver(activity: Activity): KeyboardStateObserver = KeyboardStateObserver(activity)
    }
}
