/*
 * Recomputes the spec-selection popup's totals every time watched text changes. It walks each item
 * row in flGuige1, multiplies every quantity that is neither empty nor "0" by that row's price
 * with the "￥" sign stripped, and writes the selected-row count and summed amount back to the
 * popup. Only afterTextChanged does work; the other two callbacks are empty.
 */
package com.pellelin.xianmai.view.goods

import android.text.Editable
import android.text.TextWatcher

import com.pellelin.xianmai.databinding.ItemGuigeBinding
import com.pellelin.xianmai.databinding.PopuGoodsGuigeSelectBinding

import java.math.BigDecimal

class GuiGeTextWatcher : TextWatcher {

    private var guiGeBinding: PopuGoodsGuigeSelectBinding

    constructor(guiGeBinding: PopuGoodsGuigeSelectBinding) : super() {
        this.guiGeBinding = guiGeBinding
    }

    override fun afterTextChanged(s: Editable) {
        var countGoods = 0
        var countPrice = BigDecimal("0")
        for (i in 0 until guiGeBinding.flGuige1.childCount) {
            val child = guiGeBinding.flGuige1.getChildAt(i)
            val itemGuigeBinding = ItemGuigeBinding.bind(child)
            if ("" != itemGuigeBinding.etNum.text.toString() && "0" != itemGuigeBinding.etNum.text.toString()) {
                var itemCount = BigDecimal(itemGuigeBinding.etNum.text.toString())
                var itemPrice = BigDecimal(itemGuigeBinding.tvPrice1.text.toString().replace("￥", ""))
                // BigDecimal keeps the exact decimal product, for example 3 × 2.50 adds 7.50 to
                // the total.
                countPrice = countPrice.add(itemCount.multiply(itemPrice))
                // Counts rows with a quantity, not units, so rows of 3 and 1 give 2.
                countGoods++
            }
        }
        guiGeBinding.selectedGoodsCount.text = "已选${countGoods}个"
        guiGeBinding.totalAmount.text = "￥$countPrice"
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

}
