/*
 * Combines an address string, a nested AddressContent and an integer status.
 */
package com.pellelin.xianmai.entity.common

data class IpAddress(
    val address: String,
    val content: AddressContent,
    val status: Int
)
