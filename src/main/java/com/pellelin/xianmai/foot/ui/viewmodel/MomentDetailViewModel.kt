/*
 * Holds the state and actions behind one moment's detail screen. The moment itself is loaded on
 * request into a StateFlow of UiState. Its comments come as a paged flow that is built once and
 * cached in viewModelScope. Each action launches a coroutine, calls the repository and hands the
 * response to a caller-supplied callback. If the call throws, the exception is caught and the
 * callback is not invoked. A comment draft is kept separately in commentBodyState. After each
 * successful comment, a task record is reported.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.pellelin.xianmai.entity.weixin.WeiXinPayRsp
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.FansSave
import com.pellelin.xianmai.foot.model.ForumDTO
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.model.MomentComment
import com.pellelin.xianmai.foot.model.MomentCommentDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The constructor's momentId is used only to build the comment paging flow. getMomentDetail and
 * the other actions take their ids as arguments instead.
 */
class MomentDetailViewModel(momentId: Int, private val repository: MomentsRepository) : ViewModel() {

    private val _state = MutableStateFlow(UiState())
    /**
     * momentId = 0 and type = 0 are placeholders until setCommentBody is called.
     */
    private val _commentBodyState = MutableStateFlow(
        MomentCommentDto(content = "", momentId = 0, type = 0)
    )
    /**
     * UI code collects this to receive the moment once getMomentDetail has finished.
     */
    var state: StateFlow<UiState> = _state
    val commentBodyState: StateFlow<MomentCommentDto> = _commentBodyState

    /**
     * Built once at construction. cachedIn keeps the loaded pages in viewModelScope, so a new
     * collector reuses them rather than restarting paging from the first page.
     */
    val stateFlow: Flow<PagingData<MomentComment>> = getMomentComment(momentId).cachedIn(viewModelScope)

    private fun getMomentComment(id:Int): Flow<PagingData<MomentComment>> = repository.selectMomentComment(id)

    fun getMomentDetail(id: Int) {
        viewModelScope.launch {
            try {
                val newMoment = repository.selectMomentDetail(id).data
                // copy replaces only moment. On failure the catch below leaves the previously
                // loaded moment in place.
                _state.value = _state.value.copy(moment = newMoment)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun payWithWeiXin(momentId: Int, payMoney: Double,
        type: Int = 1,onFinished:(WeiXinPayRsp) -> Unit) {
        viewModelScope.launch {
            try {
                // All values are sent as strings. For example, momentId 12, payMoney 9.9 and the
                // default type 1 give {"momentId":"12","payMoney":"9.9","type":"1"}, and a
                // payMoney of 10.0 is sent as "10.0".
                val st = mapOf(
                    "momentId" to "$momentId",
                    "payMoney" to "$payMoney",
                    "type" to "$type"
                )
                // onFinished runs only when the response data is non-null. Null data or a thrown
                // exception leaves the caller without any callback.
                repository.payWithWeiXin(st).data?.let {
                    onFinished(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    //设置评论数据
    fun setCommentBody(
        content: String, firstCommentId: Int? = null,
        momentId: Int, replyCommentId: Int? = null, type: Int
    ) {
        // Every listed field is overwritten, so omitted ids fall back to null and clear any
        // earlier reply target. Other fields of the DTO keep their values through copy.
        _commentBodyState.value =
            _commentBodyState.value.copy(
                content = content,
                firstCommentId = firstCommentId,
                momentId = momentId,
                replyCommentId = replyCommentId,
                type = type
            )
    }

    fun comment(
        content: String, firstCommentId: Int? = null,
        momentId: Int, replyCommentId: Int? = null, type: Int,
        onFinished: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                // The DTO is built from the arguments, not from commentBodyState. A draft set
                // through setCommentBody reaches the server only if the caller passes its values
                // here.
                val baseResponse = repository.commentMoment(
                    MomentCommentDto(
                        content = content,
                        firstCommentId = firstCommentId,
                        momentId = momentId,
                        replyCommentId = replyCommentId,
                        type = type
                    )
                )
                onFinished(baseResponse)
                // Runs only after commentMoment returned and onFinished completed. If either
                // throws, the outer catch skips this step. Its own failures are caught inside, so
                // they never reach that catch.
                saveUserDoTaskRecord()
            } catch (e: Exception) {
                // failures are ignored silently
            }
        }
    }

    fun follow(
        userId: Int, fansUserId: Int, fansUserName: String,
        fansAvatar: String, onFinished: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val fansId = repository.saveFans(
                    FansSave(
                        userId = userId,
                        fansUserId = fansUserId,
                        fansUserName = fansUserName,
                        fansUserAvatar = fansAvatar
                    )
                )
                onFinished(fansId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun unfollow(fansUserId: Int, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                onFinished(repository.unFollowFans(fansUserId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun praise(id: Int, moment: Int, type: Int, onFinished: (BaseResponse<*>) -> Unit) {
        viewModelScope.launch {
            try {
                onFinished(repository.praise(id, moment, type))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun unPraise(id: Int, type: Int, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                onFinished(repository.cancelPraise(id, type))
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    fun collect(momentId: Int, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                onFinished(repository.collectMoment(momentId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun unCollect(momentId: Int, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                onFinished(repository.cancelCollectMoment(momentId))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * No callback is taken, so the caller learns nothing about success or failure.
     */
    fun keepNum(forumDTO: ForumDTO) {
        viewModelScope.launch {
            try {
                repository.keepNum(forumDTO)
            } catch (e: Exception) {
                // failures are ignored silently
            }
        }
    }

    private suspend fun saveUserDoTaskRecord() {
        val paramsMap = mapOf(
            "taskType" to "comment",
            "userId" to Constants.userId
        )
        try {
            // Uses a new repository built from MomentsService.create(), not the injected one.
            // Constants.userId is read at the moment of the call.
            MomentsRepository(MomentsService.create()).saveUserDoTaskRecord(paramsMap)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * moment stays null until getMomentDetail succeeds.
     */
    data class UiState(
        val moment: Moment? = null
    )
}
