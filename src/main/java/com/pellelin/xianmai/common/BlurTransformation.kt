/*
 * Draws the source into a smaller pooled ARGB bitmap, then blurs that bitmap's pixels in place
 * with three pairs of passes, first along rows and then along columns. The returned bitmap is
 * smaller than the source by the sampling factor. Equality, hash and disk cache key depend only on
 * radius and sampling, so Glide can reuse a cached result for equal settings.
 */
package com.pellelin.xianmai.common

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * Glide transformation that blurs the picture: it is shrunk by [sampling], then box-blurred three
 * times with [radius] (close to a gaussian blur). The context is the caller's; the blur needs none.
 */
class BlurTransformation @JvmOverloads constructor(
    context: Context,
    private val radius: Int = MAX_RADIUS,
    private val sampling: Int = DEFAULT_SAMPLING
) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // Integer division. A source 3 pixels wide with sampling 4 gives 0, which is raised to 1
        // so the pool is never asked for an empty bitmap.
        val width = (toTransform.width / sampling).coerceAtLeast(1)
        val height = (toTransform.height / sampling).coerceAtLeast(1)
        val bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Scaling the canvas lets the full-size source be drawn straight into the smaller bitmap.
        canvas.scale(1f / sampling, 1f / sampling)
        canvas.drawBitmap(toTransform, 0f, 0f, Paint(Paint.FILTER_BITMAP_FLAG))
        blur(bitmap, radius)
        return bitmap
    }

    private fun blur(bitmap: Bitmap, r: Int) {
        if (r < 1) return
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val buffer = IntArray(w * h)
        // Each row pass writes into buffer and each column pass writes back into pixels. After
        // every repetition the result is therefore in pixels, which is what setPixels reads.
        repeat(3) {
            boxBlur(pixels, buffer, h, w, r, true)
            boxBlur(buffer, pixels, w, h, r, false)
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    /** One pass along the rows of [src] (horizontal) or, with [rows] false, its columns. */
    private fun boxBlur(src: IntArray, dst: IntArray, lines: Int, length: Int, r: Int, rows: Boolean) {
        // w is the row stride and equals the bitmap width in both modes: length for rows, lines
        // for columns.
        val w = if (rows) length else lines
        val span = 2 * r + 1
        for (line in 0 until lines) {
            var a = 0; var red = 0; var g = 0; var b = 0
            fun at(i: Int): Int {
                // Reads past either end repeat the edge pixel. With r=2 at i=0 the first window
                // reads indices 0,0,0,1,2.
                val k = i.coerceIn(0, length - 1)
                return if (rows) src[line * w + k] else src[k * w + line]
            }
            for (i in -r..r) {
                val p = at(i)
                // ushr keeps alpha unsigned. With shr, an opaque pixel would sign-extend and add a
                // negative value.
                a += p ushr 24; red += p shr 16 and 0xFF; g += p shr 8 and 0xFF; b += p and 0xFF
            }
            for (i in 0 until length) {
                val index = if (rows) line * w + i else i * w + line
                // Divides by span = 2r+1, which is 51 for the default radius of 25.
                dst[index] = (a / span shl 24) or (red / span shl 16) or (g / span shl 8) or (b / span)
                // The window slides by dropping index i-r and adding index i+r+1. Each output
                // pixel costs the same work whatever the radius.
                val out = at(i - r)
                val inp = at(i + r + 1)
                a += (inp ushr 24) - (out ushr 24)
                red += (inp shr 16 and 0xFF) - (out shr 16 and 0xFF)
                g += (inp shr 8 and 0xFF) - (out shr 8 and 0xFF)
                b += (inp and 0xFF) - (out and 0xFF)
            }
        }
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("$ID$radius$sampling".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean =
        other is BlurTransformation && other.radius == radius && other.sampling == sampling

    override fun hashCode(): Int = ID.hashCode() + radius * 1000 + sampling * 10

    override fun toString(): String = "BlurTransformation(radius=$radius, sampling=$sampling)"

    companion object {
        private const val ID = "com.pellelin.xianmai.common.BlurTransformation.1"
        private const val MAX_RADIUS = 25
        private const val DEFAULT_SAMPLING = 1
    }
}
