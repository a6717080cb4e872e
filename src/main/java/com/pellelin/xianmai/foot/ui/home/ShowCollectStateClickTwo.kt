/*
 * Behaves like ShowCollectStateClick: when invoked, it has the activity show the given moment's
 * collect state.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.Moment

class ShowCollectStateClickTwo(private val activity: MomentDetailActivity, private val moment: Moment) : () -> Unit {
    override fun invoke() {
        activity.showMomentCollectState(moment)
    }
}
