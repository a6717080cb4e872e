/*
 * Binds recommended goods cards with image, name, prices, address and sales count. Tapping the
 * image opens GoodsDetailActivity with the goods_id. Each card's data is read from the fragment's
 * recommendList by position.
 */
package com.pellelin.xianmai.view.home

import android.content.Context
import android.graphics.Paint
import android.view.View

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.databinding.ItemHomeGoodsBinding
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide

import org.jetbrains.anko.startActivity

class HomeRecommendAdapter(private val fragment: HomeFragment, context: Context, list: MutableList<ActiveGoods>) :
    BaseAdapter<ActiveGoods>(context, list) {

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // fragment.recommendList must match the adapter's list in size and order.
        val goods = fragment.recommendList[position]
        ItemHomeGoodsBinding.bind(holder.itemView).apply {
            Glide.with(mContext).load(goods.goods_image).into(ivGoods)
            tvShareMoney.text = "赚钱${goods.chann_cashback}%"
            // The cash tag shows only when goods_cashback is non-null and at least 5, so 7 shows
            // "7%现金" while 3 or null hides it. Both hide branches reset visibility that a recycled
            // view may carry over.
            if (goods.goods_cashback != null)
                if (goods.goods_cashback >= 5) {
                    tvGoodsTag.visibility = View.VISIBLE
                    tvGoodsTag.text = "${goods.goods_cashback}%现金"
                } else {
                    tvGoodsTag.visibility = View.GONE
                }
            else
                tvGoodsTag.visibility = View.GONE

            tvName.text = goods.goods_name
            tvOldPrice.text = "￥${goods.original_price}"
            tvPrice.text = "￥${goods.price}"
            // The OR keeps the existing paint flags and adds strike-through to the original price.
            tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tvAddress.text = goods.addresss
            tvSales.text = "${goods.sales_volume}人购买"
            ivGoods.setOnClickListener {
                mContext.startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id)
            }
            ivAddCart.visibility = View.GONE
            tvShare.visibility = View.GONE
            // The cast requires the adapter's context to be a FootMainActivity when the cart icon
            // is tapped.
            ivAddCart.setOnClickListener {
                getGuiGeDate(mContext as FootMainActivity, goods.goods_id)
            }
        }
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_home_goods
    }
}
