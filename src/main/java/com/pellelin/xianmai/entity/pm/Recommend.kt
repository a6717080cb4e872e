/*
 * Immutable record of one recommended item; only avatar may be null, all other fields are
 * required.
 */
package com.pellelin.xianmai.entity.pm

data class Recommend(
    val avatar: String?,
    val browseNumber: Int,
    val createDate: String,
    val id: Int,
    val sort: Int,
    val title: String,
    val type: String
)
