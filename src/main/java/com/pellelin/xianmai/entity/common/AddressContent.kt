/*
 * Pairs an address string with its non-null AddressDetail breakdown of city and province.
 */
package com.pellelin.xianmai.entity.common

data class AddressContent(
    val address: String,
    val address_detail: AddressDetail
)
