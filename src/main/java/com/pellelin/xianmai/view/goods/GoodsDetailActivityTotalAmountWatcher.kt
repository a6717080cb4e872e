/*
 * Recomputes the popup's total as quantity times unit price on every text change. It reads both
 * values from the binding rather than from the Editable it is given.
 */
package com.pellelin.xianmai.view.goods

import android.text.Editable
import android.text.TextWatcher
import com.pellelin.xianmai.databinding.PopuGoodsGuigeSelectBinding
import java.math.BigDecimal

class GoodsDetailActivityTotalAmountWatcher internal constructor(
        private val guiGeBinding: PopuGoodsGuigeSelectBinding
) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        // An empty or "0" quantity leaves the previous total as it is.
        if (guiGeBinding.etNumSingle.text.toString() != "" && guiGeBinding.etNumSingle.text.toString() != "0") {
            try {
                // Example: quantity 3 and price text ￥12.50 give 3 × 12.50 = 37.50, shown as
                // ￥37.50. Text that is not numeric makes BigDecimal throw, and the catch leaves
                // the total unchanged.
                val subtract = BigDecimal(guiGeBinding.etNumSingle.text.toString())
                        .multiply(BigDecimal(guiGeBinding.tvGuigePrice.text.toString().replace("￥", "")))
                guiGeBinding.totalAmount.text = "￥$subtract"
            } catch (e: Exception) {
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }
}
