/*
 * Recomputes the selected-row count and the total price each time watched text changes. It reads
 * every child row of the spec group, multiplies quantity by the displayed unit price, and writes
 * both results into labels on the same view.
 */
package com.pellelin.xianmai.common

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pellelin.xianmai.R
import java.math.BigDecimal

/**
 * Sums quantity times unit price over all spec rows and shows the selected count and total amount.
 */
class GuiGeTextWatcher(private val guiGeView: View) : TextWatcher{
    override fun afterTextChanged(text: Editable) {
        // BigDecimal keeps the sum exact, so "2" times "12.50" adds 25.00 with no float rounding.
        var toatalAmount = BigDecimal("0")
        var count = 0
        val guigeGroup = guiGeView.findViewById<ViewGroup>(R.id.fl_guige_1)
        val index = guigeGroup.childCount - 1
        // The labels are set inside this loop, so with no child rows they keep their previous
        // text.
        for (i in 0..index){
            val child = guigeGroup.getChildAt(i)
            // Empty or "0" quantities are neither counted nor priced.
            if (child.findViewById<EditText>(R.id.et_num).text.toString() != ""
                && child.findViewById<EditText>(R.id.et_num).text.toString() != "0") {
                count++
                val amount = BigDecimal(child.findViewById<EditText>(R.id.et_num).text.toString()).multiply(BigDecimal(child.findViewById<TextView>(R.id.tv_price_1).text.toString().replace("\uffe5","")))
                toatalAmount = toatalAmount.add(amount)
            }
            guiGeView.findViewById<TextView>(R.id.selectedGoodsCount).text = "已选"+count+"个"
            guiGeView.findViewById<TextView>(R.id.totalAmount).text = "¥"+toatalAmount
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
