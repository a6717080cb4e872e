package com.pellelin.xianmai.entity.goods

/**
 * Body of an add-to-cart request: the chosen specifications and their numbers.
 */
data class GuiGeDate(
    val data: List<GuiGeBody>
)
