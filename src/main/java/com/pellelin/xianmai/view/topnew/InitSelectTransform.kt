/*
 * Identity transform that returns the input string unchanged as a CharSequence.
 */
package com.pellelin.xianmai.view.topnew

object InitSelectTransform : (String) -> CharSequence{
    override fun invoke(it: String): CharSequence {
        return it
    }
}
