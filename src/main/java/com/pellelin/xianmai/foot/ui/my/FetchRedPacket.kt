/*
 * Builds a Retrofit service over the shared OkHttp client, using Gson to convert responses, and
 * fetches the user's packet record through a single API call.
 */
package com.pellelin.xianmai.foot.ui.my

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.entity.pm.UserPacketRecord
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun fetchRedPacket(): PMApiResponse<UserPacketRecord> {
    // Retrofit and the service proxy are rebuilt on every call, so nothing is cached between
    // requests.
    val api = Retrofit.Builder()
        .client(OkHttpManager.getInstance())
        .baseUrl("http://api.app.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PhoneManagerApi::class.java)
    // Nothing here catches failures, so any error from the call reaches the caller.
    return api.myRedPacket1()
}
