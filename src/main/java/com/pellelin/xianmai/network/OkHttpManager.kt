package com.pellelin.xianmai.network

import com.pellelin.xianmai.common.Constants
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The one OkHttpClient every Retrofit builder in the app is given, so all requests share its
 * connection pool and threads. Kotlin reads it as `instance`, older call sites as `getInstance()`.
 * Each request carries the login token as Authorization (as the moments client sends it), which
 * is how the server knows whose list, card or certification is asked for. The update download,
 * from whatever host the server names, goes without it (startDownload).
 */
object OkHttpManager {

    @JvmField
    val instance: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", Constants.TOKEN).build()) }
        .build()

    @JvmStatic
    fun getInstance(): OkHttpClient = instance
}
