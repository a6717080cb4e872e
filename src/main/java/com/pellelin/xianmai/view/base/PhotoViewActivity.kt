/*
 * Full-screen image viewer: it enables photo_view, loads into it with Glide the URL from the "url"
 * intent extra (an empty string if the extra is absent), and closes when photo_view_cancel is
 * tapped; loadData does nothing.
 */
package com.pellelin.xianmai.view.base

import com.pellelin.xianmai.R
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.activity_photo_view.*

class PhotoViewActivity : BaseActivity() {

    override fun initView() {
        val imgUrl = intent.getStringExtra("url") ?: ""
        photo_view.enable()
        Glide.with(mContext).load(imgUrl).into(photo_view)
        photo_view_cancel.setOnClickListener {
            finish()
        }
    }

    override fun getLayoutId(): Int =
            R.layout.activity_photo_view

    override fun loadData() {}
}
