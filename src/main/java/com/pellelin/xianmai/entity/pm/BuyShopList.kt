/*
 * Wraps a single rows list of BuyShop items in a data class.
 */
package com.pellelin.xianmai.entity.pm

data class BuyShopList(
    val rows: List<BuyShop>
)
