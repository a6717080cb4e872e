/*
 * Spreads the digits typed into one edit field across four item boxes, one character per box, and
 * marks the box where the next digit goes. The inflated binding supplies the field and the boxes.
 * A text watcher calls showText after every edit, and init calls it once so the first box starts
 * out active.
 */
package com.pellelin.xianmai.view.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.pellelin.xianmai.databinding.ViewMobileVerifyBinding

/**
 * A four-digit verification code input (layout view_mobile_verify): the digits typed into its
 * edit field show one per box. [textString] is what has been typed.
 */
class MobileVerifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewMobileVerifyBinding.inflate(LayoutInflater.from(context), this, true)
    private val items = listOf(binding.itemView1, binding.itemView2, binding.itemView3, binding.itemView4)

    val textString: String
        get() = binding.etInput.text.toString()

    init {
        binding.etInput.inputType = InputType.TYPE_CLASS_NUMBER
        // The cap is items.size, so the field never holds more characters than there are boxes to
        // show them.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(items.size))
        binding.etInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                showText()
            }
        })
        // With empty text this leaves every box blank and activates box 0.
        showText()
    }

    private fun showText() {
        val text = textString
        items.forEachIndexed { index, item ->
            item.text = text.getOrNull(index)?.toString() ?: ""
            // Only the box at index text.length is active. With "12" typed, index 2 gets the dark
            // underline. With all four typed, no index equals 4, so no box is active.
            item.isActive = index == text.length
        }
    }
}
