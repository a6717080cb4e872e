/*
 * Singleton function object returning a TextView's current text as is.
 */
package com.pellelin.xianmai.view.topnew

import android.widget.TextView

object StationTextExtractor : (TextView) -> CharSequence {
    override fun invoke(textView: TextView): CharSequence = textView.text
}
