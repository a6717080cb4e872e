/*
 * Opens a ClockActivity.ClockDialogFragment for the given ClockDetail on the activity's
 * supportFragmentManager, for use wherever a (ClockDetail) -> Unit callback is expected.
 */
package com.pellelin.xianmai.view.clock

import com.pellelin.xianmai.entity.my.ClockDetail

internal class ClockDetailDialogShower(private val activity: ClockActivity) :
    (ClockDetail) -> Unit {
    override fun invoke(it: ClockDetail) {
        ClockActivity.ClockDialogFragment(it).show(
            activity.supportFragmentManager,
            "ClockDialogFragment"
        )
    }
}
