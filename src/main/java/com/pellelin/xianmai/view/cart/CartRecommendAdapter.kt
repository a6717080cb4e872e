/*
 * Grid adapter for the cart's recommended goods. Each cell is sized from the screen width and
 * filled from the activity's list. Tapping the image opens GoodsDetailActivity with the goods id,
 * and the cart icon hands that id to the activity's getGuiGeDate extension.
 */
package com.pellelin.xianmai.view.cart

import android.content.Context
import android.graphics.Paint
import android.widget.FrameLayout

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide

import kotlinx.android.synthetic.main.item_home_goods.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class CartRecommendAdapter(private val activity: CartActivity, context: Context, data: List<ActiveGoods>) : BaseAdapter<ActiveGoods>(context, data) {
    override fun getItemLayoutId(): Int = R.layout.item_home_goods

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Entries are read from activity.recommendList by position, so position must be a valid
        // index into that list.
        val entity = activity.recommendList[position]
        val root = holder.itemView
        // Half the screen width: for example, 1080 px gives 540 px. It sets both sides of the
        // square image and the cell width.
        val width = PhoneUtils.getScreenWidth(mContext) / 2
        root.iv_goods.layoutParams = FrameLayout.LayoutParams(width, width)
        val layoutParams = FrameLayout.LayoutParams(width, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Items in the right column get a small gap to the left column
        if (position % 2 != 0) {
            layoutParams.leftMargin = root.dip(5)
            root.layoutParams = layoutParams
        } else {
            root.layoutParams = layoutParams
        }
        Glide.with(mContext).load(entity.goods_image).into(root.iv_goods)
        root.tv_name.text = entity.goods_name
        root.tv_old_price.text = "￥" + entity.original_price
        // The strike-through flag is OR-ed in so the paint's existing flags are kept.
        root.tv_old_price.paint.flags = root.tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        root.tv_price.text = "￥" + entity.price
        root.tv_address.text = entity.addresss
        root.tv_sales.text = "${entity.sales_volume}人购买"
        root.tv_share_money.text = "赚钱" + entity.chann_cashback + "%"
        // The goods id travels as the "goodsId" intent extra.
        root.iv_goods.setOnClickListener { mContext.startActivity<GoodsDetailActivity>("goodsId" to entity.goods_id) }
        root.iv_add_cart.setOnClickListener {
            activity.getGuiGeDate(entity.goods_id)
        }
    }

}
