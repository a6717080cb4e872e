/*
 * Function object that prints a Throwable's stack trace and ignores null.
 */
package com.pellelin.xianmai.common

internal object PrintStackTraceHandler : (Throwable?) -> Unit {
    override fun invoke(it: Throwable?) {
        it?.printStackTrace()
    }
}
