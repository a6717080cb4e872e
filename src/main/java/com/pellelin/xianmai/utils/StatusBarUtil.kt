/*
 * Sets an activity's status bar to a colour resource, drawing the bar itself.
 */
package com.pellelin.xianmai.utils

import android.app.Activity
import android.view.WindowManager
import androidx.core.content.ContextCompat

object StatusBarUtil {

    /** Colours the status bar with the colour resource [colorId]. */
    fun setStatusBarColor(activity: Activity, colorId: Int) {
        val window = activity.window
        // Translucent status is cleared and system bar backgrounds are enabled because the window
        // only paints statusBarColor with both settings.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorId)
    }
}
