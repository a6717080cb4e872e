/*
 * Loads the coin task list into a state flow as soon as the view model is created, and lets the UI
 * reload the list or claim a task's award. Each call runs in viewModelScope against the
 * repository. A null data field becomes an empty list. Any exception is printed while the list
 * keeps its last value.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pellelin.xianmai.entity.AwardVo
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.CoinTask

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CoinTaskViewModel(
    private val repository: MomentsRepository =
        MomentsRepository(MomentsService.create())
) : ViewModel() {
    private val _list = MutableStateFlow<List<CoinTask>>(listOf())
    private val _sign = MutableStateFlow("")

    init {
        queryTaskList()
    }

    /**
     * Read-only view of the same flow that the queries write to.
     */
    val list: StateFlow<List<CoinTask>> get() = _list

    private fun queryTaskList() {
        viewModelScope.launch {
            try {
                val list = repository.queryTaskList().data ?: listOf()
                _list.value = list
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Public reload that runs the same query as the private loader started from init.
     */
    fun queryTask() {
        viewModelScope.launch {
            try {
                val list = repository.queryTaskList().data ?: listOf()
                _list.value = list
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun receiveAward(taskId: Int, resp: (BaseResponse<AwardVo>) -> Unit) {
        viewModelScope.launch {
            try {
                val res = repository.receiveAward(taskId)
                // Invoked only after receiveAward returns; if the request throws, resp is never
                // called.
                resp(res)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}
