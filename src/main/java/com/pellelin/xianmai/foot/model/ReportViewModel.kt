/*
 * Holds the state for a moment-report screen: report reasons loaded once at creation, and the URL
 * of the last uploaded file, both exposed as read-only flows. Sending a report returns its
 * response through a callback instead. Every call runs in the view model's scope, so it is
 * cancelled when the view model is cleared.
 */
package com.pellelin.xianmai.foot.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ReportViewModel(
    private val repository: MomentsRepository = MomentsRepository(
        MomentsService.create()
    ),
) : ViewModel() {
    private val _reportReasonList: MutableStateFlow<List<ReportReason>> =
        MutableStateFlow(emptyList())
    val reportReasonList: StateFlow<List<ReportReason>> = _reportReasonList

    private val _url: MutableStateFlow<String> = MutableStateFlow("")
    val url: StateFlow<String> = _url

    init {
        getReasonList()
    }

    private fun getReasonList() {
        viewModelScope.launch {
            try {
                val res = repository.getReportReasons()
                // A null data payload becomes an empty list, so observers never see null.
                _reportReasonList.value = res.data ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun report(body: MomentReportDto, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                val repReport = repository.reportMoment(body)
                // The callback runs only on success; if the call throws, it is never invoked.
                onFinished(repReport)
            } catch (_: Exception) {
            }
        }
    }

    fun uploadFile(filePath: String) {
        viewModelScope.launch {
            try {
                val res = repository.uploadFile(filePath)
                // If the response has no data, the URL becomes empty, replacing any earlier value.
                _url.value = res.data ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
