/*
 * Pairs a numeric id with a tag key and a tag name.
 */
package com.pellelin.xianmai.entity.pm

data class DataVo(
    val id: Int,
    val tagKey: String,
    val tagName: String
)
