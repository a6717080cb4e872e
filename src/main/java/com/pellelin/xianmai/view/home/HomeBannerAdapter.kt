/*
 * Shows each banner image path with rounded corners and gives it a tap target found by matching
 * the path against the Banner list's img_url. A Banner url starting with "http" opens
 * MyWebViewActivity. Otherwise androidUrl is used, either as a web address or, behind checkLogin,
 * as an activity class name. Paths come from the base adapter's list and targets come from
 * banners, so the two must share image URLs.
 */
package com.pellelin.xianmai.view.home

import android.content.Intent
import android.widget.ImageView

import com.pellelin.xianmai.MyWebViewActivity
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.entity.home.Banner
import com.pellelin.xianmai.foot.base.RoundCorner
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

import org.jetbrains.anko.startActivity

class HomeBannerAdapter(
    list: List<String>?,
    private val fragment: HomeFragment,
    private val banners: List<Banner>
) : BannerImageAdapter<String>(list) {
    override fun onBindView(
        holder: BannerImageHolder,
        path: String,
        position: Int,
        size: Int
    ) {
        holder.imageView.scaleType = ImageView.ScaleType.FIT_XY
        Glide.with(fragment.mContext).load(path)
            .apply(RequestOptions.bitmapTransform(RoundCorner(fragment.requireActivity(), 5f, 5f, 5f, 5f)))
            .into(holder.imageView)
        // Matching is by image URL, not by position, so banners sharing an img_url all take the
        // first one's target; an unmatched path leaves banner null.
        val banner = banners.firstOrNull { it.img_url == path }
        val url = banner?.url ?: ""
        // "https" addresses also pass this prefix test. A missing banner gives an empty url, which
        // falls through to the androidUrl branch.
        if (url.startsWith("http")) {
            holder.imageView.setOnClickListener {
                fragment.mContext.startActivity<MyWebViewActivity>(
                    "url" to url
                )
            }
        } else {
            // With no androidUrl target, this bind clears any click listener.
            if (banner?.androidUrl == null || banner.androidUrl.isBlank()) { holder.imageView.setOnClickListener(null); return }
            if (banner.androidUrl.startsWith("http")) {
                holder.imageView.setOnClickListener {
                    fragment.mContext.startActivity<MyWebViewActivity>(
                        "url" to banner.androidUrl
                    )
                }
            }else{
                holder.imageView.setOnClickListener {
                    checkLogin(fragment.mContext) {
                        // androidUrl holds the class name of the activity to open
                        try {
                            // Class.forName needs a fully qualified class name. An unknown name is
                            // caught and only logged, so the tap shows nothing.
                            val intent = Intent(fragment.mContext, Class.forName(banner.androidUrl))
                            fragment.mContext.startActivity(intent)
                        }catch (e:ClassNotFoundException){
                            e.printStackTrace()
                        }
                    }
                }
            }

        }
    }

}
