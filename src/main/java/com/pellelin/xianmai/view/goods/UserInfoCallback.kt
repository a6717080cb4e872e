/*
 * Accepts a Boolean result and ignores it, as a no-op callback.
 */
package com.pellelin.xianmai.view.goods

object UserInfoCallback : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) {
        //do nothing
    }
}
