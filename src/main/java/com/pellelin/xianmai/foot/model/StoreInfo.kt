/*
 * Store record whose contact, image and name can change, while id and state cannot.
 */
package com.pellelin.xianmai.foot.model

data class StoreInfo(
    val id: Int,
    var contactName: String,
    var contactPhone: String,
    var image: String,
    var storeName: String,
    val state: Int,
)
