/*
 * Binds goods review rows. Each row shows the avatar, nickname, content and only the first
 * attached image, and the image view is hidden when the review has no images.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.view.View
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_goods_detail_pinjia.view.*

class GoodsPinJiaAdapter(
    private val goodsDetailActivity: GoodsDetailGroupActivity,
    context: Context,
    list: List<GoodsPinJia>
) : BaseAdapter<GoodsPinJia>(
    context, list
) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_goods_detail_pinjia
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // The row reads the activity's mPinJiaList, not the list given to the base adapter, so the
        // two lists must match at every position.
        val goodsPinJia = goodsDetailActivity.mPinJiaList[position]
        holder.itemView.apply {
            // If the avatar fails to load, the default people drawable is shown.
            Glide.with(mContext).load(goodsPinJia.photo).error(R.drawable.people).into(iv_avatar)
            tv_nick_name.text = goodsPinJia.nickname
            tv_content.text = goodsPinJia.content
            if (goodsPinJia.comment_img.isNullOrEmpty()) {
                iv_goods_img.visibility = View.GONE
            }else {
                iv_goods_img.visibility = View.VISIBLE
                // The isNullOrEmpty check above guarantees that index 0 exists.
                Glide.with(mContext).load(goodsPinJia.comment_img!![0]).into(iv_goods_img)
            }
        }
    }


}
