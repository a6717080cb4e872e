/*
 * Binds each shopping-cart row to CartActivity's item list and turns taps on the row into changes
 * to the activity's shared cart state. Rows are read by position from activity.goodsListData. The
 * click listeners update the activity's state directly: the per-position selectMap (1 for
 * selected, 0 for not), the running totalMoney, goodsTotal and the select-all checkBox. Each
 * change to a selected row's quantity, and each selection toggle, moves totalMoney by the row's
 * unit price times the change in count, and the listeners then call showCouponWarning. Quantity
 * edits are also passed to getEditNum, and deleting an unavailable row calls getDeleteCart before
 * the local list is trimmed.
 */
package com.pellelin.xianmai.view.cart

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartGoods
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.customview.MyCheckBox
import com.jcodecraeer.xrecyclerview.XRecyclerView
import java.math.BigDecimal
import kotlinx.android.synthetic.main.dialog_update_num.view.*
import kotlinx.android.synthetic.main.item_shopping_cart.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * The activity is kept as a property because every listener reads and writes its cart fields, not
 * just its Context.
 */
class CartGoodsAdapter(val activity: CartActivity, value: Context, list: List<ShoppingCartGoods>)
    : BaseAdapter<ShoppingCartGoods>(value, list) {

    override fun getItemLayoutId(): Int = R.layout.item_shopping_cart

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Reads the row from the activity's goodsListData, not from the list given to the base
        // adapter, so removals made there show up after notifyDataSetChanged.
        val goods = activity.goodsListData[position]

        val itemView = holder.itemView
        val context = activity

        if (goods.vipPrice != null) {
            itemView.item_ll_vip_price.visibility = View.VISIBLE
            itemView.item_tv_vip_price.text = "¥${goods.vipPrice}"
        }else{
            itemView.item_ll_vip_price.visibility = View.GONE
        }


        // A row whose is_shelves or is_show is 0 is unavailable. It hides its quantity controls
        // and checkbox, so it can't be selected, and it can only be deleted.
        if (goods.is_shelves == 0 || goods.is_show == 0) {
            itemView.ll_num.visibility = View.GONE
            itemView.cb_shopingcart.visibility = View.GONE
            itemView.tv_over_time.visibility = View.VISIBLE
            itemView.tv_delete.visibility = View.VISIBLE
            itemView.tv_shopingcart_name.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
            itemView.tv_shopingcart_price.setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))


            // Deletion waits for the confirm dialog. onSure captures this row's goods object, and
            // indexOf finds its current index even if earlier rows have since moved.
            itemView.tv_delete.setOnClickListener {
                val framgent = CartActivity.CartDialogFramgent()
                val transaction = context.supportFragmentManager.beginTransaction()
                framgent.show(transaction, "")
                framgent.setMyCallBack(object : CartActivity.CartDialogFramgent.CallBack {
                    override fun onSure() {
                        context.getDeleteCart(goods.id)

                        val index = context.goodsListData.indexOf(goods)
                        context.goodsListData.remove(goods)

                        // Removing an item shifts every later position, so each later selection
                        // moves up by one to stay with its row.
                        for (i in index until context.goodsListData.size) {
                            context.selectMap.put(i, context.selectMap[i + 1] ?: 0)
                        }
                        context.selectMap.remove(context.goodsListData.size)

                        // The full rebind is needed because each row's listeners captured the old
                        // position and now must use the shifted one.
                        context.mAdapter.notifyDataSetChanged()

                        context.shoppingCartGoodsNum = context.goodsListData.size

                        // Once the cart is empty, the recommendation list is shown and the
                        // toolbar's right action is hidden.
                        if (context.goodsListData.isEmpty()) {
                            context.findViewById<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
                            context.findViewById<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                            context.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.GONE
                            context.findViewById<LinearLayout>(R.id.ll_shopping_heji).visibility = View.VISIBLE
                            context.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).visibility = View.VISIBLE
                        }
                    }
                })
            }
        } else {
            // Both branches set the same views, so a reused row view doesn't keep the state of the
            // row it showed before.
            itemView.ll_num.visibility = View.VISIBLE
            itemView.cb_shopingcart.visibility = View.VISIBLE
            itemView.tv_over_time.visibility = View.GONE
            itemView.tv_delete.visibility = View.GONE
            itemView.tv_shopingcart_name.setTextColor(ContextCompat.getColor(mContext, R.color.ff3))
            itemView.tv_shopingcart_price.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        }

        itemView.tv_shopingcart_name.text = goods.goods_name
        itemView.tv_shopingcart_guige.text = goods.specification
        itemView.tv_shopingcart_price.text = "￥${goods.price}"
        itemView.tv_shopingcart_num.text = goods.number.toString()

        // A position missing from selectMap compares unequal to 1, so it shows unchecked.
        itemView.cb_shopingcart.isChecked = context.selectMap[position] == 1

        Glide.with(mContext)
                .load(goods.goods_image)
                .into(itemView.iv_shopingcart)

        itemView.cb_shopingcart.setOnClickListener {
            val cb = it as MyCheckBox
            // The checkbox has already toggled when this runs. VIP members are charged vipPrice
            // when one exists and price otherwise, and everyone else is charged price. For
            // example, a price of 12.5 with number 3 adds 37.5.
            if (cb.isChecked) {
                context.selectMap.put(position, 1)
                if (context.isVip) {
                    context.totalMoney = context.totalMoney.add(
                            (if (goods.vipPrice != null) BigDecimal(goods.vipPrice.toString())
                            else BigDecimal(goods.price.toString())).multiply(BigDecimal.valueOf(goods.number.toLong()))
                    )
                } else {
                    context.totalMoney = context.totalMoney.add(BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf(goods.number.toLong())))
                }
                context.goodsTotal = context.goodsTotal + 1
                context.showCouponWarning(context.coupon)
            } else {
                context.selectMap.put(position, 0)
                context.goodsTotal = context.goodsTotal - 1
                if (context.isVip) {
                    context.totalMoney = context.totalMoney.subtract(
                            (if (goods.vipPrice != null) BigDecimal(goods.vipPrice.toString())
                            else BigDecimal(goods.price.toString())).multiply(BigDecimal.valueOf(goods.number.toLong()))
                    )
                } else {
                    context.totalMoney = context.totalMoney.subtract(BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf(goods.number.toLong())))
                }
                context.showCouponWarning(context.coupon)
            }
            // Select-all is ticked only when no recorded position holds 0, and positions never put
            // in the map are not counted.
            context.checkBox.isChecked = !(context.selectMap).containsValue(0)
        }

        itemView.ll_goods_cart.setOnClickListener {
            mContext.startActivity<GoodsDetailActivity>(
                    "goodsId" to goods.goods_id,
                    "vipFreeGoods" to if (goods.type == 1) 1 else 0)
        }

        itemView.iv_shopingcart_jian.setOnClickListener {
            // The count comes from the displayed text, not from goods.number. Empty text gives 0,
            // which goes to the toast branch.
            var stringNum = itemView.tv_shopingcart_num.text.toString()

            var num = if (stringNum.isNotEmpty()) stringNum.toInt() else 0

            // The count can't go below 1. For a selected row, each step takes one unit price off
            // totalMoney.
            if (num > 1) {
                --num
                // Only an explicit 0 leaves the total alone. A position with no entry is handled
                // as selected.
                if (context.selectMap[position] == 0) {

                } else {
                    if (context.isVip) {
                        context.totalMoney = context.totalMoney.subtract(
                                if (goods.vipPrice != null) BigDecimal(goods.vipPrice.toString())
                                else BigDecimal(goods.price.toString())
                        )
                    } else {
                        context.totalMoney = context.totalMoney.subtract(BigDecimal(goods.price.toString()))
                    }
                }
                itemView.tv_shopingcart_num.text = num.toString()
                goods.number = num

                // The new count goes to the activity together with the cart id.
                context.getEditNum(goods.id, goods.number)
            } else {
                Toast.makeText(mContext, "不能减少更多啦", Toast.LENGTH_SHORT).show()
            }
            context.showCouponWarning(context.coupon)
        }

        itemView.iv_shopingcart_jia.setOnClickListener {
            val stringNum = itemView.tv_shopingcart_num.text.toString()

            var num = if (stringNum.isNotEmpty()) stringNum.toInt() else 0

            // The count stops at goods.stock. For a selected row, each step adds one unit price.
            if (num < goods.stock) {
                ++num
                if (context.selectMap[position] == 0) {

                } else {
                    if (context.isVip) {
                        context.totalMoney = context.totalMoney.add(
                                if (goods.vipPrice != null) BigDecimal(goods.vipPrice.toString())
                                else BigDecimal(goods.price.toString())
                        )
                    } else {
                        context.totalMoney = context.totalMoney.add(BigDecimal(goods.price.toString()))
                    }
                }

                itemView.tv_shopingcart_num.text = num.toString()
                goods.number = num

                context.getEditNum(goods.id, goods.number)

            } else {
                Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show()
            }
            context.showCouponWarning(context.coupon)
        }

        itemView.tv_shopingcart_num.setOnClickListener {
            val dialog = Dialog(mContext)
            val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_num, null)
            // The dialog is shown before its content and window size are set. It is 70% of the
            // screen wide and 200dp high, and the keyboard is forced open for the edit field.
            dialog.show()
            dialog.setContentView(view)
            val dialogWindow = dialog.window!!
            val lp = dialogWindow.attributes
            lp.height = itemView.context.dip(200)
            lp.width = (PhoneUtils.getScreenWidth(mContext) * 0.7).toInt()
            dialogWindow.attributes = lp
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)

            view.et_shopingcart_num.setText(goods.number.toString())

            view.tv_sure.setOnClickListener {
                try {
                    val stringNum = view.et_shopingcart_num.text.toString()
                    // The old count is saved first because the empty-or-nonpositive branch
                    // overwrites goods.number right away, and the total needs the difference from
                    // the old count.
                    val cacheNumber = goods.number;
                    var num: String
                    // Empty or nonpositive input becomes 1, and input above stock becomes the
                    // stock. For example, with stock 10, "15" gives 10 and a toast.
                    if (stringNum.isEmpty() || stringNum.toInt() <= 0) {
                        goods.number = 1
                        itemView.tv_shopingcart_num.text = "1"
                        num = "1"
                    } else {
                        if (stringNum.toInt() <= goods.stock) {
                            num = stringNum
                        } else {
                            Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show()
                            num = goods.stock.toString();
                        }
                    }

                    goods.number = num.toInt()

                    context.getEditNum(goods.id, goods.number)

                    // For a selected row, the total moves by the unit price times the signed
                    // change. For example, going from 2 to 5 at price 3 adds 9, and going from 5
                    // to 2 subtracts 9.
                    if (context.selectMap[position] == 0) {


                    } else {
                        if (context.isVip) {
                            context.totalMoney = context.totalMoney.add(
                                    (if (goods.vipPrice != null) BigDecimal(goods.vipPrice.toString())
                                    else BigDecimal(goods.price.toString()))
                                            .multiply(BigDecimal.valueOf((goods.number - cacheNumber).toLong()))
                            );
                        } else {
                            context.totalMoney = context.totalMoney.add(
                                    BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf((goods.number - cacheNumber).toLong()))
                            );
                        }

                    }

                    itemView.tv_shopingcart_num.text = num
                    dialog.dismiss()
                } catch (e: NumberFormatException) {
                    Toast.makeText(mContext, "输入的数量非法", Toast.LENGTH_SHORT).show();
                }
                // The coupon warning is refreshed even when the input was rejected.
                context.showCouponWarning(context.coupon)
            }

            view.tv_cancel.setOnClickListener {
                dialog.dismiss()
            }
        }

        // 商品为vip免费区商品，就不允许用户来修改商品数量
        itemView.iv_shopingcart_jia.isEnabled = goods.type != 1
        // Disabled views don't deliver clicks, so these lines cut off the minus, plus and
        // count-dialog listeners for type 1 goods.
        itemView.iv_shopingcart_jian.isEnabled = goods.type != 1
        itemView.tv_shopingcart_num.isEnabled = goods.type != 1


    }
}
