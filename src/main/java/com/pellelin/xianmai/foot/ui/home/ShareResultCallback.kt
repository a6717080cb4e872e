package com.pellelin.xianmai.foot.ui.home

/**
 * Forwards the share result to [onResult].
 */
internal class ShareResultCallback(private val onResult: () -> Unit) : () -> Unit {
    /**
     * Each invocation calls onResult once, passing no arguments and applying no filtering.
     */
    override fun invoke() {
        onResult()
    }
}
