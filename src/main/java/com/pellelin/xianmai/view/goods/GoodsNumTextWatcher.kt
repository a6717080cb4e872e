/*
 * Keeps a goods quantity field, its "x n" label and the activity's running total in step while the
 * user edits. When isEditText is set, afterTextChanged clamps the entry and adds the unit price
 * times the change in count to totalMoney. It then stores the count on the item and in commitBody,
 * and has the activity redo the Ysd use, coupon warning and freight.
 */
package com.pellelin.xianmai.view.goods

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.ItemGoods
import java.math.BigDecimal
import kotlin.jvm.internal.Ref

class GoodsNumTextWatcher(
    private val isEditText: Ref.BooleanRef,
    private val thisApply: View,
    private val itemGoods: ItemGoods,
    private val activity: SureGoodsActivity,
    private val adapterItem: SureGoodsAdapter,
    private val position: Int
) : TextWatcher {
    override fun afterTextChanged(p0: Editable?) {
        //等于0，大于最大数去除0
        if (isEditText.element) {
            // A null Editable makes this throw.
            val num = p0?.toString()!!
            // Empty or non-positive input resets to 1, and input above stock is clamped with a
            // toast. Text that is not a number throws here.
            if (num.isEmpty() || BigDecimal(num) <= BigDecimal.ZERO) {
                thisApply.findViewById<EditText>(R.id.et_goods_num).setText(1.toString())
            } else if (BigDecimal(num) > BigDecimal(itemGoods.stock.toString())) {
                thisApply.findViewById<EditText>(R.id.et_goods_num).setText(itemGoods.stock.toString())
                val toast = Toast.makeText(activity, "库存不足", Toast.LENGTH_SHORT)
                toast.show()
            }
            //计算改变数量后的数值 VIP先计算
            //数量
            val oldNum = BigDecimal(thisApply.findViewById<TextView>(R.id.tv_sure_order_num).text.toString().replace("x", "").trim())
            // Read after any clamp above, so with a stock of 5 an input of 9 gives 5.
            val newNum = BigDecimal(thisApply.findViewById<EditText>(R.id.et_goods_num).text.toString())
            //单价
            if (activity.isVip) {
                //表示vip在计算时仅在VIP的基础上，计算数量变化，但不改变原始数量
                activity.totalMoney = activity.totalMoney.add(
                    (itemGoods.vipPrice?.let { BigDecimal(it.toString()) } ?: BigDecimal(
                        itemGoods.price.toString()
                    )).multiply(newNum.subtract(oldNum))
                )
            } else {
                activity.totalMoney = activity.totalMoney.add(
                    BigDecimal(itemGoods.price.toString()).multiply(newNum.subtract(oldNum))
                )

            }
            //保证数量事先存
            itemGoods.number = thisApply.findViewById<EditText>(R.id.et_goods_num).text.toString().toInt()
            // Written after the total, so the label serves as the old count for the next edit.
            thisApply.findViewById<TextView>(R.id.tv_sure_order_num).text = "x " + thisApply.findViewById<EditText>(R.id.et_goods_num).text
            activity.useYsd(adapterItem.data, activity.keepProportion)
            activity.commitBody[position].number = thisApply.findViewById<EditText>(R.id.et_goods_num).text.toString().toInt()
            //优惠券警告
            activity.showCouponWarning(activity.coupon)
            activity.calculateOrderFreight(activity.commitBody)
        }

    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }
}
