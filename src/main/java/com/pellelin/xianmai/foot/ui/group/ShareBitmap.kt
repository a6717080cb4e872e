/*
 * Loads the given image into a Bitmap through Glide, with get() blocking the calling thread until
 * the load completes.
 */
package com.pellelin.xianmai.foot.ui.group

import android.graphics.Bitmap

import com.bumptech.glide.Glide

suspend fun loadShareBitmap(activity: CommunityGroupDetailActivity, shareImage: String): Bitmap {
    return Glide.with(activity)
        .asBitmap()
        .load(shareImage)
        .submit()
        .get()
}
