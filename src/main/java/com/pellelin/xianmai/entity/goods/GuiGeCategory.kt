package com.pellelin.xianmai.entity.goods

/**
 * One specification category (e.g. colour) and the values it offers.
 */
data class GuiGeCategory(
    val name: String,
    val value: List<String>
)
