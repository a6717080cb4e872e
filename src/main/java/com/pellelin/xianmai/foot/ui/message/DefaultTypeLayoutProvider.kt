package com.pellelin.xianmai.foot.ui.message

internal class DefaultTypeLayoutProvider(
    private val layout: Int,
) : (Any, Int) -> Int {

    /**
     * Returns the constructor's layout for any item at any position.
     */
    override fun invoke(data: Any, position: Int) = layout
}
