/*
 * Fetches the community groups the user has joined through PhoneManagerApi and returns the parsed
 * PMApiResponse.
 */
package com.pellelin.xianmai.foot.ui.group

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.entity.CommunityGroup
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun fetchJoinedCommunityGroups(): PMApiResponse<CommunityGroup> {
    // A new Retrofit instance and API proxy are built on every call, reusing the shared
    // OkHttpManager client, with Gson decoding the JSON body.
    val api = Retrofit.Builder()
        .client(OkHttpManager.instance)
        .baseUrl("http://api.service.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PhoneManagerApi::class.java)
    // No argument is sent with this request.
    return api.queryUserJoinCommunityGroupByUserId()
}
