/*
 * Function object that does nothing, for places that need a () -> Unit callback.
 */
package com.pellelin.xianmai.common

internal object ShareDialogNoOp : () -> Unit {
    override fun invoke() {
    }
}
