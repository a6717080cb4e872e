/*
 * Returns a TextView's current text, for use as a plain function.
 */
package com.pellelin.xianmai.view.supplier

import android.widget.TextView

object DialogTextReader: (TextView) -> CharSequence {
    override fun invoke(it: TextView): CharSequence {
        return it.text
    }
}
