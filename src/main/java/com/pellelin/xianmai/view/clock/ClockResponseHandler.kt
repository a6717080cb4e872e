/*
 * Handles a clock request result. It toasts errMsg, reloads the clock detail into a dialog unless
 * errCode is 1, and shows the VIP dialog when a response body is present.
 */
package com.pellelin.xianmai.view.clock

import android.widget.Toast
import com.pellelin.xianmai.entity.ResponseEntity

internal class ClockResponseHandler(private val activity: ClockActivity) : (ResponseEntity<Any>) -> Unit {
    override fun invoke(it: ResponseEntity<Any>) {
        Toast.makeText(activity, it.errMsg, Toast.LENGTH_SHORT).show()
        if (it.errCode != 1) {
            activity.getClockDetail(ClockDetailDialogShower(activity))
        }
        val response = it.response
        if (response != null) {
            val map = response as Map<String, Any>
            // The level arrives as a Double and is truncated by toInt, so 2.0 becomes 2.
            val level = map["level"] as Double
            val levelName = map["levelName"] as String
            activity.showOpenVipDialog(level.toInt(), levelName)
        }
    }
}
