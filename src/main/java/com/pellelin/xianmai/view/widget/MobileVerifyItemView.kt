package com.pellelin.xianmai.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * One box of a verification code input: shows one character over an underline, which is drawn
 * darker while the box is the one being filled ([isActive]).
 */
class MobileVerifyItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = resources.displayMetrics.density * 2
    }

    var isActive: Boolean = false
        set(value) {
            field = value
            invalidate()
        }

    init {
        gravity = Gravity.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        linePaint.color = if (isActive) Color.parseColor("#FF333333") else Color.parseColor("#FFDDDDDD")
        val y = height - linePaint.strokeWidth / 2
        canvas.drawLine(0f, y, width.toFloat(), y, linePaint)
    }
}
