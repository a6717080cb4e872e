/*
 * Review list adapter for the goods detail screen. Each row shows the reviewer's avatar, nickname
 * and text, plus the first attached comment image when there is one.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.view.View
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ItemGoodsDetailPinjiaBinding
import com.pellelin.xianmai.entity.GoodsPinJia
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide

class GoodsDetailActivityPinJiaAdapter internal constructor(
	private val activity: GoodsDetailActivity,
	context: Context,
	list: List<GoodsPinJia>
) : BaseAdapter<GoodsPinJia>(context, list) {
	override fun getItemLayoutId() = R.layout.item_goods_detail_pinjia

	override fun bindData(holder: BaseViewHolder, position: Int) {
		// Rows are read from activity.mPinJiaList, not from the list given to the constructor, so
		// position must be valid for that list.
		val pingJiaBean = activity.mPinJiaList[position]
		with(ItemGoodsDetailPinjiaBinding.bind(holder.itemView)) {
			// The people drawable is shown when the avatar fails to load.
			Glide.with(mContext).load(pingJiaBean.photo).error(R.drawable.people).into(ivAvatar)
			tvNickName.text = pingJiaBean.nickname
			tvContent.text = pingJiaBean.content
			val commentImg = pingJiaBean.comment_img
			
			// Only the first image is shown; setting GONE also hides an image left visible by a
			// recycled row.
			if (commentImg == null || commentImg.isEmpty()) {
				ivGoodsImg.visibility = View.GONE
			} else {
				ivGoodsImg.visibility = View.VISIBLE
				Glide.with(mContext).load(commentImg[0].img).into(ivGoodsImg)
			}
		}
	}
}
