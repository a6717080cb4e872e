package com.pellelin.xianmai.view.cart

import android.widget.TextView

import com.pellelin.xianmai.R

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CartTitleObservable(initialValue: Any?, private val activity: CartActivity) : ObservableProperty<Any?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        val newValue = newValue as Int
        val oldValue = oldValue as Int
        // A count of zero shows the bare title. For example, 2 shows "购物车(2)". The value must be
        // an Int, or the cast throws.
        if (newValue == 0) {
            activity.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车"
        } else {
            activity.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车($newValue)"
        }

    }
}
