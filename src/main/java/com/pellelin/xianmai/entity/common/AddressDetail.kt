/*
 * Holds a city and a province, either of which may be null.
 */
package com.pellelin.xianmai.entity.common

data class AddressDetail(
    val city: String?,
    val province: String?
)
