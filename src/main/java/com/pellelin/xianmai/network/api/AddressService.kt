/*
 * Declares Retrofit GET endpoints for the shipping-address paths: list, add, save, delete and set
 * default. Each returns a BaseEntity-wrapped RxJava Observable that sends its request when
 * subscribed.
 */
package com.pellelin.xianmai.network.api

import com.pellelin.xianmai.entity.BaseEntity
import io.reactivex.Observable
import java.util.ArrayList
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AddressService {
    @GET("api/ShippingAddress/GetUserAddress")
    fun getAddressList(@Query("user_id") userId: Int, @Query("sign") sign: String):
            Observable<BaseEntity<ArrayList<com.pellelin.xianmai.entity.my.Address>>>

    /**
     * With encoded = false, Retrofit URL-encodes each map key and value, so text containing spaces
     * or non-ASCII characters can be put in the map as is.
     */
    @GET("api/ShippingAddress/GetAddUserAddress")
    fun createAddress(@QueryMap(encoded = false) map: MutableMap<String, String>):
            Observable<BaseEntity<String>>

    @GET("api/ShippingAddress/GetSaveUserAddress")
    fun updateAddress(@QueryMap(encoded = false) map: MutableMap<String, String>):
            Observable<BaseEntity<String>>

    @GET("api/ShippingAddress/GetUserAddressDel")
    fun deleteAddress(@Query("address_id")addressId: Int,
                      @Query("sign") sign: String):
            Observable<BaseEntity<String>>

    /**
     * The user parameter is sent as userid here, unlike user_id in getAddressList.
     */
    @GET("api/ShippingAddress/GetEditDefalut")
    fun setDefaultAddress(@Query("address_id") addressId: Int,
                          @Query("userid") userId: Int,
                          @Query("sign") sign: String):
            Observable<BaseEntity<String>>

}
