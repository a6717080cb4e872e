/*
 * Exposes two VIP endpoints both as Retrofit suspend methods and as companion helpers that callers
 * can use without holding a Retrofit instance. Each helper builds a new Retrofit with the client
 * from OkHttpManager.getInstance(), a fixed base URL and a Gson converter. It then creates this
 * interface and forwards to the matching suspend method, so the request runs in the caller's
 * coroutine.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.VipEntity
import com.pellelin.xianmai.network.OkHttpManager

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface VipService {

    companion object {

        suspend fun getVipDetail(userId: String): ResponseEntity<VipEntity> {
            return Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VipService::class.java)
                .getVipDetail(userId)
        }

        /**
         * Repeats getVipDetail's builder chain, so a change to the base URL, client or converter
         * has to be made in both helpers.
         */
        suspend fun openVip(map: Map<String, String>): ResponseEntity<Map<String, String>> {
            return Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(VipService::class.java)
                .openVip(map)
        }
    }

    /**
     * The path starts with a slash, so it resolves from the base URL's root, and userId is sent as
     * a query parameter.
     */
    @GET("/api/vip/detail")
    suspend fun getVipDetail(@Query("userId") userId: String): ResponseEntity<VipEntity>

    /**
     * Unlike getVipDetail, this method sends its map as the request body, serialized by the Gson
     * converter, rather than as query parameters.
     */
    @POST("/api/vip/open")
    suspend fun openVip(@Body map: Map<String, String>): ResponseEntity<Map<String, String>>

}
