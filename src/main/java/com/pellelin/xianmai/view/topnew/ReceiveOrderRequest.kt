/*
 * Suspend call that sends the id to PhoneManagerApi.receiveOrder. On every call it builds a new
 * Retrofit instance with the OkHttpManager client, the fixed base URL and Gson conversion, and
 * returns the parsed response.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun receiveOrderRequest(id: Int): PMApiResponse<String> {
    return Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .receiveOrder(id)
}
