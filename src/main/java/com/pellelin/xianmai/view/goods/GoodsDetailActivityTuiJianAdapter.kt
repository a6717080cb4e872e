/*
 * Binds the recommended-goods cells below the detail screen from activity.mTuijianList. Each image
 * is a square half the screen wide, and odd positions get a 5dp left margin. The host's type
 * decides the price text and cart button: types 7 and 9 hide the cart button, type 4 shows a price
 * reduced by the gold-coin deduction, and other types open the spec lookup. Tapping the image
 * opens another GoodsDetailActivity with the host's type. A station id of 2159 hides the cart and
 * share buttons whatever the type.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.databinding.ItemHomeGoodsBinding
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import org.jetbrains.anko.dip
import org.jetbrains.anko.internals.AnkoInternals
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class GoodsDetailActivityTuiJianAdapter internal constructor(
	private val activity: GoodsDetailActivity,
	context: Context,
	list: List<ActiveGoods>
) : BaseAdapter<ActiveGoods>(context, list) {

	override fun getItemLayoutId() = R.layout.item_home_goods

	override fun bindData(holder: BaseViewHolder, position: Int) {
		val mGood = activity.mTuijianList[position]
		with(ItemHomeGoodsBinding.bind(holder.itemView)) {
			// Both buttons are reset to visible first, because a recycled row may have hidden them
			// in the checks below.
			ivAddCart.visibility = View.VISIBLE
			tvShare.visibility = View.VISIBLE
			// 动态设置商品图片宽高
			val mWidth = PhoneUtils.getScreenWidth(mContext) / 2
			ivGoods.layoutParams = FrameLayout.LayoutParams(mWidth, mWidth)
			val layoutParams =
				FrameLayout.LayoutParams(mWidth, FrameLayout.LayoutParams.WRAP_CONTENT)
			// Odd positions get a 5dp left margin, converted to pixels by dip; even positions use
			// the same width with no margin.
			if (position % 2 != 0) {
				layoutParams.leftMargin = activity.dip(5)
				holder.itemView.layoutParams = layoutParams
			} else {
				holder.itemView.layoutParams = layoutParams
			}
			Glide.with(mContext).load(mGood.goods_image).into(ivGoods)
			tvName.text = mGood.goods_name
			tvOldPrice.text = "￥" + mGood.original_price
			// OR-ing keeps the existing paint flags and adds strikethrough to the original price.
			tvOldPrice.paint.flags = tvOldPrice.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
			tvPrice.text = "￥" + mGood.price
			tvAddress.text = mGood.addresss
			tvSales.text = "${mGood.sales_volume}人购买"
			tvShareMoney.text = "赚钱" + mGood.chann_cashback + "%"

			// This is the default image click. Type 4 replaces it below with one that also passes
			// the display price but leaves out isFactoryGoods.
			ivGoods.setOnClickListener {
				AnkoInternals.internalStartActivity(
					activity, GoodsDetailActivity::class.java, arrayOf(
						"goodsId" to mGood.goods_id,
						"type" to activity.type,
						"isFactoryGoods" to activity.isFactoryGoods
					)
				)
			}



			when (activity.type) {
				7, 9 -> {
					//隐藏加入购物车按钮
					ivAddCart.visibility = View.GONE
				}
				4 -> {//金币专区
					ivAddCart.visibility = View.GONE
					val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
					//计算金币所能抵扣的金额
					val jinbi = df.format(
						BigDecimal(mGood.price.toString()).multiply(
							BigDecimal(
								mGood.deduction_bean.toString()
							).divide(
								BigDecimal("100")
							)
						).toDouble()
					)
					// Example: price 100 and deduction_bean 30 give jinbi 100 × 30/100 = 30.00 and
					// newPrice 100 − 30.00 = 70.00, shown as ￥70.00元+30.00金币.
					val newPrice = BigDecimal(mGood.price.toString()).subtract(BigDecimal(jinbi))
					tvPrice.setTextColor(Color.RED)
					tvPrice.text = "￥$newPrice" + "元+" + jinbi + "金币"
					//加入购物车按钮
					ivAddCart.setOnClickListener {
						getGuiGeDate(activity, mGood.goods_id)
					}
					ivGoods.setOnClickListener {
						val goodsPrice = newPrice.toString()
						AnkoInternals.internalStartActivity(
							activity, GoodsDetailActivity::class.java, arrayOf(
								"type" to activity.type,
								"price" to "￥" + goodsPrice + "元+" + jinbi + "金币",
								"goodsId" to mGood.goods_id
							)
						)
					}
				}
				else -> {
					//加入购物车按钮
					ivAddCart.setOnClickListener {
						getGuiGeDate(activity, mGood.goods_id)
					}
				}
			}
			
			// This check runs after the type switch, so it overrides any visibility the type
			// branches set.
			if (activity.goosStationId == 2159) {//加入购物车按钮
				ivAddCart.visibility = View.GONE
				tvShare.visibility = View.GONE
			}
		}
	}
}
