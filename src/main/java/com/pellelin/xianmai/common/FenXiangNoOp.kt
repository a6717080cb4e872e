/*
 * Function object with no arguments that does nothing, usable wherever a () -> Unit callback is
 * required.
 */
package com.pellelin.xianmai.common

internal object FenXiangNoOp : () -> Unit {
    override fun invoke() {
    }
}
