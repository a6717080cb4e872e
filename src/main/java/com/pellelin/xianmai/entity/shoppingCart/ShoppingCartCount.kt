/*
 * Holds a single mutable cart count.
 */
package com.pellelin.xianmai.entity.shoppingCart

/**
 * 购物车数量
 */
data class ShoppingCartCount(
    var ShoppingCartCount: Int
) {
    /**
     * This is a lowercase alias of the same field, and its JVM name avoids a clash with the
     * generated getter of ShoppingCartCount.
     */
    @get:JvmName("shoppingCartCount") val shoppingCartCount get() = ShoppingCartCount
}
