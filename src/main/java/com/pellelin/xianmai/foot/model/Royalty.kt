/*
 * Immutable value holding one royalty entry's amount and identifying fields.
 */
package com.pellelin.xianmai.foot.model

data class Royalty(
    val id: Int,
    val type: String,
    val money: Double,
    val name: String,
    val profit: Int,
    val code: Int
)
