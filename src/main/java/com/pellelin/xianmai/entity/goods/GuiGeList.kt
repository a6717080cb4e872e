package com.pellelin.xianmai.entity.goods

/**
 * The specifications of one goods: spList holds each priced combination, data the categories
 * (colour, size, ...) with their values.
 */
data class GuiGeList(
    val spList: List<GuiGe>,
    val data: List<GuiGeCategory>
)
