/*
 * BigDecimal delegate for the cart total that also enforces the free-sample rule by reading and
 * writing CartActivity state directly. Below 88 it unchecks free samples in selectMap, lowers
 * goodsTotal and redraws mAdapter, so every selectMap key must be a valid goodsListData index.
 */
package com.pellelin.xianmai.view.cart

import android.widget.TextView
import android.widget.Toast

import com.pellelin.xianmai.R

import java.math.BigDecimal

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

/**
 * Delegate for the cart total: every assignment refreshes the total text and the 88 threshold
 * note.
 */
class CartTotalObservable(initialValue: BigDecimal, private val activity: CartActivity) : ObservableProperty<BigDecimal>(initialValue) {
    override fun afterChange(property: KProperty<*>, oldValue: BigDecimal, newValue: BigDecimal) {
        val value = newValue
        activity.findViewById<TextView>(R.id.tv_shopingcart_total).text = "￥$value"
        if (value.toDouble() >= 88) {
            activity.findViewById<TextView>(R.id.tv_huan_gou_note).text = "满88.00元，享超值换购"
        } else {
            // Shows the shortfall exactly: for example, a total of 50.5 gives 37.5.
            activity.findViewById<TextView>(R.id.tv_huan_gou_note).text = "满88.00元，享超值换购，还差${BigDecimal("88").subtract(value)}元"
            // Below the threshold, selected free samples (type 1) are deselected again
            for (key in activity.selectMap.keys) {
                if (activity.goodsListData[key].type == 1) {
                    // Only checked entries (value 1) are cleared, and each one lowers goodsTotal
                    // and shows its own toast.
                    if (activity.selectMap[key] != null && activity.selectMap[key] == 1) {
                        activity.selectMap[key] = 0
                        activity.goodsTotal--
                        val toast = Toast.makeText(activity, "满88元才能勾选免费样品", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
            // The list is redrawn even when nothing was cleared.
            activity.mAdapter.notifyDataSetChanged()
        }
    }
}
