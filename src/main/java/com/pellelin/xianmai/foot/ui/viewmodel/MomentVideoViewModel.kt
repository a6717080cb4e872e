/*
 * Serves a paged stream of video moments from the repository and sends praise and cancel-praise
 * requests in coroutines that return the server response through a callback. Errors are only
 * printed.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.Moment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class MomentVideoViewModel(
    private val repository: MomentsRepository
): ViewModel() {
    /**
     * Built at construction, so getMoments runs once per view model; cachedIn keeps loaded pages
     * in viewModelScope so a collector that resubscribes reuses them instead of reloading.
     */
    val pagingDataFlow = getAllMoment(MomentsService.MomentType.VIDEO).cachedIn(viewModelScope)

    private fun getAllMoment(momentType: MomentsService.MomentType): Flow<PagingData<Moment>> {
       return repository.getMoments(momentType)
    }

    fun praise(
        id:Int,
        moment: Int,
        type:Int,
        onFinished:(BaseResponse<*>)-> Unit
    ) {
        viewModelScope.launch {
            try {
                val response = repository.praise(id, moment, type)
                onFinished(response)
            } catch (e: Exception) {
                // On any exception onFinished is never called, so callers get no signal that the
                // request failed.
                e.printStackTrace()
            }
        }
    }

    fun unPraise(
        id:Int,
        type:Int,
        onFinished: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val response = repository.cancelPraise(id, type)
                onFinished(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
