/*
 * Takes only the moment from each view model UI state and passes it to the activity for binding.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.ui.viewmodel.MomentDetailViewModel

class MomentStateBinder(private val activity: MomentDetailActivity) {
    fun bind(state: MomentDetailViewModel.UiState) {
        activity.bindMomentData(state.moment)
    }
}
