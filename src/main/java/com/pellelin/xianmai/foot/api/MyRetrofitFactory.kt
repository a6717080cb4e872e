/*
 * Builds one Retrofit client for the chat screen's calls to the moments server and exposes it as
 * ChatApi. The client is made lazily on the first read of api, with ten-second connect and read
 * timeouts, and Gson turns each JSON reply into a BaseResponse. All ChatApi methods are suspend
 * functions, so callers must run them from a coroutine.
 */
package com.pellelin.xianmai.foot.api

import com.pellelin.xianmai.entity.UserVo
import com.pellelin.xianmai.foot.model.ChatGiftGroup
import com.pellelin.xianmai.foot.model.PushMessage
import com.pellelin.xianmai.foot.model.User
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The chat screen's calls to the moments server, sent with the login token like MomentsService.
 */
object MyRetrofitFactory {

    /**
     * The ChatApi paths begin with a slash, so Retrofit resolves them against the host root and
     * ignores any path added to this base.
     */
    private const val BASE_URL = "https://api.moments.example:8291/"

    /**
     * The lazy delegate builds the client once, synchronized by default, so every caller shares
     * one connection pool.
     */
    val api: ChatApi by lazy {
        val client = OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .addInterceptor {
                // The token is read on every request, not when the client is built, so a token
                // replaced after login is still sent.
                val request = it.request().newBuilder()
                    .header("Authorization", com.pellelin.xianmai.common.Constants.TOKEN)
                    .build()
                it.proceed(request)
            }
            .build()
        Retrofit.Builder()
            .client(client)
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(ChatApi::class.java)
    }

    /**
     * Each method answers in a BaseResponse with a nullable payload, so callers must handle a
     * missing value even when the call succeeds.
     */
    interface ChatApi {
        /**
         * 聊天领取成长值
         */
        @GET("/webhookChat/giveUserPoint")
        suspend fun applyChatPoint(
            @Query("userId") userId: Int,
            @Query("senderId") senderId: Int
        ): BaseResponse<UserVo?>

        /**
         * 送礼
         */
        @POST("/GiftManagement/giveGift")
        suspend fun giveGift(
            @Query("userId") userId: Int,
            @Query("giftId") giftId: Int,
            @Query("receiverUserId") receiverUserId: Int
        ): BaseResponse<String?>

        /**
         * 聊天礼物和余额
         */
        @GET("/GiftManagement/selectGiftManagementList")
        suspend fun chatGiftList(): BaseResponse<ChatGiftGroup?>

        /**
         * Fetches one user by id; the result is null when the server sends no user.
         */
        @GET("/user/queryUserById")
        suspend fun queryUserById(@Query("userId") userId: Int): BaseResponse<User?>

        /**
         * 推送消息给 userId
         */
        @POST("/webhookChat/publish")
        suspend fun pushMessage(
            @Query("userId") userId: Int,
            @Body pushMessage: PushMessage
        ): BaseResponse<String?>
    }
}
