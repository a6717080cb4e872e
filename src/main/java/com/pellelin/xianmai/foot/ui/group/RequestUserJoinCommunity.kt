/*
 * Builds a Retrofit client on OkHttpManager.getInstance() with Gson conversion and an RxJava2 call
 * adapter, then makes insertUserJoinCommunity with the given map as a suspend call. A new Retrofit
 * instance and service proxy are created on every call.
 */
package com.pellelin.xianmai.foot.ui.group

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun requestUserJoinCommunity(map: Map<String, String>): PMApiResponse<String> {
    return Retrofit.Builder()
        .client(OkHttpManager.getInstance())
        .baseUrl("http://api.service.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PhoneManagerApi::class.java)
        .insertUserJoinCommunity(map)
}
