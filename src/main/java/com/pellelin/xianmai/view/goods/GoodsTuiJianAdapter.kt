/*
 * Binds recommended goods cards in two columns. Each card is half the screen wide with a square
 * image, and cards in the right column get a small left margin. Rows read the activity's
 * mTuijianList by position, not the base adapter's list. Tapping the image opens
 * GoodsDetailActivity with the goods id, and the cart icon calls getGuiGeDate with that id on the
 * activity.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.graphics.Paint
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import kotlinx.android.synthetic.main.item_home_goods.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class GoodsTuiJianAdapter(
    private val goodsDetailActivity: GoodsDetailGroupActivity,
    context: Context,
    list: List<ActiveGoods>
) : BaseAdapter<ActiveGoods>(
    context, list
) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_home_goods
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        val activeGoods = goodsDetailActivity.mTuijianList[position]
        holder.itemView.apply {
            // Example: on a 1080 px wide screen the image is 540 by 540 px.
            iv_goods.layoutParams =
                FrameLayout.LayoutParams(
                    PhoneUtils.getScreenWidth(mContext) / 2,
                    PhoneUtils.getScreenWidth(
                        mContext
                    ) / 2
                )
            val layoutParams = FrameLayout.LayoutParams(
                PhoneUtils.getScreenWidth(mContext) / 2,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Items in the right column get a gap from the left one
            if (position % 2 != 0) {
                layoutParams.leftMargin = dip(5)
                this.layoutParams = layoutParams
            } else {
                // Both branches assign fresh params because rows are recycled; without this, a
                // margin set for an odd position would stay on an even one.
                this.layoutParams = layoutParams
            }

            Glide.with(mContext).load(activeGoods.goods_image).into(iv_goods)
            tv_name.text = activeGoods.goods_name
            tv_old_price.text = "￥${activeGoods.original_price}"
            // Adds the strike-through while keeping the existing paint flags.
            tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tv_price.text = "￥${activeGoods.price}"
            tv_address.text = activeGoods.addresss
            tv_sales.text = "${activeGoods.sales_volume}人购买"
            tv_share_money.text = "赚钱${activeGoods.chann_cashback}%"

            iv_goods.setOnClickListener {
                goodsDetailActivity.startActivity<GoodsDetailActivity>("goodsId" to activeGoods.goods_id)
            }
            iv_add_cart.setOnClickListener {
                goodsDetailActivity.getGuiGeDate(activeGoods.goods_id)
            }
        }
    }
}
