/*
 * Holds a product's name, price text and picture, and is Serializable so it can be serialized
 * whole.
 */
package com.pellelin.xianmai.entity.pm

import java.io.Serializable

data class SupplierProduct(
    val name: String,
    val price: String,
    val pic: String
):Serializable
