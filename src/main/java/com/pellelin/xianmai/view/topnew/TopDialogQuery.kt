/*
 * Asks the server for the stick settings of the recruitment type name, through a Retrofit client
 * on the shared OkHttp instance.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A new Retrofit instance and service proxy are built on each call; the result type is whatever
 * queryStickSetByTypeName declares.
 */
suspend fun queryTopDialog() =
   Retrofit.Builder().client(OkHttpManager.instance)
      .baseUrl("http://api.service.example:5566")
      .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
      .addConverterFactory(GsonConverterFactory.create())
      .build()
      .create(PhoneManagerApi::class.java)
      .queryStickSetByTypeName("招聘")
