/*
 * Holds an area name plus an array of cities; data-class equality compares that array by
 * reference.
 */
package com.pellelin.xianmai.entity.common

data class CustomStation(
    val customerArea: String,
    val city: Array<String>
)
