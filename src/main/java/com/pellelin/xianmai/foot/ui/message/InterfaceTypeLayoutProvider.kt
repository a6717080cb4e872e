package com.pellelin.xianmai.foot.ui.message

internal class InterfaceTypeLayoutProvider(
    private val layout: Int,
) : (Any, Int) -> Int {

    /**
     * Ignores item and position, so every item gets this layout.
     */
    override fun invoke(data: Any, position: Int) = layout
}
