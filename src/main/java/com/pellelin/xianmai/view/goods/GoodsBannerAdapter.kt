/*
 * Loads each banner image url into its holder's ImageView with Glide, tied to the goods detail
 * activity's lifecycle.
 */
package com.pellelin.xianmai.view.goods

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class GoodsBannerAdapter(
    list: List<String>,
    private val goodsDetailActivity: GoodsDetailGroupActivity
) : BannerImageAdapter<String>(list) {
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        Glide.with(goodsDetailActivity).load(data).into(holder.imageView)
    }
}
