/*
 * A click action that asks the activity to show like data for the given moment.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.Moment

class ShowLikeDataClick(private val activity: MomentDetailActivity, private val moment: Moment) : () -> Unit {
    override fun invoke() {
        activity.showMomentLikeData(moment)
    }
}
