/*
 * A click action that asks the activity to show the collect state of the given moment.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.Moment

class ShowCollectStateClick(private val activity: MomentDetailActivity, private val moment: Moment) : () -> Unit {
    override fun invoke() {
        activity.showMomentCollectState(moment)
    }
}
