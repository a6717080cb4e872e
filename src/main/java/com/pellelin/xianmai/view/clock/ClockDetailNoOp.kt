/*
 * A (ClockDetail) -> Unit callback that ignores its argument.
 */
package com.pellelin.xianmai.view.clock

import com.pellelin.xianmai.entity.my.ClockDetail

internal object ClockDetailNoOp : (ClockDetail) -> Unit {
    override fun invoke(it: ClockDetail) {

    }
}
