/*
 * Binds GoodsPinJia rows with an avatar photo, nickname, content and at most one comment image,
 * and reads each row from the activity's mPinJiaList even though BaseAdapter is given its own
 * list.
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

class PinJiaAdapter(private val activity: GoodsDetailXianShiActivity,context: Context, list: MutableList<GoodsPinJia>) :BaseAdapter<GoodsPinJia>(context, list) {
    
    override fun bindData(holder: BaseViewHolder, position: Int) {
        // The row comes from activity.mPinJiaList, not from the list passed to BaseAdapter, so
        // position must be in range for mPinJiaList.
        val data=activity.mPinJiaList[position]
        holder.itemView.apply {
            // If the avatar fails to load, the people drawable is shown instead.
            Glide.with(mContext).load(data.photo)
                .error(R.drawable.people)
                .into(iv_avatar)
            tv_nick_name.text=data.nickname
            tv_content.text=data.content
            val imgList=data.comment_img
            // Only the first image is shown, and a null or empty list hides the view so a recycled
            // row does not keep an old image.
            if (imgList.isNullOrEmpty()){
                iv_goods_img.visibility=View.GONE
            }else{
                iv_goods_img.visibility=View.VISIBLE
                Glide.with(mContext).load(imgList[0]).into(iv_goods_img)
            }


        }
    }

    override fun getItemLayoutId(): Int =R.layout.item_goods_detail_pinjia
}
