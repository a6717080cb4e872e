/*
 * Creates Retrofit service proxies that use the shared OkHttp client, a fixed base URL, Gson
 * bodies and RxJava2 return types. Each call builds a new Retrofit instance.
 */
package com.pellelin.xianmai.network

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {

    @JvmStatic
    inline fun <reified T> createService(): T {
        val retrofit = Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("https://api.service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(T::class.java)
    }
}
