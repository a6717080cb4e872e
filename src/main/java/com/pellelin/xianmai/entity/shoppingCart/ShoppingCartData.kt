/*
 * Pairs a delivery station name with mutable lists of recommended goods and cart items.
 */
package com.pellelin.xianmai.entity.shoppingCart

import com.pellelin.xianmai.entity.home.ActiveGoods

data class ShoppingCartData(
    var delivery_station_name: String,
    var tuijian: MutableList<ActiveGoods>,
    var shopping_cart: MutableList<ShoppingCartGoods>
)
