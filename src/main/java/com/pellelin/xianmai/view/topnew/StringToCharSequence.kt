/*
 * Passes a String through unchanged as its CharSequence, in the form of a reusable function
 * object.
 */
package com.pellelin.xianmai.view.topnew

object StringToCharSequence : (String) -> CharSequence {

    override fun invoke(input: String): CharSequence {
        return input
    }
}
