/*
 * Holds state shared by the main screen: a badge count and a publish flag as StateFlows, plus
 * loading of the user's conversations. getChatList reads them from the local database off the main
 * thread and then writes them into GoEasyConfig.chatList. The publish flag is only ever set to
 * true here.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.foot.data.MessageDao
import com.pellelin.xianmai.foot.model.ConversationEntity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(application: Application) : AndroidViewModel(application) {

    private val _badgeNumber = MutableStateFlow(0)
    val badgeNumber: StateFlow<Int> = _badgeNumber

    private val _publishState = MutableStateFlow(false)
    val publishState: StateFlow<Boolean> = _publishState

    /**
     * The DAO is fetched once per ViewModel instance and reused by every getChatList call.
     */
    private val messageDao = MessageDao.getDateBase(application).messageDao()

    fun getChatList(userId: String) {
        viewModelScope.launch {
            var list = listOf<ConversationEntity>()
            try {
                // The query runs on the IO dispatcher. The assignment after the try then resumes
                // in viewModelScope's main dispatcher.
                list = withContext(Dispatchers.IO) {
                    messageDao.findConversationsByUserId(userId)
                }
            } catch (e: Exception) {
                Log.e("MainViewModel", "Failed to load conversations", e)
                return@launch
            }
            // Runs only when the query succeeds, replacing any previous chat list.
            GoEasyConfig.chatList.value = list
        }
    }

    fun setPublishSuccess() {
        _publishState.value = true
    }

    fun setBadgeNumber(count: Int) {
        _badgeNumber.value = count
    }

    /**
     * This returns the current value once, without observing later changes.
     */
    fun getCurrentBadgeNumber(): Int {
        return _badgeNumber.value
    }
}
