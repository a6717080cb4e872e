/*
 * Declares the Retrofit endpoints for the home page, search, coupons and several order paths. They
 * return an RxJava Observable, an RxJava Single or, for suspend methods, the ResponseEntity
 * directly. Order-related calls return either a SureOderPage or a CommitGoodsResp, and the POST
 * variants send a SureGoodsBody as the body alongside a query map. Paths that start with a slash
 * resolve from the host root instead of below the base URL's path, which matters when the base URL
 * has a path prefix.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.BaseEntity
import com.pellelin.xianmai.entity.ExtractAddressEntity
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.ShoppingCard
import com.pellelin.xianmai.entity.SureGoodsBody
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.BannerAndIcon
import com.pellelin.xianmai.entity.home.CategoryList
import com.pellelin.xianmai.entity.home.CommitGoodsResp
import com.pellelin.xianmai.entity.home.CouponCenter
import com.pellelin.xianmai.entity.home.FactoryType
import com.pellelin.xianmai.entity.home.FlashAdv
import com.pellelin.xianmai.entity.home.GoodsCategory
import com.pellelin.xianmai.entity.home.GoodsIdObj
import com.pellelin.xianmai.entity.home.GoodsSearch
import com.pellelin.xianmai.entity.home.GroupGoods
import com.pellelin.xianmai.entity.home.HomeGoods
import com.pellelin.xianmai.entity.home.HomePageCenter
import com.pellelin.xianmai.entity.home.MyInvitation
import com.pellelin.xianmai.entity.home.SureOderPage
import com.pellelin.xianmai.entity.home.ThirdPartyProvider
import com.pellelin.xianmai.entity.home.XianShiResp
import com.pellelin.xianmai.entity.my.Coupon
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Most methods take a query map built by the caller; the few with typed parameters fix their keys
 * here, such as user_id, address, page and sign.
 */
interface HomeService {

    /**
     * The map and the body travel separately: the map becomes URL parameters, while SureGoodsBody
     * is serialized by the configured converter into the request body.
     */
    @POST("api/HomePage/PostTwoFourSubmitOrder")
    fun commitGoods(@QueryMap map: MutableMap<String, String>,
                    @Body body: SureGoodsBody): Observable<ResponseEntity<CommitGoodsResp>>

    @POST("api/GoodsClassiFication/PostMakeSureOrder")
    fun postMakeSureOrder(@QueryMap map: MutableMap<String, String>,
                          @Body body: SureGoodsBody): Observable<ResponseEntity<SureOderPage>>

    @POST("api/HomePage/PostTwoFourOrderShow")
    fun postTwoFourOrderShow(@QueryMap map: MutableMap<String, String>,
                             @Body body: SureGoodsBody): Observable<ResponseEntity<SureOderPage>>

    /**
     * Returns a single GoodsCategory, the same result type as getVipFreeGoods.
     */
    @GET("api/HomePage/Get24HoursTo")
    fun get24HoursTo(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<GoodsCategory>>

    @GET("api/HomePage/GetUserCoupon")
    fun getEnableCouponByAmount(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<Coupon>>>

    @GET("api/HomePage/GetTeaTimer")
    fun getTeaTimer(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<Any>>

    @GET("api/HomePage/GetSubmitProductGroupOrder")
    fun getSubmitProductGroupOrder(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<CommitGoodsResp>>


    @GET("api/HomePage/GetPurchasedProducts")
    fun getPurchasedProducts(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<ActiveGoods>>>

    @GET("api/HomePage/GetAdvertisingFigure")
    fun getAdvertisingFigure(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<FlashAdv>>

    /**
     * The typed parameters are sent as decimal integers; for example, 7 and 42 give
     * user_id=7&coupons_id=42.
     */
    @GET("api/HomePage/GetAddCoupon")
    fun getAddCoupon(@Query("user_id") userId: Int,
                     @Query("coupons_id") couponId: Int,
                     @Query("sign") sign: String): Observable<ResponseEntity<Any>>

    @GET("api/HomePage/GetTodayHotStyle")
    fun getTodayHotStyle(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<ActiveGoods>>>

    @GET("api/HomePage/GetNewProductGroup")
    fun getNewProductGroup(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<GroupGoods>>>

    @GET("api/HomePage/GetFreeSubmitOrder")
    fun getFreeSubmitOrder(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<CommitGoodsResp>>

    @GET("api/HomePage/GetVipFreeGoods")
    fun getVipFreeGoods(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<GoodsCategory>>

    @GET("api/HomePage/GetVipFreeSubmitOrder")
    fun getVipFreeSubmitOrder(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<CommitGoodsResp>>

    /**
     * Returns a list of GoodsIdObj for one scan request, so a code may map to several entries or
     * to none.
     */
    @GET("api/HomePage/GetScan")
    fun getGoodsIdForScabCode(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<List<GoodsIdObj>>>

    /**
     * 抢购
     */
    @GET("api/HomePage/GetSubmitFlashOrder")
    fun submitFlashOrder(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<CommitGoodsResp>>

    /**
     * Shares SureOderPage with postMakeSureOrder and postTwoFourOrderShow, but sends its input as
     * query parameters only, with no body.
     */
    @GET("api/HomePage/GetFlashOrderShow")
    fun getFlashOrderShow(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<SureOderPage>>

    @GET("api/HomePage/GetProductGroupOrderShow")
    fun getProductGroupOrderShow(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<SureOderPage>>

    /**
     * If the caller omits userId, Kotlin fills in 0, and the request still carries user_id=0
     * rather than leaving the parameter out.
     */
    @GET("api/HomePage/GetFlashGoodsList")
    fun getFlashGoodsList(@Query("user_id") userId: Int = 0,
                          @Query("address") address: String,
                          @Query("sign") sign: String): Observable<ResponseEntity<List<XianShiResp>>>

    /**
     * Returns BaseEntity rather than ResponseEntity like most methods here, so callers unwrap this
     * result with the other wrapper type.
     */
    @GET("api/HomePage/GetHomePageTop")
    fun getBannerAndTop(@Query("rnd") rnd: String,
                        @Query("address") address: String,
                        @Query("sign") sign: String):
            Observable<BaseEntity<BannerAndIcon>>

    @GET("api/HomePage/GetHomePageCenter")
    fun getHomePageCenter(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<HomePageCenter>>

    @GET("api/HomePage/GetHomePageActivity")
    fun getHomeDataList(@Query("address") address: String,@Query("sign") sign: String):Observable<ResponseEntity<HomeGoods>>

    @GET("api/HomePage/GetHomePageBottom")
    fun getGoodsCategory(@Query("rnd") rnd:String,
                         @Query("sign") sign:String):Observable<ResponseEntity<CategoryList>>

    /**
     * Retrofit appends query parameters in declaration order, so the URL reads pagesize, address,
     * page and then sign, each value URL-encoded.
     */
    @GET("api/HomePage/GetHomePageRecommendGoods")
    fun getRecommendGoods(@Query("pagesize") pagesize: Int,
                          @Query("address") address: String,
                          @Query("page") page: Int,
                          @Query("sign") sign: String):Observable<ResponseEntity<List<ActiveGoods>>>

    @GET("api/HomePage/GetSearchGoods")
    fun getSearchGoods(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<List<ActiveGoods>>>

    @GET("api/HomePage/GetHottestSearch")
    fun getHottestSearch(@Query("user_id") user_id: Int, @Query("sign") sign: String):
            Observable<ResponseEntity<GoodsSearch>>

    /**
     * The result is a list of string maps rather than a typed entity, so callers read suggestion
     * fields by key.
     */
    @GET("api/HomePage/GetSearchGoods/suggestion")
    fun getSearchGoodsSuggestion(@Query("query") query: String,
                                 @Query("sign") sign: String): Observable<ResponseEntity<List<Map<String, String>>>>

    /**
     * A GET with only user_id and sign; the payload is typed Any, left for callers to ignore or
     * cast.
     */
    @GET("api/HomePage/GetDelRecentlySearch")
    fun getDelRecentlySearch(@Query("user_id") user_id: Int,
                             @Query("sign") sign: String): Observable<ResponseEntity<Any>>

    /**
     * Retrofit URL-encodes the address value, so an address string with spaces or non-ASCII text
     * can be passed directly.
     */
    @GET("api/HomePage/GetCouponRedemption")
    fun getCouponList(@Query("user_id") user_id: Int,
                      @Query("sign") sign: String,
                      @Query("address") address: String,
                      @Query("type") type: Int): Observable<ResponseEntity<List<CouponCenter>>>

    /**
     * 获取一级分类厂商
     */
    @GET("/factory/list")
    fun getFactoryCategory(@QueryMap map: MutableMap<String, String>):
            Single<ResponseEntity<List<FactoryType>>>

    /**
     * Returns Single rather than Observable; with Retrofit both deliver one result per
     * subscription, but Single expresses it as exactly one value or an error.
     */
    @GET("api/UserBase/GetMyInvitation")
    fun getMyInvitation(@QueryMap map: MutableMap<String, String>): Single<ResponseEntity<MyInvitation>>

    /**
     * 获取购物车列表
     */
    @GET("/api/shoppingCard/list")
    suspend fun getShoppingCard(): ResponseEntity<List<ShoppingCard>>

    /**
     * 创建供应商订单
     */
    @POST("/order/factory/create")
    fun createFactoryOrder(@QueryMap map: MutableMap<String, String>,
                           @Body body: SureGoodsBody): Observable<ResponseEntity<CommitGoodsResp>>

    /**
     * 生成二维码
     */
    @GET("api/Lib/GetQRCode")
    fun getQRCode(@QueryMap map: MutableMap<String, String>): Single<ResponseBody>

    /**
     * The leading slash drops any path prefix of the base URL, and the free text is URL-encoded
     * into the text query parameter.
     */
    @GET("/api/Lib/extractAddress")
    fun extractAddress(@Query("text") text:String):Single<ResponseEntity<ExtractAddressEntity>>

    /**
     * This is a suspend call: it returns the ResponseEntity directly and throws on a non-2xx HTTP
     * status, so callers need a try block or a coroutine exception handler.
     */
    @GET("/api/provider")
    suspend fun getThirdPartyProviderList(@Query("address") address:String): ResponseEntity<List<ThirdPartyProvider>>
}
