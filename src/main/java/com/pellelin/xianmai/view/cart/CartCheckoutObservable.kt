package com.pellelin.xianmai.view.cart

import android.widget.TextView

import com.pellelin.xianmai.R

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CartCheckoutObservable(initialValue: Any?, private val activity: CartActivity) : ObservableProperty<Any?>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Any?, newValue: Any?) {
        // The count must be an Int. For example, 3 shows "结算(3)" on the checkout button.
        val newValue = newValue as Int
        val oldValue = oldValue as Int
        activity.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).text = "结算($newValue)"
    }
}
