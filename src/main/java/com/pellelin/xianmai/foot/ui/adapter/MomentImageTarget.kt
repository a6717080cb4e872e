/*
 * Sizes and fills a moment's image view when Glide delivers a bitmap. Landscape bitmaps target the
 * screen width minus 75dp. Portrait and square bitmaps target a width of 200dp. The height keeps
 * the bitmap's aspect ratio, while bitmaps no wider than the target keep their own pixel size.
 * Clearing the request empties the view.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.customview.MyImageView

class MomentImageTarget(
    private val holder: MomentViewHolder,
    view: MyImageView
) : CustomViewTarget<ImageView, Bitmap>(view) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        var imageWidth = PhoneUtils.getPhoneWidth(holder.mContext) - PhoneUtils.dip2px(holder.mContext, 75f)
        val bitmapWidth = resource.width
        val bitmapHeight = resource.height
        val maxHeight = PhoneUtils.dip2px(holder.mContext, 200f)
        if (bitmapWidth <= bitmapHeight) {
            imageWidth = maxHeight
        }
        // This uses integer math: a 1000x500 bitmap with an imageWidth of 900 gets a height of
        // 500*900/1000 = 450.
        val imageHeight = bitmapHeight * imageWidth / bitmapWidth
        if (bitmapWidth > imageWidth) {
            val params = FrameLayout.LayoutParams(imageWidth, imageHeight)
            holder.binding.image.layoutParams = params
        } else {
            val params = FrameLayout.LayoutParams(bitmapWidth, bitmapHeight)
            holder.binding.image.layoutParams = params
        }
        holder.binding.image.setImageBitmap(resource)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceCleared(placeholder: Drawable?) {
        holder.binding.image.setImageBitmap(null)
    }
}
