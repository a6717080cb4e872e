/*
 * A Glide target that sizes the image view to the loaded bitmap before showing it: the width is
 * the screen width less 30dp, the height keeps the bitmap's proportions, and there is a 15dp
 * bottom margin.
 */
package com.pellelin.xianmai.foot.ui.home

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.widget.ImageView
import android.widget.LinearLayout

import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class MomentImageTarget(private val imageView: ImageView, private val activity: MomentDetailActivity) : CustomViewTarget<ImageView, Bitmap>(imageView) {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val width = PhoneUtils.getPhoneWidth(activity) - PhoneUtils.dip2px(activity, 30f)
        // Integer math keeps the aspect ratio: a 1000x500 bitmap at width 900 gives a height of
        // 450.
        val height = width * resource.height / resource.width
        val params = LinearLayout.LayoutParams(width, height)
        params.bottomMargin = PhoneUtils.dip2px(activity, 15f)
        imageView.layoutParams = params
        imageView.setImageBitmap(resource)
    }

    override fun onResourceCleared(placeholder: Drawable?) {
        imageView.setImageBitmap(null)
    }

    /**
     * A failed load leaves the view as it is.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {}
}
