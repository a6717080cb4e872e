/*
 * Behaves like ShowLikeDataClick: when invoked, it has the activity show like data for the given
 * moment.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.Moment

class ShowLikeDataClickAlt(private val activity: MomentDetailActivity, private val moment: Moment) : () -> Unit {
    override fun invoke() {
        activity.showMomentLikeData(moment)
    }
}
