/*
 * Declares Retrofit endpoints for payments, uploads, login, version checks, crash logs and push
 * registration, mixing RxJava Observables with suspend functions. Observable methods send their
 * request when subscribed. Suspend methods must be called from a coroutine; they return the
 * ResponseEntity directly and throw on a non-2xx status instead of emitting an error. Most
 * requests take a query map built by the caller, while the POST methods also carry a body
 * serialized by the configured converter.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.common.AlipayResp
import com.pellelin.xianmai.entity.common.ApkVersion
import com.pellelin.xianmai.entity.common.CustomStation
import com.pellelin.xianmai.entity.common.FileResp
import com.pellelin.xianmai.entity.common.IpAddress
import com.pellelin.xianmai.entity.common.UploadImage
import com.pellelin.xianmai.entity.my.ShareContent
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.entity.weixin.WxOrderResp
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CommonService {
    @GET("api/GoodsClassiFication/GetBalancePayment")
    fun getBalancePayment(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<Any>>

    /**
     * The path is an absolute URL, so Retrofit sends this request to that external host instead of
     * the base URL. The result is the IpAddress shape itself rather than a ResponseEntity, and
     * both query values fall back to their defaults when the caller omits them.
     */
    @GET("https://api.map.baidu.com/location/ip")
    fun getAddressByIp(@Query("ak") ak: String = "YOUR_BAIDU_MAP_AK",
                       @Query("coor") coor: String = "bd09ll"): Observable<IpAddress>

    @POST("api/Lib/PostUploadFileBase64")
    fun uploadFileByBase64(@QueryMap(encoded = false) map: MutableMap<String, String>,
                           @Body file: UploadImage): Observable<ResponseEntity<FileResp>>

    @GET("api/Lib/GetShareInformation")
    fun getShareInfo(@Query("goods_id") goodsId: String = "0",
                     @Query("sign") sign: String): Observable<ResponseEntity<ShareContent>>

    @GET("api/Lib/GetAddWXUser")
    fun loginByWx(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<User>>

    @GET("api/Lib/GetVersionUpdate")
    fun getVersionUpdate(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<ApkVersion>>

    /**
     * The caller builds the whole MultipartBody, and its content type, including the boundary,
     * becomes the request's content type; the map still goes into the query string.
     */
    @POST("api/Lib/PostUploadFile")
    fun uploadFile(@QueryMap map: MutableMap<String, String>, @Body file: MultipartBody): Observable<ResponseEntity<String>>

    @GET("api/Lib/GetAlipayApp")
    fun getAlipayApp(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<AlipayResp>>

    /**
     * The leading slash resolves this path against the base URL's host root, so any path prefix
     * carried by the base URL is dropped for this call only.
     */
    @GET("/api/Lib/GetWXPayAPP")
    fun getWXPay(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<WxOrderResp>>

    @GET("api/Lib/GetCustomStation")
    fun getCustomStation(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<CustomStation>>>

    @POST("api/Lib/crash/log")
    fun uploadCrashLog(@Body file: MultipartBody): Observable<ResponseEntity<String>>

    /**
     * Unlike the GET methods, the map here is the request body, so its entries are serialized by
     * the converter rather than added to the URL.
     */
    @POST("api/Lib/push")
    suspend fun pushMessage(@Body map: MutableMap<String, String>): ResponseEntity<String>

    @GET("api/UserBase/registrationID")
    suspend fun updateRegistrationID(@QueryMap map: MutableMap<String, String>): ResponseEntity<String>

    @POST("api/Lib/goeasy/status")
    suspend fun upDateGoEasyStatus(@Body map: MutableMap<String, String>): ResponseEntity<String>
}
