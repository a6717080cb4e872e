/*
 * Uploads a file and publishes the returned URL as state, sends error text as one-off messages,
 * saves moments and works out a maximum play number from the user's level. Each call runs in
 * viewModelScope and is cancelled when the view model is cleared.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.Moment
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PublishViewModel(
    private val repository: MomentsRepository = MomentsRepository(MomentsService.create())
): ViewModel() {
    private var _url = MutableStateFlow("")
    val url: StateFlow<String> = _url

    /**
     * No replay: a message emitted while nothing collects is dropped.
     */
    private var _message = MutableSharedFlow<String>()
    val message: SharedFlow<String> = _message

    fun uploadFile(filePath: String) {
        viewModelScope.launch {
            try {
                val response = repository.uploadFile(filePath)
                // A 500 still falls through to the next line, so the URL is set from data, or to
                // "" if data is null.
                if (response.code == 500) {
                    _message.emit(response.message)
                }
                _url.value = response.data ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                _message.emit(e.message ?: e.toString())
            }
        }
    }

    fun savaMoment(moment: Moment, onFinished: (BaseResponse<String>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = repository.saveMoment(moment)
                onFinished(response)
            } catch (e: Exception) {
                e.printStackTrace()
                // Exceptions become a 500 response carrying the exception text, so onFinished runs
                // on success and failure alike.
                onFinished(BaseResponse(500, e.message ?: e.toString(), null))
            }
        }
    }

    fun getMaxPlayNumber(
        onResponse: (String) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val user = repository.queryUserById().data
                // A null user fails this check, and the !! below then throws, so onResponse is
                // never called; level 0 uses the server value, or "0" if that is null.
                if (user?.userLevel == 0) {
                    onResponse(repository.getMaxPlayNumber().data?:"0")
                } else {
                    // Fixed values per level, e.g. level 3 gives "301"; a level outside 1 to 5
                    // matches no branch and onResponse is not called.
                    when(user!!.userLevel) {
                        1 ->onResponse("101")
                        2 ->onResponse("201")
                        3 ->onResponse("301")
                        4 ->onResponse("501")
                        5 ->onResponse("801")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
