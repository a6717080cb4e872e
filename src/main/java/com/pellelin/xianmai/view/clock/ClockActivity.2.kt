package com.pellelin.xianmai.view.clock

/**
 * Process-wide flag with no synchronization; read and write it from one thread.
 */
private var isClock: Boolean = false

fun isClock(): Boolean {
    return isClock
}

fun setClock(value: Boolean): Unit {
    isClock = value
}
