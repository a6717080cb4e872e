/*
 * Invoking it does nothing, so it works as an empty callback.
 */
package com.pellelin.xianmai.foot.ui.home

internal class TaskTwoEmptyCallback : () -> Unit {
    override fun invoke() {
    }
}
