/*
 * Returns a view's tag cast to String; a null or non-String tag throws.
 */
package com.pellelin.xianmai.foot.ui.home

import android.view.View

object TagPathExtractor: (View) -> String {
    override fun invoke(view: View): String {
        return view.tag as String
    }
}
