/*
 * Declares one paged Retrofit GET for a user's coupons, returned as a BaseEntity-wrapped
 * Observable.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.my.Coupon
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * When money is left null, Retrofit omits that query parameter entirely. A value such as 12.5 is
 * sent as money=12.5, and 12.0 is sent as money=12.0.
 */
interface CouponService {
    /**
     * @param money 非必填
     */
    @GET("api/UserBase/GetMyCoupons")
    fun getCouponByUserId(@Query("user_id") userId: Int,
                          @Query("type") type: Int,
                          @Query("pagesize") pagesize: Int,
                          @Query("page") page: Int,
                          @Query("money") money: Double? = null,
                          @Query("sign") sign: String):
            Observable<BaseEntity<List<Coupon>>>
}
