/*
 * Loads topic lists through the repository and exposes them to the UI as a StateFlow. Both loaders
 * run in viewModelScope, so they are cancelled when the ViewModel is cleared. Both also write the
 * same state, so the screen shows whichever response arrives last.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.Topic

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class TopicViewModel(
    private val repository: MomentsRepository = MomentsRepository(MomentsService.create())
) : ViewModel() {

    /**
     * Starts empty, so collectors get an empty list before any load finishes.
     */
    private val _hotTopicListState = MutableStateFlow<List<Topic>>(emptyList())

    val hotTopicListState: StateFlow<List<Topic>> = _hotTopicListState

    fun getTopicList() {
        viewModelScope.launch {
            try {
                val topicList = repository.selectHotTopic()
                // A response with null data clears the list instead of keeping the old one.
                _hotTopicListState.value = topicList.data ?: emptyList()
            } catch (e: Exception) {
                // a failed request keeps the current list
            }
        }
    }

    fun getMyTopicList() {
        viewModelScope.launch {
            try {
                val topicList = repository.selectMyTopic()
                _hotTopicListState.value = topicList.data ?: emptyList()
            } catch (e: Exception) {
                // a failed request keeps the current list
            }
        }
    }
}
