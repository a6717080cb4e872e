/*
 * Exposes a user's number record and user profile to the UI as StateFlows that start as null and
 * are filled by coroutines in viewModelScope. Both lookups go through the MomentsRepository. When
 * the profile lookup returns no data, a fallback fetches user info over an RxJava call, exchanges
 * it for a token at a second service, stores that token and then queries the profile again.
 * Failures at each stage are only printed, so the previous state stays in place.
 */
package com.pellelin.xianmai.foot.ui.my

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.User
import com.pellelin.xianmai.foot.model.UserNumber
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Defaults to a repository over MomentsService.create(), so callers can pass in another one.
 */
class MyViewModel(
    private val repository: MomentsRepository = MomentsRepository(MomentsService.create())
) : ViewModel() {

    /**
     * The mutable flows are written only inside this class; observers collect the read-only views
     * below.
     */
    private val _userNumberState = MutableStateFlow<UserNumber?>(null)
    private val _userState = MutableStateFlow<User?>(null)

    val userNumberState: StateFlow<UserNumber?>
        get() = _userNumberState

    val userState: StateFlow<User?>
        get() = _userState


    fun selectUserNumber(userId: Int) {
        viewModelScope.launch {
            try {
                val result = repository.selectNumberByUserId(userId)

                // A null payload is skipped, so the previous number stays visible instead of being
                // reset.
                result.data?.let {
                    _userNumberState.value = it
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 根据用户id查询用户
     */
    fun queryUserById() {
        viewModelScope.launch {
            try {
                val data = repository.queryUserById().data
                data?.let {
                    _userState.value = it
                }
                // data 为空时，请求旧的用户信息，再用它换取新的 token 后重新查询
                if (data == null) {
                    val map = mutableMapOf<String, String>().apply {
                        put("user_id", com.pellelin.xianmai.foot.api.Constants.userId)
                        Log.d("TAG4", get("user_id").toString())
                        // The sign is computed from the map while it holds only user_id and is
                        // added afterwards, so it never covers itself.
                        put("sign", GetSign.getSign(this))
                    }
                    RetrofitHelper.getService(UserService::class.java).getUserInfo(
                        map
                    ).async().subscribe({ responseEntity ->
                        val response = responseEntity.response
                        // 请求到旧用户信息，根据旧用户信息去请求新的用户信息
                        val params = mutableMapOf<String, String>().apply {
                            put("type", "2")
                            put("userName", response.user_name)
                            put("userId", response.user_id.toString())
                        }

                        // Each token request builds a new Retrofit instance on the shared OkHttp
                        // client, with RxJava2 and Gson factories.
                        Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.health-app.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(PhoneManagerApi::class.java)
                            .getUserToken(params).successHandler {
                                // The new token goes into Constants.TOKEN, or an empty string if
                                // the response has none, and is persisted in MMKV under "token" so
                                // it survives restarts.
                                Constants.TOKEN = it.data ?: ""
                                MMKV.defaultMMKV().encode("token", it.data)
                                viewModelScope.launch {
                                    try {
                                        // Unlike the first query, this result is assigned even
                                        // when it is null.
                                        _userState.value = repository.queryUserById().data
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                    }, { it.printStackTrace() })
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
