/*
 * Identity transform that returns the given string unchanged as a CharSequence.
 */
package com.pellelin.xianmai.view.topnew

class FinishTaskBodyTransform : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
        return s
    }
}
