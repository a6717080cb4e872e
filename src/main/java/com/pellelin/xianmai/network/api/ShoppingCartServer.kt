/*
 * Describes the shopping-cart HTTP endpoints for Retrofit: fetching cart contents and item count,
 * editing quantities, deleting items and adding a goods item with its spec body. Every method
 * returns a cold Observable of ResponseEntity, so nothing is sent until it is subscribed.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.goods.GuiGeDate
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartCount
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartData

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ShoppingCartServer {
    /**
     * address is nullable, and when it is null Retrofit leaves the address parameter out of the
     * URL entirely instead of sending it.
     */
    @GET("api/ShoppingCart/GetShoppingCartV2")
    fun getShoppingCartData(
        @Query("user_id") userId: Int,
        @Query("address") address: String?,
        @Query("sign") sign: String
    ): Observable<ResponseEntity<ShoppingCartData>>

    /**
     * 修改数量
     */
    @GET("api/ShoppingCart/GetEditNum")
    fun getEditNum(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    /**
     * 删除商品
     */
    @GET("api/ShoppingCart/GetDelShoppingCart")
    fun getDelShoppingCart(@QueryMap map: Map<String, String>): Observable<ResponseEntity<Any>>

    @GET("api/ShoppingCart/GetShoppingCartCount")
    fun getShoppingCartCount(
        @QueryMap map: Map<String, String>
    ): Observable<ResponseEntity<ShoppingCartCount>>

    /**
     * user_id, goods_id and sign go in the query string, while the GuiGeDate object is serialized
     * by the converter as the request body.
     */
    @POST("api/ShoppingCart/PostAddShoppingCart")
    fun addShoppingCart(
        @Query("user_id") userId: Int,
        @Query("goods_id") goodsId: String,
        @Query("sign") sign: String,
        @Body body: GuiGeDate?
    ): Observable<ResponseEntity<Any>>
}
