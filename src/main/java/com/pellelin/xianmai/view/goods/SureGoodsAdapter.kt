/*
 * Binds each goods row on the order-confirmation screen and keeps the activity's order state in
 * step with quantity changes. bindData fills the row, swaps the quantity field's text watcher, and
 * wires the plus and minus buttons. Each accepted step changes the ItemGoods, the commitBody entry
 * at the same position and the activity's totalMoney. It then calls useYsd and
 * calculateOrderFreight on the activity. The touch listener, both buttons and GoodsNumTextWatcher
 * share one Ref.BooleanRef flag per bind.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.ItemGoods
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide

import java.math.BigDecimal

import kotlin.jvm.internal.Ref

import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity

/**
 * Keeps a reference to the activity because every quantity change reads and writes its order
 * state.
 */
class SureGoodsAdapter(private val sureGoodsActivity: SureGoodsActivity, context: Context, list: List<ItemGoods>) :
        BaseAdapter<ItemGoods>(context, list) {
    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Shared with the text watcher: true while the user is typing into the quantity field
        val isEditText = Ref.BooleanRef()
        val itemGoods = data[position]
        val view = holder.itemView
        val isFixedType = sureGoodsActivity.type == 2 || sureGoodsActivity.type == 1 || sureGoodsActivity.type == 7 || sureGoodsActivity.type == 9
        if (isFixedType) {
            view.find<EditText>(R.id.et_goods_num).isEnabled = false
            view.find<TextView>(R.id.iv_num_jia).isEnabled = false
            view.find<TextView>(R.id.iv_num_jian).isEnabled = false
        }
        view.find<TextView>(R.id.tv_item_sure_order_title).text = itemGoods.goods_name
        Glide.with(mContext).load(itemGoods.goods_image).into(view.find<ImageView>(R.id.iv_item_sure_order))
        view.find<TextView>(R.id.tv_item_sure_order_guige).text = itemGoods.specification
        view.find<TextView>(R.id.tv_item_sure_order_price).text = "￥${itemGoods.price}"
        view.find<TextView>(R.id.tv_sure_order_num).text = "x ${itemGoods.number}"
        val etGoodsNum = view.find<EditText>(R.id.et_goods_num)
        (etGoodsNum.getTag(R.id.et_goods_num) as? TextWatcher)?.let { etGoodsNum.removeTextChangedListener(it) }
        view.find<EditText>(R.id.et_goods_num).setText(itemGoods.number.toString())
        // Returning false leaves the touch to the EditText, so focus and the cursor still work
        // after the flag is set.
        view.find<EditText>(R.id.et_goods_num).setOnTouchListener { v, event ->
            isEditText.element = true
            false
        }
        view.find<EditText>(R.id.et_goods_num).setOnClickListener { view.find<EditText>(R.id.et_goods_num).selectAll() }
        // The watcher gets the position, so commitBody must be index-aligned with the adapter's
        // data.
        val goodsNumTextWatcher = GoodsNumTextWatcher(isEditText, view, itemGoods, sureGoodsActivity, this, position)
        view.find<EditText>(R.id.et_goods_num).addTextChangedListener(goodsNumTextWatcher)
        view.find<EditText>(R.id.et_goods_num).setTag(R.id.et_goods_num, goodsNumTextWatcher)
        view.find<TextView>(R.id.iv_num_jia).setOnClickListener {
            isEditText.element = false
            // An empty field counts as 0. For example, "" with stock 2 becomes 1, while "2" with
            // stock 2 shows the stock toast.
            var cou = view.find<EditText>(R.id.et_goods_num).text.toString()
            var count = 0
            if (cou.isNotEmpty()) {
                count = cou.toInt()
            }
            if (count < itemGoods.stock) {
                count++
                view.find<EditText>(R.id.et_goods_num).setText(count.toString())
                view.find<TextView>(R.id.tv_sure_order_num).text = "x $count"
                itemGoods.number = count
                sureGoodsActivity.useYsd(this.data, sureGoodsActivity.keepProportion)
                val sureGoods = sureGoodsActivity.commitBody[position]
                sureGoods.number = count
                if (sureGoodsActivity.isVip) {
                    // Adds one unit price, not the line total. VIP users get vipPrice when it is
                    // non-null. Going through toString keeps the decimal digits, so with a price
                    // of 2.5 a total of 10.00 becomes 12.50.
                    val totalMoney = sureGoodsActivity.totalMoney.add(if (itemGoods.vipPrice != null) BigDecimal(itemGoods.vipPrice.toString()) else BigDecimal(itemGoods.price.toString()))
                    sureGoodsActivity.totalMoney = totalMoney
                } else {
                    val totalMoney = sureGoodsActivity.totalMoney.add(BigDecimal(itemGoods.price.toString()))
                    sureGoodsActivity.totalMoney = totalMoney
                }
                sureGoodsActivity.calculateOrderFreight(sureGoodsActivity.commitBody)
            } else {
                Toast.makeText(sureGoodsActivity, "库存不足", Toast.LENGTH_SHORT).show()
            }
            // Runs on every tap, including when the stock limit blocked the change.
            sureGoodsActivity.showCouponWarning(sureGoodsActivity.coupon)
        }
        view.find<TextView>(R.id.iv_num_jian).setOnClickListener {
            isEditText.element = false
            var cou = view.find<EditText>(R.id.et_goods_num).text.toString()
            var count = 0
            if (cou.isNotEmpty()) {
                count = cou.toInt()
            }
            // Quantity never drops below 1. At 1 the tap only shows the toast and the coupon
            // check.
            if (count > 1) {
                count--
                view.find<EditText>(R.id.et_goods_num).setText(count.toString())
                view.find<TextView>(R.id.tv_sure_order_num).text = "x $count"
                itemGoods.number = count
                sureGoodsActivity.useYsd(this.data, sureGoodsActivity.keepProportion)
                val sureGoods = sureGoodsActivity.commitBody[position]
                sureGoods.number = count
                if (sureGoodsActivity.isVip) {
                    // Subtracts the same unit price that the plus handler adds, so one plus tap
                    // followed by one minus tap leaves totalMoney unchanged.
                    val totalMoney = sureGoodsActivity.totalMoney.subtract(if (itemGoods.vipPrice != null) BigDecimal(itemGoods.vipPrice.toString()) else BigDecimal(itemGoods.price.toString()))
                    sureGoodsActivity.totalMoney = totalMoney
                } else {
                    val totalMoney = sureGoodsActivity.totalMoney.subtract(BigDecimal(itemGoods.price.toString()))
                    sureGoodsActivity.totalMoney = totalMoney
                }
                sureGoodsActivity.calculateOrderFreight(sureGoodsActivity.commitBody)
            } else {
                Toast.makeText(sureGoodsActivity, "不能减少更多啦", Toast.LENGTH_SHORT).show()
            }
            sureGoodsActivity.showCouponWarning(sureGoodsActivity.coupon)
        }
        // Runs after the type check above, so for these three controls the price and the order
        // type together set the final enabled state.
        view.find<TextView>(R.id.iv_num_jian).isEnabled = itemGoods.price != 0.0 && !isFixedType
        // An item priced 0.0 stays locked even when the order type would allow editing.
        view.find<TextView>(R.id.iv_num_jia).isEnabled = itemGoods.price != 0.0 && !isFixedType
        view.find<EditText>(R.id.et_goods_num).isEnabled = itemGoods.price != 0.0 && !isFixedType

        // Tapping anywhere else on the row opens the goods detail screen for this goods_id.
        view.setOnClickListener {
            sureGoodsActivity.startActivity<GoodsDetailActivity>("goodsId" to itemGoods.goods_id)
        }
    }

    /**
     * Each row is inflated from item_sure_goods, which must contain every view id that bindData
     * looks up.
     */
    override fun getItemLayoutId(): Int {
        return R.layout.item_sure_goods
    }
}
