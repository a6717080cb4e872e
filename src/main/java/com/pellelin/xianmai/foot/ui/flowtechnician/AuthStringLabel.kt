/*
 * Label function that returns the given String unchanged as its CharSequence label.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

object AuthStringLabel : Function1<String, CharSequence> {
    override fun invoke(it: String): CharSequence {
        return it
    }
}
