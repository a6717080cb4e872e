/*
 * Builds the feed ViewModels and hands each one the same repository. Only MomentFootViewModel gets
 * the optional condition, id, type and userId values. The checks run in order, and the first match
 * wins.
 */
package com.pellelin.xianmai.foot.ui.viewmodel

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

import com.pellelin.xianmai.foot.data.MomentsRepository

class ViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val repository: MomentsRepository,
    private val condition: Int? = null,
    private val id: Int? = null,
    private val type: Int? = null,
    private val userId: Int? = null
) : AbstractSavedStateViewModelFactory(owner, null) {

    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // isAssignableFrom also accepts supertypes, so a request for plain ViewModel is answered
        // here with a MomentFootViewModel.
        if (modelClass.isAssignableFrom(MomentFootViewModel::class.java)) {
            return MomentFootViewModel(repository, condition, id, type, userId) as T
        } else if (modelClass.isAssignableFrom(MomentVideoViewModel::class.java)) {
            return MomentVideoViewModel(repository) as T
        } else if (modelClass.isAssignableFrom(GroupViewModel::class.java)) {
            return GroupViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }

}
