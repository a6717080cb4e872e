/*
 * Glide bitmap transformation that clips an image to a rounded rectangle whose four corner radii
 * can differ. Radii arrive in dp and are turned into pixels once, in init. transform then paints
 * the source through a shader along a rounded path. equals, hashCode and the disk cache key let
 * Glide tell apart transformations with different radii.
 */
package com.pellelin.xianmai.foot.base

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import com.bumptech.glide.load.Key
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * 调整Glide四个角Radius大小不一
 */
class RoundCorner(context: Context, leftTop: Float = 0f, rightTop: Float = 0f, rightBottom: Float = 0f, leftBottom: Float = 0f) : BitmapTransformation() {

    /**
     * Built from the constructor's dp arguments, not the pixel fields, so this key carries no
     * screen density.
     */
    private val ID: String = "com.jadynai.kotlindiary.RoundCorner" +
            leftTop + rightTop + leftBottom + rightBottom
    private val leftTop: Float //左上角
    private val rightTop: Float //右上角
    private val leftBottom: Float //左下角
    private val rightBottom: Float //右下角
    /**
     * Must stay after ID, because property initializers run in order and ID has to be set first.
     */
    private val ID_BYTES: ByteArray = ID.toByteArray(Key.CHARSET)

    init {
        this.leftTop = dip2px(context, leftTop).toFloat()
        this.rightTop = dip2px(context, rightTop).toFloat()
        this.leftBottom = dip2px(context, leftBottom).toFloat()
        this.rightBottom = dip2px(context, rightBottom).toFloat()
    }

    /**
     * outWidth and outHeight are ignored, so the output keeps the source's size. Alpha is enabled,
     * which leaves the pixels outside the path transparent.
     */
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val width = toTransform.width
        val height = toTransform.height
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setHasAlpha(true)

        val canvas = Canvas(bitmap)
        val paint = Paint()
        //防止边缘锯齿
        paint.isAntiAlias = true
        //创建图像渲染器即着色器并设置模式
        paint.shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //矩形
        val rect = RectF(0f, 0f, width.toFloat(), height.toFloat())
        //R:radius
        val R = floatArrayOf(leftTop, leftTop, rightTop, rightTop, rightBottom, rightBottom, leftBottom, leftBottom)
        val path = Path()
        // The radii array holds an x and a y radius for each corner, going clockwise from
        // top-left, which is the order addRoundRect expects.
        path.addRoundRect(rect, R, Path.Direction.CW)
        canvas.drawPath(path, paint)
        return bitmap
    }

    /**
     * Rounds to the nearest pixel for positive input: 8dp at density 2 gives 16 + 0.5 = 16.5,
     * which truncates to 16.
     */
    fun dip2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Compares only the pixel radii.
     */
    override fun equals(other: Any?): Boolean {
        return other is RoundCorner &&
                leftTop == other.leftTop && rightTop == other.rightTop &&
                leftBottom == other.leftBottom && rightBottom == other.rightBottom
    }

    override fun hashCode(): Int {
        //其实ID这个属性不必也不该参与到equals和hashCode方法中.
        return ID.hashCode() + leftTop.toBits() +
                rightTop.toBits() + leftBottom.toBits() + rightBottom.toBits()
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
    }
}
