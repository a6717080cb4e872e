/*
 * Declares Retrofit endpoints for a user's balance records, withdrawal accounts and withdrawals.
 * Each method returns an RxJava Observable that sends one HTTP GET per subscription. The first
 * three methods take typed query parameters, while the rest take a query map built by the caller,
 * so those parameter names live with the caller. Responses come wrapped in either BaseEntity or
 * ResponseEntity depending on the method, and callers must unwrap the matching type.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.home.CommitGoodsResp
import com.pellelin.xianmai.entity.my.AccountBalance
import com.pellelin.xianmai.entity.my.AccountDetailList
import com.pellelin.xianmai.entity.my.AlipayAccount
import com.pellelin.xianmai.entity.my.KeepingDetailList
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountService {
    /**
     * Paged listing: page and pagesize are sent unchanged as integers, so page 2 with pagesize 10
     * goes out as page=2&pagesize=10. The type value is passed through with no meaning assigned
     * here.
     */
    @GET("api/UserBase/GetMyBalance")
    fun getAccountDetail(@Query("user_id") userId: Int,
                         @Query("type") type: Int,
                         @Query("pagesize") pagesize: Int,
                         @Query("page") page: Int,
                         @Query("sign") sign: String): Observable<BaseEntity<AccountDetailList>>

    /**
     * Takes the same parameter set as getAccountDetail but uses a different path and returns
     * KeepingDetailList, so paging code can drive both the same way.
     */
    @GET("api/UserBase/GetMyKeepingBean")
    fun getKeepingBeanDetail(@Query("user_id") userId: Int,
                             @Query("type") type: Int,
                             @Query("pagesize") pagesize: Int,
                             @Query("page") page: Int,
                             @Query("sign") sign: String): Observable<BaseEntity<KeepingDetailList>>

    @GET("api/UserBase/GetWithdShow")
    fun getAccountBalance(@Query("user_id") userId: Int,
                          @Query("sign") sign: String): Observable<BaseEntity<AccountBalance>>

    @GET("api/CashWithdrawal/GetAlipayAccount")
    fun getAlipayAccount(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<AlipayAccount>>>

    /**
     * Like every method in this interface, this is a GET: all map entries end up in the URL query
     * string, URL-encoded by Retrofit, and nothing is sent as a body.
     */
    @GET("api/CashWithdrawal/GetDelAlipayAccount")
    fun deleteAplipayAccount(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<String>>

    @GET("api/CashWithdrawal/GetEditDefalut")
    fun getEditDefalut(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<Any>>

    @GET("api/CashWithdrawal/GetAddAccount")
    fun getAddAccount(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<Any>>

    @GET("api/CashWithdrawal/GetCommissionWithdrawals")
    fun getCommissionWithdrawals(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<Any>>

    @GET("api/CashWithdrawal/GetWithdrawals")
    fun getetWithdrawals(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<Any>>

    @GET("api/CashWithdrawal/GetCreateOrder")
    fun getCreateOrder(@QueryMap map: MutableMap<String, String>):
            Observable<BaseEntity<CommitGoodsResp>>
}
