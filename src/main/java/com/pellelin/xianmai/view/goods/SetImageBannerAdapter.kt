/*
 * A banner adapter that loads each image URL string into the holder's ImageView with Glide, with
 * each request tied to the activity's lifecycle.
 */
package com.pellelin.xianmai.view.goods

import com.bumptech.glide.Glide
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder

class SetImageBannerAdapter(private val activity: GoodsDetailXianShiActivity,list:List<String>) :BannerImageAdapter<String>(list){
    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
        Glide.with(activity).load(data).into(holder.imageView)
    }

}
