/*
 * Shows a fixed series of eleven images stacked vertically under a toolbar titled as a sample
 * store checkout. initView creates one ImageView per address, loads it with Glide and adds it to
 * ll_image_detail. The list order is the display order.
 */
package com.pellelin.xianmai.view.home

import android.view.ViewGroup
import android.widget.ImageView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_image_detail.*

/**
 * 收银图片详情
 */
class ImageDetailActivity : BaseActivity() {

    private val urls = listOf<String>(
        "https://m.shop.example/xcxImg/kushu/1.png",
        "https://m.shop.example/xcxImg/kushu/2.png",
        "https://m.shop.example/xcxImg/kushu/3.png",
        "https://m.shop.example/xcxImg/kushu/4.png",
        "https://m.shop.example/xcxImg/kushu/5.png",
        "https://m.shop.example/xcxImg/kushu/6.png",
        "https://m.shop.example/xcxImg/kushu/7.png",
        "https://m.shop.example/xcxImg/kushu/8.png",
        "https://m.shop.example/xcxImg/kushu/9.png",
        "https://m.shop.example/xcxImg/kushu/10.png",
        "https://m.shop.example/xcxImg/kushu/11.png"
    )

    override fun getLayoutId(): Int {
        return R.layout.activity_image_detail
    }

    override fun initView() {
        for (url in urls) {
            ImageView(this).apply {
                // adjustViewBounds with full width and wrap-content height keeps each image's
                // aspect ratio. Each image scales to the screen width and gets a proportional
                // height.
                adjustViewBounds = true
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                Glide.with(this@ImageDetailActivity).load(url).into(this)
            }.let {
                // Views are added in list order, so the images appear from top to bottom in that
                // order.
                ll_image_detail.addView(it)
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "示例门店收银"
    }
}
