/*
 * Does nothing when invoked, so it serves as a no-op dismiss callback.
 */
package com.pellelin.xianmai.foot.ui.home

internal class ReceiveDialogDismissCallback : () -> Unit {
    override fun invoke() {
    }
}
