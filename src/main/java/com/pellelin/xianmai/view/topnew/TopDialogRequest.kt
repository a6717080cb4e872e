/*
 * Sends one stickRecruitById request with a fresh Retrofit client on the shared OkHttp instance,
 * using Gson and RxJava2 adapters.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

suspend fun topDialogRequest(id: Int, keepingBean: Int, day: String) =
   Retrofit.Builder().client(OkHttpManager.instance)
      .baseUrl("http://api.service.example:5566")
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create())
      .build()
      .create(PhoneManagerApi::class.java)
      .stickRecruitById(
         mapOf(
            "id" to id.toString(),
            "keepingBean" to keepingBean.toString(),
            "type" to "招聘",
            "day" to day
         )
      )
