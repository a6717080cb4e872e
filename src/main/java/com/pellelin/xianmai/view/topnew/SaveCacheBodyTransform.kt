/*
 * Identity transform that returns the given string unchanged as a CharSequence.
 */
package com.pellelin.xianmai.view.topnew

class SaveCacheBodyTransform : (String) -> CharSequence {
    override fun invoke(s: String): CharSequence {
        return s
    }
}
