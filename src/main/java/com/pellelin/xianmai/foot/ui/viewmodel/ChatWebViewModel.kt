/*
 * Tracks whether the current user follows another user and exposes that status through two state
 * flows. Both checkIsMutuallyCloseUser and follow launch coroutines in viewModelScope that end in
 * getFollowState. That method asks the repository for the attention state and writes it into both
 * flows. follow first saves the fan record, then passes the response to the caller, then refreshes
 * the status. Failures are printed and swallowed, so the flows keep their previous values.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.FansSave
import com.pellelin.xianmai.foot.model.FollowState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ChatWebViewModel(
    private val repository: MomentsRepository =
        MomentsRepository(MomentsService.create())
) : ViewModel() {
    /**
     * Holds FollowState(0, "", 0) until a check succeeds; getFollowState only ever overwrites
     * attentionState.
     */
    private val _state = MutableStateFlow(FollowState(0, "", 0))
    private val _followedState = MutableStateFlow("")

    val state: StateFlow<FollowState> = _state
    fun isFollowedState(): StateFlow<String> = _followedState

    /**
     * Replaces the whole state with what the receiver lambda returns, for example {
     * copy(attentionState = x) }.
     */
    fun updateState(change: FollowState.() -> FollowState) {
        _state.value = _state.value.change()
    }



    fun checkIsMutuallyCloseUser(otherUserId: Int) {
        viewModelScope.launch {
            getFollowState(otherUserId)
        }

    }

    fun follow(
        userId: Int,
        fansUserId: Int,
        fansUserName: String,
        fansUserAvatar: String,
        onFinished: (BaseResponse<String>) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val response = repository.saveFans(
                    FansSave(
                        userId,
                        fansUserId,
                        fansUserName,
                        fansUserAvatar
                    )
                )

                try {
                    onFinished(response)
                    // Runs only after saveFans returned; if onFinished throws, this refresh is
                    // skipped and the exception is only printed.
                    getFollowState(fansUserId)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        
    }

    private suspend fun getFollowState(fansUserId: Int) {
        try {
            val res = repository.checkIsMutuallyCloseUser(
                fansUserId
            )
            // A null data field throws here and is caught below, leaving both flows unchanged.
            val followState = res.data!!
            _state.value = _state.value.copy(attentionState = followState.attentionState)
            // Mirrors the same attention value as a bare string for observers of isFollowedState.
            _followedState.value = followState.attentionState
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
