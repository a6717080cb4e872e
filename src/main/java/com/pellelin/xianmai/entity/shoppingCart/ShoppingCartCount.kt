package com.pellelin.xianmai.entity.shoppingCart

/**
 * 购物车数量
 */
data class ShoppingCartCount(
    var ShoppingCartCount: Int
)
