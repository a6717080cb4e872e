/*
 * Builds push parameters naming the friend as recipient and the current user as sender, then hands
 * them to the push endpoint of a newly built Retrofit service.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.CommonService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal suspend fun PrivateChatActivity.sendPushMessage(message: String) {
    try {
        val params = hashMapOf<String, String>().apply {
            put("userId", friendId)
            put("fromId", userId)
            put("message", message)
            // The sender's nickname becomes the notification title.
            put("title", userNickName)
        }
        // A new Retrofit instance is built on every call, sharing the OkHttp client from
        // OkHttpManager.
        Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(CommonService::class.java).pushMessage(params)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
