/*
 * Pairs a city's integer code with its name; equality compares both.
 */
package com.pellelin.xianmai.entity

data class City(
    val code: Int,
    val name: String
)
