/*
 * Declares Retrofit GET endpoints for goods lists, details, specifications, reviews and category
 * trees. Most methods return RxJava Observables, while the last two return Single, which delivers
 * exactly one value or an error. Two different Category types appear: getCategoryTitle uses the
 * home-package type written fully qualified, and getCategoryList and getHotelCategoryList use the
 * imported goods-package type.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.GoodsDetail
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.entity.GroupGoodsDetail
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.XianShiGoodsDetail
import com.pellelin.xianmai.entity.goods.Category
import com.pellelin.xianmai.entity.goods.GoodsParams
import com.pellelin.xianmai.entity.goods.GuiGe
import com.pellelin.xianmai.entity.goods.GuiGeList
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.FactoryType
import com.pellelin.xianmai.entity.my.GoodsEvaluateNumObj
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Most queries accept a MutableMap, but the category calls take a read-only Map. Retrofit only
 * reads the entries, so an immutable mapOf works for those.
 */
interface GoodsServer {

    /**
     * Returns one list per request and declares no page parameters, so any paging has to be
     * expressed through keys in the map.
     */
    @GET("api/GoodsClassiFication/GetGoodsList")
    fun getCategoryGoods(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<List<ActiveGoods>>>

    @GET("api/GoodsClassiFication/GetGoodsDetails")
    fun getGoodsDetail(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<GoodsDetail>>

    @GET("api/GoodsClassiFication/GetProductParameter")
    fun getProductParameter(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<List<GoodsParams>>>

    @GET("api/GoodsClassiFication/GetAppraiseList")
    fun getAppraiseList(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<List<GoodsPinJia>>>

    /**
     * 获取评价数
     */
    @GET("api/GoodsClassiFication/GetAppraiseNum")
    fun getAllGoodsEvaluateNum(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<GoodsEvaluateNumObj>>

    /**
     * 获取限时抢购商品详情
     */
    @GET("api/HomePage/GetGoodsDetails")
    fun getXianShiGoodsDetails(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<XianShiGoodsDetail>>


    /**
     * Takes typed parameters instead of a map, and the key is sent exactly as goodsId.
     */
    @GET("api/GoodsClassiFication/GetProductBySpecification")
    fun getGuiGe(@Query("goodsId") goodsId: Int,
                 @Query("sign") sign: String): Observable<ResponseEntity<GuiGeList>>

    /**
     * 获取二级分类
     */
    @GET("api/GoodsClassiFication/GetGoodsType")
    fun getCategoryTitle(@QueryMap map: Map<String, String>): Observable<ResponseEntity<List<com.pellelin.xianmai.entity.home.Category>>>

    @GET("api/GoodsClassiFication/GetGoodsSpecification")
    fun getGoodsSpecification(@QueryMap map: MutableMap<String, String>): Observable<ResponseEntity<List<GuiGe>>>

    /**
     * The result is GroupGoodsDetail, a different shape from getGoodsDetail's GoodsDetail and
     * getXianShiGoodsDetails's XianShiGoodsDetail, so each detail screen must use its matching
     * call.
     */
    @GET("api/HomePage/GetNewProductGroupDetail")
    fun getNewProductGroupDetail(@QueryMap map: MutableMap<String, String>):
            Observable<ResponseEntity<GroupGoodsDetail>>


    /**
     * 获取一级分类厂商
     */
    @GET("api/provider/category")
    fun getProviderCategoryTitle(@Query("id") id: String):
            Observable<ResponseEntity<List<FactoryType>>>

    /**
     * 获取一级分类商品
     */
    @GET("api/goods/category")
    fun getCategoryList(@QueryMap map: Map<String, String>):
            Single<ResponseEntity<List<Category>>>

    /**
     * 获取邻区餐饮一级分类
     */
    @GET("api/goods/hotel/category")
    fun getHotelCategoryList(@QueryMap map: Map<String, String>): Single<ResponseEntity<List<Category>>>
}
