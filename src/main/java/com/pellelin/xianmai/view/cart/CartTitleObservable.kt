/*
 * Int property delegate that keeps the toolbar title of the given CartActivity in step with the
 * assigned count. After each assignment, afterChange picks between the bare title and the title
 * followed by the count in parentheses.
 */
package com.pellelin.xianmai.view.cart

import android.widget.TextView

import com.pellelin.xianmai.R

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CartTitleObservable(initialValue: Int, private val activity: CartActivity) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // A count of zero shows the bare title. For example, 2 shows "购物车(2)".
        if (newValue == 0) {
            activity.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车"
        } else {
            activity.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车($newValue)"
        }

    }
}
