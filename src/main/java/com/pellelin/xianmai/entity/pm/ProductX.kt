/*
 * Serializable product record like Product, except createDate and id may be null.
 */
package com.pellelin.xianmai.entity.pm

import java.io.Serializable

data class ProductX(
    val avatar: String,
    val createDate: String?,
    val id: Int?,
    val name: String,
    val price: String
): Serializable
