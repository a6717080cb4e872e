/*
 * Label function that returns a TextView's current text, read at call time.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.widget.TextView

object TextViewLabel : Function1<TextView, CharSequence> {
    override fun invoke(it: TextView): CharSequence {
        return it.text
    }
}
