/*
 * Draws six outlined boxes in place of an edit field whose own text, cursor and background are
 * made invisible, and draws one dot for each typed character, so the text length alone drives the
 * picture. The text watcher calls the callback stored by setInputCallBack whenever an edit leaves
 * exactly six characters. A callback set later sees only later edits.
 */
package com.pellelin.xianmai.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The six-digit payment password input: six boxes, a dot in each box typed. When the sixth digit
 * is in, the callback gets the password.
 */
class PswInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#FFDDDDDD")
        strokeWidth = resources.displayMetrics.density
    }
    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private var inputCallBack: ((String) -> Unit)? = null

    init {
        // The length filter below caps input at LENGTH, so the text never passes six characters.
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(LENGTH))
        isCursorVisible = false
        setTextColor(Color.TRANSPARENT)
        setBackgroundColor(Color.TRANSPARENT)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // This runs each time the text reaches six again, for example after a digit is
                // deleted and retyped, so the callback can fire more than once.
                if (s != null && s.length == LENGTH) inputCallBack?.invoke(s.toString())
            }
        })
    }

    fun setInputCallBack(callBack: (String) -> Unit) {
        inputCallBack = callBack
    }

    /**
     * super.onDraw is not called, so only the boxes and dots are drawn.
     */
    override fun onDraw(canvas: Canvas) {
        // Worked example: a width of 600 gives boxWidth 100. With strokeWidth 3, half is 1.5, so
        // box 0 spans 1.5 to 98.5 and its stroke stays inside the box.
        val boxWidth = width.toFloat() / LENGTH
        val half = boxPaint.strokeWidth / 2
        for (i in 0 until LENGTH) {
            canvas.drawRect(i * boxWidth + half, half, (i + 1) * boxWidth - half, height - half, boxPaint)
        }
        // When text is null, length is 0 and no dots are drawn.
        val length = text?.length ?: 0
        // The radius is an eighth of the smaller side of a box: a box 100 wide and 80 high gives
        // radius 10.
        val radius = minOf(boxWidth, height.toFloat()) / 8
        for (i in 0 until length) {
            canvas.drawCircle(i * boxWidth + boxWidth / 2, height / 2f, radius, dotPaint)
        }
    }

    companion object {
        private const val LENGTH = 6
    }
}
