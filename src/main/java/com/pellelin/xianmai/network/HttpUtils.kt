/*
 * Same as HttpClient.createService but without the RxJava2 call adapter, so service methods here
 * cannot return RxJava2 types.
 */
package com.pellelin.xianmai.network

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// kotlin reified + inline 函数 可以实现 创建service
object HttpUtils {

    @JvmStatic
    inline fun <reified T> createService(): T {
        val retrofit = Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("https://api.service.example:5566")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(T::class.java)
    }
}
