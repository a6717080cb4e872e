/*
 * Pairs an Int id and title with a list of ThirdPartyProviderGoods.
 */
package com.pellelin.xianmai.entity.home

data class ThirdPartyProvider(
    val id: Int,
    val title: String,
    val goodsList: List<ThirdPartyProviderGoods>
)
