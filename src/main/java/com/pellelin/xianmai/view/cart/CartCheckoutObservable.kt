/*
 * Int property delegate that, after each assignment, rewrites the checkout button label on the
 * given CartActivity. The initial value is not displayed until the first assignment.
 */
package com.pellelin.xianmai.view.cart

import android.widget.TextView

import com.pellelin.xianmai.R

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class CartCheckoutObservable(initialValue: Int, private val activity: CartActivity) : ObservableProperty<Int>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        // For example, 3 shows "结算(3)" on the checkout button.
        activity.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).text = "结算($newValue)"
    }
}
