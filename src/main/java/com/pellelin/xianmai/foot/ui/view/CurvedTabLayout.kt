package com.pellelin.xianmai.foot.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.flyco.tablayout.CommonTabLayout

/**
 * The bottom tab bar of the main screen. Its white background has a round notch at the top
 * centre, where the publish button sits between the second and third tab.
 */
class CurvedTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CommonTabLayout(context, attrs, defStyleAttr) {

    private val notchRadius = 36 * resources.displayMetrics.density

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.FILL
    }

    private val path = Path()

    init {
        setWillNotDraw(false)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val centerX = w / 2f
        path.reset()
        path.moveTo(0f, 0f)
        path.lineTo(centerX - notchRadius, 0f)
        // The notch: the lower half of a circle centred on the top edge
        path.arcTo(RectF(centerX - notchRadius, -notchRadius, centerX + notchRadius, notchRadius), 180f, -180f)
        path.lineTo(w.toFloat(), 0f)
        path.lineTo(w.toFloat(), h.toFloat())
        path.lineTo(0f, h.toFloat())
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawPath(path, paint)
        super.onDraw(canvas)
    }
}
