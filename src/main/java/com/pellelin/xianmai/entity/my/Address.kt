/*
 * Holds one address: recipient, phone, region fields, details and an is_default integer.
 */
package com.pellelin.xianmai.entity.my

import java.io.Serializable

/**
 * Serializable works because every field is an Int or a String, both serializable.
 */
data class Address(
    var id: Int,
    var recipient: String,
    var phone: String,
    var shipping_address: String,
    var shipping_address_details: String,
    var is_default: Int,
    var province: String,
    var city: String,
    var quanbu: String,
    var zone: String,
    var store: String
): Serializable
