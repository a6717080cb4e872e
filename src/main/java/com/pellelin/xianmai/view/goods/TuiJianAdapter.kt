/*
 * Binds ActiveGoods cards in a two-column grid, where each card is half the screen width with a
 * square image and shows the name, struck-through original price, price, address, sales count and
 * share percentage. Tapping the image opens GoodsDetailActivity, and the add button calls
 * getGuiGeDate.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.graphics.Paint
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

/**
 * 推荐列表的适配器
 */
class TuiJianAdapter(private val activity: GoodsDetailXianShiActivity,context: Context, list: MutableList<ActiveGoods>) :BaseAdapter<ActiveGoods>(context, list) {

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // The data comes from activity.mTuijianList rather than from the adapter's own list, so
        // positions must match that list.
        val data=activity.mTuijianList[position]
        holder.itemView.apply {
            val width= PhoneUtils.getScreenWidth(mContext)
            // The image is a square at half the screen width, so a screen 1080 px wide gives a 540
            // by 540 image.
            iv_goods.layoutParams= FrameLayout.LayoutParams(width/2,width/2)
            // New params are made on every bind, so a recycled view that moves from an odd to an
            // even position loses the 5 dp left margin.
            val layoutParams=FrameLayout.LayoutParams(width/2,FrameLayout.LayoutParams.WRAP_CONTENT)
            //奇数位置在右列，加左边距
            this.layoutParams = if (position%2!=0){
                layoutParams.leftMargin=dip(5)
                layoutParams
            }else{
                layoutParams
            }
            Glide.with(mContext).load(data.goods_image).into(iv_goods)
            tv_name.text=data.goods_name
            tv_old_price.text="￥"+data.original_price
            // Adds strike-through while keeping the other paint flags.
            tv_old_price.paint.flags=tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
            tv_price.text="￥"+data.price
           tv_address.text=data.addresss
            tv_sales.text="${data.sales_volume}人购买"
            tv_share_money.text="赚钱${data.chann_cashback}%"

            iv_goods.setOnClickListener {
                // Tapping the image opens GoodsDetailActivity with this item's goods_id under the
                // goodsId key.
                activity.startActivity<GoodsDetailActivity>("goodsId" to data.goods_id)
            }
            iv_add_cart.setOnClickListener {
                // The add button passes the activity and this item's goods_id to getGuiGeDate.
                getGuiGeDate(activity,data.goods_id)
            }
        }
    }

    override fun getItemLayoutId(): Int = R.layout.item_home_goods
}
