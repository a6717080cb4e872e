/*
 * Fetches the provider list for Constants.ADDRESS once, from init on viewModelScope, and publishes
 * it through a StateFlow that starts as an empty list. The list is set only when errCode is 0, and
 * a null response becomes an empty list. Any other code, or a thrown exception, leaves the current
 * value.
 */
package com.pellelin.xianmai.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.entity.home.ThirdPartyProvider
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The third-party providers of the chosen city, loaded once when the screen opens.
 */
class ThirdPartyProviderViewModel : ViewModel() {

    private val _data = MutableStateFlow<List<ThirdPartyProvider>>(emptyList())
    val data: StateFlow<List<ThirdPartyProvider>> = _data

    init {
        // The request runs in viewModelScope, so it is cancelled along with the scope when the
        // ViewModel is cleared.
        viewModelScope.launch {
            try {
                val entity = RetrofitHelper.getService(HomeService::class.java).getThirdPartyProviderList(Constants.ADDRESS)
                if (entity.errCode == 0) _data.value = entity.response ?: emptyList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
