/*
 * Declares one Retrofit call for recent orders whose inputs travel as HTTP headers, not query
 * parameters.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.ResponseEntity

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.HeaderMap

interface UserApi {
    /**
     * Stops Kotlin emitting wildcard generics in this signature, which Retrofit reads by
     * reflection.
     */
    @JvmSuppressWildcards
    @GET("/api/UserBase/GetRecentOrderList")
    fun getRecentOrderList(@HeaderMap headers: Map<String, String>): Single<ResponseEntity<List<Map<String, String>>>>
}
