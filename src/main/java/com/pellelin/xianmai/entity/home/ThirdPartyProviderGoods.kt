/*
 * Immutable record of a goods id, a goods name and an image URL string.
 */
package com.pellelin.xianmai.entity.home

data class ThirdPartyProviderGoods(
    val goodsId: Int,
    val goodsName: String,
    val goodsImageUrl: String
)
