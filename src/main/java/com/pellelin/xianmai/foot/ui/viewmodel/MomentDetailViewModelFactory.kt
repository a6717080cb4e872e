/*
 * Builds a MomentDetailViewModel for a given moment id. Its repository defaults to one backed by
 * MomentsService.create().
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository

class MomentDetailViewModelFactory(
    private val momentId: Int,
    private val repository: MomentsRepository=MomentsRepository(MomentsService.create())
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // modelClass is not inspected, so the result is always a MomentDetailViewModel cast to T.
        return MomentDetailViewModel(momentId, repository) as T
    }
}
