/*
 * Maps order-related HTTP endpoints, from listing and detail through cancellation, refunds,
 * logistics and freight, onto methods that Retrofit implements at runtime. Each call becomes one
 * request. Its query string comes from typed @Query arguments or, for the map-based methods, from
 * every entry of the supplied map, so callers must put every key the server needs, sign included,
 * into that map. Replies are decoded into the BaseEntity or ResponseEntity wrapper each method
 * names, and callers unwrap them to match.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.SureGoodsBody
import com.pellelin.xianmai.entity.home.PayByOtherDetail
import com.pellelin.xianmai.entity.my.OderDetail
import com.pellelin.xianmai.entity.my.Order
import com.pellelin.xianmai.entity.my.OrderStatusCount
import com.pellelin.xianmai.entity.my.TuiKuanMoneyObj
import com.pellelin.xianmai.entity.my.TuiKuanReasonObj
import com.pellelin.xianmai.entity.my.WuLiuDetail

import io.reactivex.Observable
import io.reactivex.Single

import java.math.BigDecimal

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Observable and Single results come from Retrofit's RxJava call adapter and are cold: nothing is
 * sent until subscription, and each new subscription repeats the request. getCancelOrder's path
 * starts with a slash, so Retrofit resolves it from the base URL's host root, while the other
 * paths are appended to the base URL's own path.
 */
interface OrderServer {

    /**
     * Paged order list; Retrofit URL-encodes keyWord, so callers pass raw text, while page and
     * pagesize go out as plain integers.
     */
    @GET("api/UserBase/GetOrderList")
    fun getOrderList(
        @Query("user_id") user_id: Int,
        @Query("type") type: Int,
        @Query("keyWord") keyWord: String,
        @Query("pagesize") pagesize: Int,
        @Query("page") page: Int,
            @Query("sign") sign: String
    ): Observable<BaseEntity<List<Order>>>

    /**
     * This call and the list call take typed parameters and decode into BaseEntity. The map-based
     * calls below decode into ResponseEntity, so the two groups are unwrapped differently.
     */
    @GET("api/UserBase/GetOrderMore")
    fun getOrderDetail(
        @Query("order_no") orderNo: String,
        @Query("sign") sign: String
    ): Observable<BaseEntity<OderDetail>>

    /**
     * 取消订单
     */
    @GET("/api/UserBase/GetCancelOrder")
    fun getCancelOrder(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 删除订单
     */
    @GET("api/UserBase/GetDelOrder")
    fun getDeleteOrder(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 撤销退款申请
     */
    @GET("api/UserBase/GetCancelRequest")
    fun getCancelRequest(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 申请退款
     */
    @GET("api/UserBase/GetApplyForRefunds")
    fun getApplyForRefunds(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 退款原因列表
     */
    @GET("api/UserBase/GetRefundReason")
    fun getRefundReason(
            @Query("rnd") rnd: String,
            @Query("sign") sign: String
    ): Observable<BaseEntity<List<TuiKuanReasonObj>>>

    /**
     * 退货
     */
    @GET("api/UserBase/GetRefundOrderNo")
    fun getRefundOrderNo(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>


    /**
     * 确认收货
     */
    @GET("api/UserBase/GetConfirmReceiptGoods")
    fun getConfirmReceiptGoods(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Map<String, String>>>


    /**
     * 获取物流信息
     */
    @GET("api/UserBase/GetLogisticsInformation")
    fun getLogisticsInformation(@QueryMap map: Map<String, String>): Observable<ResponseEntity<WuLiuDetail>>


    /**
     * 获取新的物流信息
     */
    @GET("api/UserBase/GetNewLogisticsInformation")
    fun geNewtLogisticsInformation(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<WuLiuDetail>>>

    /**
     * 拉取代付订单信息
     */
    @GET("api/GoodsClassiFication/GetPaymentOrderInfo")
    fun getGoodsClassiFication(@QueryMap map: Map<String, String>): Observable<ResponseEntity<PayByOtherDetail>>


    /**
     * addressId travels in the query and the body is serialized by the Retrofit converter. The
     * reply decodes into BigDecimal, which keeps exact decimal digits, so 12.50 stays 12.50
     * instead of passing through a double; as a Single it emits one value or one error.
     */
    @POST("api/GoodsClassiFication/CalculateFreight")
    fun calculateOrderFreight(
        @Query("addressId") addressId: Int,
        @Body body: SureGoodsBody?
    ): Single<ResponseEntity<BigDecimal>>

    /**
     * 再次购买
     */
    @GET("api/UserBase/GetOrderAngin")
    fun getAgainOrder(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 获取订单状态
     */
    @GET("api/UserBase/GetOrderCount")
    fun getOrderStatusCount(
            @Query("user_id") userId: Int,
            @Query("sign") sign: String
    ): Observable<BaseEntity<OrderStatusCount>>

    /**
     * 获取退款金额数据
     */
    @GET("api/UserBase/GetApplyForRefundsMoney")
    fun getApplyForRefundsMoney(@QueryMap map: Map<String, String>): Observable<ResponseEntity<TuiKuanMoneyObj>>
}
