/*
 * Immutable value holder pairing a Boolean type flag with pop_money and pop_title.
 */
package com.pellelin.xianmai.entity.my

data class IsOrNotPop(
        val type: Boolean,
        val pop_money: Double,
        val pop_title: String
)
