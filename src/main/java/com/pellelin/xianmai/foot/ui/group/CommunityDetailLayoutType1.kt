/*
 * Layout picker that returns the same layout for any model and position.
 */
package com.pellelin.xianmai.foot.ui.group

class CommunityDetailLayoutType1(
    private val layout: Int
) : (Any, Int) -> Int {
    override fun invoke(data: Any, position: Int): Int {
        return layout
    }
}
