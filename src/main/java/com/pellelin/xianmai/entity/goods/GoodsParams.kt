/*
 * Immutable name and value pair for one goods parameter, neither nullable.
 */
package com.pellelin.xianmai.entity.goods

data class GoodsParams(
    val parameter_name: String,
    val parameter_value: String
)
