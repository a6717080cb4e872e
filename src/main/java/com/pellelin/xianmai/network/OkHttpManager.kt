package com.pellelin.xianmai.network

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttpClient every Retrofit builder in the app is given, so all requests share its
 * connection pool and threads. Kotlin reads it as `instance`, older call sites as `getInstance()`.
 */
object OkHttpManager {

    @JvmField
    val instance: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .build()

    @JvmStatic
    fun getInstance(): OkHttpClient = instance
}
