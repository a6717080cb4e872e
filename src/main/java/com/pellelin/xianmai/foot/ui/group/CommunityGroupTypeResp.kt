/*
 * Fetches the community groups arranged by type, decoded as a list of CommunityGroupByType inside
 * a PMApiResponse.
 */
package com.pellelin.xianmai.foot.ui.group

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.entity.CommunityGroupByType
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun fetchCommunityGroupTypes(): PMApiResponse<List<CommunityGroupByType>> {
    // Retrofit is rebuilt on each call around the shared OkHttpManager client, with Gson turning
    // the body into the typed response.
    val api = Retrofit.Builder()
        .client(OkHttpManager.instance)
        .baseUrl("http://api.service.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PhoneManagerApi::class.java)
    // The request takes no parameters, and the whole list arrives in one response.
    return api.queryCommunityGroupByType()
}
