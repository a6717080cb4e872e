/*
 * Holds the profile screen's user and last upload address as state flows and fills them from the
 * repository in coroutines on the ViewModel's scope, so unfinished calls are cancelled when it is
 * cleared. Each call is launched on its own, with no ordering between them. Errors are only
 * printed and never reach the screen.
 */
package com.pellelin.xianmai.foot.ui.my

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.User
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads and edits the logged-in user's profile.
 */
class UpdateUserViewModel(
    private val repository: MomentsRepository = MomentsRepository(MomentsService.create())
) : ViewModel() {

    /**
     * Null until a query returns a user; a response without data leaves the previous user in
     * place.
     */
    private val _userState = MutableStateFlow<User?>(null)
    val userState: StateFlow<User?> = _userState

    private val _url = MutableStateFlow("")

    /**
     * The address of the last uploaded file; empty until an upload returns one.
     */
    val url: StateFlow<String> = _url

    fun queryUserById() {
        viewModelScope.launch {
            try {
                // The StateFlow skips an equal value, so re-querying an unchanged user does not
                // notify collectors again.
                repository.queryUserById().data?.let {
                    _userState.value = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * onFinished gets the server's answer whatever its code; a failed request calls nothing.
     */
    fun updateUserById(body: Map<String, String>, onFinished: (BaseResponse<String?>) -> Unit) {
        viewModelScope.launch {
            try {
                onFinished(repository.updateUserById(body))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadFile(filePath: String) {
        viewModelScope.launch {
            try {
                // A response with no data resets the address to empty, while a thrown error keeps
                // the previous address.
                _url.value = repository.uploadFile(filePath).data ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
