/*
 * Keeps a single lazily made instance, handed out by createGlideEngine, whose loadImage sends each
 * url through Glide into the given ImageView, tied to the passed context.
 */
package com.pellelin.xianmai.foot.utils

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.luck.picture.lib.engine.ImageEngine

/**
 * The image loader handed to PictureSelector: pictures are loaded through Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    fun loadImage(context: Context, url: String, imageView: ImageView) {
        Glide.with(context).load(url).into(imageView)
    }

    companion object {
        private val instance by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
