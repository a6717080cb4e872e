/*
 * Label function that turns an Int into decimal text, so 42 becomes "42".
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

object AuthIntLabel : Function1<Int, CharSequence> {
    override fun invoke(it: Int): CharSequence {
        return it.toString()
    }
}
