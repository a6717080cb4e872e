/*
 * Immutable product record whose five fields are all non-null, with price and createDate held as
 * strings.
 */
package com.pellelin.xianmai.entity.pm

data class Product(
    val avatar: String,
    val createDate: String,
    val id: Int,
    val name: String,
    val price: String
)
