/*
 * Builds the objects a screen needs to create its ViewModels. Every call to
 * provideViewModelFactory makes a new MomentsService client, wraps it in a new MomentsRepository,
 * and passes that to ViewModelFactory together with the owner and the optional ids.
 */
package com.pellelin.xianmai.foot

import androidx.lifecycle.ViewModelProvider
import androidx.savedstate.SavedStateRegistryOwner

import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.ui.viewmodel.ViewModelFactory

/**
 * 注入工具类
 */
object Injection {

    /**
     * Nothing is cached, so each factory gets its own OkHttp client and Retrofit proxy rather than
     * sharing one.
     */
    private fun provideGithubRepository(): MomentsRepository {
        return MomentsRepository(MomentsService.create())
    }

    fun provideViewModelFactory(
        owner: SavedStateRegistryOwner,
        condition: Int? = null,
        id: Int? = null,
        type: Int? = null,
        userId: Int? = null
    ): ViewModelProvider.Factory {
        return ViewModelFactory(
            owner,
            provideGithubRepository(),
            condition,
            id,
            type,
            userId
        )
    }

}
