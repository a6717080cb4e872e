/*
 * Banner adapter that shows each URL string as a full-size image, loaded by Glide and tied to the
 * host activity.
 */
package com.pellelin.xianmai.view.goods

import android.widget.ImageView
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GoodsDetailActivityImageBannerAdapter internal constructor(
	mDatas: List<String>,
	private val activity: GoodsDetailActivity
) : BannerImageAdapter<String>(mDatas) {
	override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
		// Layout params are replaced on every bind, so a recycled holder always fills the banner
		// whatever size it had before. FIT_XY then stretches the image to that box without keeping
		// its aspect ratio.
		holder.imageView.layoutParams =
			RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT
			)
		holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
		Glide.with(activity).load(data).into(holder.imageView)
	}
}
