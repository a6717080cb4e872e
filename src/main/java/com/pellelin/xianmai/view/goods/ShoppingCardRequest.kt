/*
 * Builds a HomeService client, with Gson parsing and an RxJava2 call adapter, and returns the
 * shopping card response from getShoppingCard.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.ShoppingCard
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.api.HomeService
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

internal suspend fun fetchShoppingCards(): ResponseEntity<List<ShoppingCard>> {
    val retrofitManager = Retrofit.Builder()
        .client(OkHttpManager.getInstance())
        .baseUrl("https://api.shop.example:5566")
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(HomeService::class.java)
    // Nothing is cached, so each call builds a new Retrofit instance around the client from
    // OkHttpManager.getInstance().
    return retrofitManager.getShoppingCard()

}
