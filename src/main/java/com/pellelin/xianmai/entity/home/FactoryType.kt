/*
 * Read-only record of a goods type id, name and image string.
 */
package com.pellelin.xianmai.entity.home

data class FactoryType(
        val goodsTypeId: Int,
        val goodsTypeName: String,
        val goodsTypeImg: String
)
