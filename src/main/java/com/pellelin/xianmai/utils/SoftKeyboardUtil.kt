/*
 * Hides the soft keyboard for an activity's window through the InputMethodManager.
 */
package com.pellelin.xianmai.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object SoftKeyboardUtil {

    fun hideSoftKeyboard(activity: Activity) {
        // The decor view supplies a window token even when nothing has focus.
        val view = activity.currentFocus ?: activity.window.decorView
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
