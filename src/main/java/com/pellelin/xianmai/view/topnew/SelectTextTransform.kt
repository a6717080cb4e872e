/*
 * Returns the TextView's current text as a plain String, which drops any spans the text carried.
 */
package com.pellelin.xianmai.view.topnew

import android.widget.TextView

class SelectTextTransform : (TextView) -> CharSequence {
    override fun invoke(it: TextView): CharSequence {
        return it.text.toString()
    }
}
