/*
 * Fetches community group messages by passing a caller-built string map to PhoneManagerApi and
 * returning the parsed response.
 */
package com.pellelin.xianmai.foot.ui.group

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.foot.model.MessageVoData
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun fetchCommunityGroupMessage(map: Map<String, String>): PMApiResponse<MessageVoData> {
    // This is the same per-call Retrofit setup as the other fetchers: a shared OkHttp client with
    // Gson decoding.
    val api = Retrofit.Builder()
        .client(OkHttpManager.instance)
        .baseUrl("http://api.service.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(PhoneManagerApi::class.java)
    // The map is forwarded unchanged, so callers choose every key and value.
    return api.queryCommunityGroupMessage(map)
}
