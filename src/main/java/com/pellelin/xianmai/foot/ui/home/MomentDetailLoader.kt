/*
 * Asks the activity's view model to fetch the details for the activity's id.
 */
package com.pellelin.xianmai.foot.ui.home

class MomentDetailLoader(private val activity: MomentDetailActivity) {
    fun load() {
        activity.momentDetailViewModel.getMomentDetail(activity.id)
    }
}
