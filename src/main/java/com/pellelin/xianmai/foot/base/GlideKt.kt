/*
 * Wraps Glide loads as lambda values with a Context receiver, so a caller writes
 * context.loadImage(url, view). Each one builds a request bound to that Context, shows
 * R.drawable.photo_error_load if loading fails, and puts the result into the given ImageView. The
 * rounded variants run CenterCrop before the corner transformation, so the corners are cut on the
 * cropped image.
 */
package com.pellelin.xianmai.foot.base

import android.content.Context
import android.widget.ImageView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * Function: glide基本使用封装
 *
 */
val loadImage: Context.(String, ImageView) -> Unit = { url, imageView ->
    Glide.with(this)
        .load(url)
        .error(R.drawable.photo_error_load)
        .into(imageView)
}

/**
 * asBitmap forces a still bitmap decode, which circleCrop then clips to a circle.
 */
val loadCircleImage: Context.(String, ImageView) -> Unit = { url, imageView ->
    Glide.with(this)
        .asBitmap()
        .circleCrop()
        .load(url)
        .error(R.drawable.photo_error_load)
        .into(imageView)
}

/**
 * 圆角四个角大小一样
 */
val loadRoundedImage: Context.(String, ImageView, Float) -> Unit = { url, imageView, rounded ->
    Glide.with(this)
        .load(url)
        .error(R.drawable.photo_error_load)
        .transform(CenterCrop(), RoundedCorners(PhoneUtils.dip2px(this,rounded)))
        .into(imageView)
}

/**
 * Works like loadRoundedImage, but reads a local File instead of a URL string.
 */
val loadRoundedFileImage: Context.(File, ImageView, Float) -> Unit = { file, imageView, rounded ->
    Glide.with(this)
        .load(file)
        .error(R.drawable.photo_error_load)
        .transform(CenterCrop(), RoundedCorners(PhoneUtils.dip2px(this,rounded)))
        .into(imageView)
}

/**
 * 圆角四个角大小不一
 */
val loadFourCornerRoundedImage: Context.(String, ImageView, Float, Float, Float, Float) -> Unit = { url, imageView, leftTop,
                     rightTop, rightBottom, leftBottom ->
    Glide.with(this)
        .load(url)
        .error(R.drawable.photo_error_load)
        .transform(CenterCrop(), RoundCorner(this,leftTop, rightTop, rightBottom, leftBottom))
        .into(imageView)
}
