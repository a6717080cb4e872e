/*
 * Shows the signed-in user's shopping cart in a fragment inside the main tab activity, with a grid
 * of recommended goods that takes over the screen when the cart is empty. getShoppingData loads
 * the cart from the server, fills goodsList, and rebuilds selectMap, which maps each list position
 * to 1 (selected) or 0 (not selected). The row click handlers, selectAll, unSelectAll and
 * deleteSelect all update selectMap and the observable totals, and those totals redraw the toolbar
 * and footer themselves. Quantity edits and deletions are sent to the server one item at a time.
 * Their results are ignored, and the local list is changed straight away.
 */
package com.pellelin.xianmai.view.cart

import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.my.Coupon
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartData
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CouponService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.goods.SureGoodsActivity
import com.pellelin.xianmai.foot.FootMainActivity as MainActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.widget.DividerGridItemDecoration
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils as ToolsPhoneUtils
import com.github.customview.MyCheckBox
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.trello.rxlifecycle2.android.FragmentEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal

import kotlin.properties.Delegates

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

/**
 * The parent activity must be the foot main activity, because several handlers cast mContext to it
 * for tab switching, the badge count and the spec picker.
 */
class CartFragment : BaseFragment() {

    /**
     * Holds the price sum of the selected rows. Every assignment writes "￥" plus the value into
     * the footer total, so it may only be assigned while the fragment's view exists; the observer
     * dereferences view with !! and throws otherwise.
     */
    var totalMoney: BigDecimal by Delegates.observable(BigDecimal.valueOf(0.toLong()) ) { _, _, new ->
        view!!.findViewById<TextView>(R.id.tv_shopingcart_total).text="￥"+new
    }

    /**
     * Counts the selected rows and shows the count on the checkout button. The row checkbox
     * handler changes it with ++ and --, and the bulk operations assign it outright.
     */
    var goodsTotal: Int by Delegates.observable(0) { _, _, new ->
        view!!.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).text = "结算($new)"
    }

    /**
     * Shows the number of cart rows in the toolbar title. When the count is zero, the title is
     * left without a number in brackets.
     */
    var shoppingCartGoodsNum: Int by Delegates.observable(0) { _, _, new ->
        if (new == 0) {
            view!!.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车"
            return@observable
        }
        view!!.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车($new)"
    }

    /**
     * goodsList and selectMap must stay aligned: each key in selectMap is an index into goodsList.
     * After any removal, both are rebuilt together so the keys run from 0 to size-1 again.
     */
    val goodsList = mutableListOf<ShoppingCartGoods>()
    val tuijianList = mutableListOf<ActiveGoods>()
    /**
     * A value of 1 means the row at that index counts toward totalMoney and checkout. A value of 0
     * means it does not. Rows that are off the shelf or hidden are always stored as 0.
     */
    val selectMap = mutableMapOf<Int, Int>()
    /**
     * Backs the recommendation grid. getShoppingData refills it from tuijianList after every load.
     */
    val recommendList = mutableListOf<ActiveGoods>()
    /**
     * Binds the two-column recommendation grid. Each cell is half the screen wide and holds a
     * square image of that width.
     */
    val mRecommendAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, recommendList) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = recommendList[position]
                val itemView = holder.itemView
                val w = PhoneUtils.getScreenWidth(mContext) / 2
                itemView.findViewById<ImageView>(R.id.iv_goods).layoutParams = FrameLayout.LayoutParams(w, w)
                var lp = FrameLayout.LayoutParams(w, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Odd positions are right-column cells, so only they get a 5dp left margin as a
                // gap between the columns.
                if (position % 2 != 0) {
                    lp.leftMargin = itemView.context.dip(5)
                    itemView.layoutParams = lp
                } else {
                    itemView.layoutParams = lp
                }

                Glide.with(mContext).load(goods.goods_image).into(itemView.findViewById<ImageView>(R.id.iv_goods))
                itemView.findViewById<TextView>(R.id.tv_name).text = goods.goods_name
                itemView.findViewById<TextView>(R.id.tv_old_price).text = "￥${goods.original_price}"
                itemView.findViewById<TextView>(R.id.tv_old_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                itemView.findViewById<TextView>(R.id.tv_price).text = "￥${goods.price}"
                itemView.findViewById<TextView>(R.id.tv_address).text = goods.addresss
                itemView.findViewById<TextView>(R.id.tv_sales).text = "${goods.sales_volume}人购买"
                itemView.findViewById<MyTextView>(R.id.tv_share_money).text = "赚钱${goods.chann_cashback}%"
                itemView.findViewById<ImageView>(R.id.iv_goods).setOnClickListener {
                    mContext.startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id)
                }
                itemView.findViewById<ImageView>(R.id.iv_add_cart).setOnClickListener {
                    // The add-to-cart icon opens the spec selection through getGuiGeDate, which
                    // takes the main activity rather than a plain context.
                    getGuiGeDate(mContext as MainActivity, goods.goods_id)
                }
            }

            override fun getItemLayoutId() = R.layout.item_home_goods
        }
    }

    /**
     * Binds one cart row. Unavailable goods get a greyed row with a delete button. Available goods
     * get the checkbox and quantity controls, and every change they make is mirrored into
     * totalMoney, goodsTotal and the server.
     */
    val mAdapter: BaseAdapter<ShoppingCartGoods> by lazy {
        object : BaseAdapter<ShoppingCartGoods>(mContext, goodsList) {

            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = goodsList[position]
                val itemView = holder.itemView

                // A row counts as unavailable when either is_shelves or is_show is 0. It then
                // hides the checkbox and quantity controls, because such rows can never be
                // selected.
                if (goods.is_shelves == 0||goods.is_show==0) {
                    itemView.findViewById<LinearLayout>(R.id.ll_num).visibility = View.GONE
                    itemView.findViewById<MyCheckBox>(R.id.cb_shopingcart).visibility = View.GONE
                    itemView.findViewById<MyTextView>(R.id.tv_over_time).visibility = View.VISIBLE
                    itemView.findViewById<MyTextView>(R.id.tv_delete).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_shopingcart_name).setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                    itemView.findViewById<TextView>(R.id.tv_shopingcart_price).setTextColor(ContextCompat.getColor(mContext, R.color.tv_gray_99))
                    // Deleting an unavailable row asks for confirmation first. The callback is
                    // only read when the confirm button is tapped, which happens after
                    // setMyCallBack has run.
                    itemView.findViewById<MyTextView>(R.id.tv_delete).setOnClickListener {
                        val mainActivity = mContext as MainActivity
                        val framgent =
                            CartDialogFramgent()
                        val transaction = mainActivity.supportFragmentManager.beginTransaction()
                        framgent.show(transaction, "")
                        framgent.setMyCallBack(object : CartDialogFramgent.CallBack {
                            override fun onSure() {
                                // The server delete runs without waiting for its result. The row
                                // is removed locally at once, whether or not the request succeeds.
                                getDeleteCart(goods.id)
                                goodsList.remove(goods)
                                // Removing a row shifts the positions after it, so the old
                                // selection keys would point at the wrong goods. Instead of
                                // adjusting them, every remaining row is deselected and both
                                // totals are reset to zero.
                                selectMap.clear()
                                for (i in goodsList.indices) {
                                    selectMap[i] = 0
                                }
                                totalMoney = BigDecimal.valueOf(0.toLong())
                                goodsTotal = 0
                                mAdapter.notifyDataSetChanged()
                                shoppingCartGoodsNum = goodsList.size
                                // Updates the cart badge on the activity's tab bar so it matches
                                // the new row count.
                                mainActivity.setTabLayoutMsg(shoppingCartGoodsNum)
                                // When the last row is gone, the recommendation panel is shown and
                                // the delete-goods toolbar action is hidden.
                                if (goodsList.isEmpty()) {
                                    view!!.findViewById<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
                                    view!!.findViewById<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                                    view!!.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.GONE
                                    view!!.findViewById<LinearLayout>(R.id.ll_shopping_heji).visibility = View.VISIBLE
                                    view!!.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).visibility = View.VISIBLE
                                }
                            }
                        })
                    }
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_num).visibility = View.VISIBLE
                    itemView.findViewById<MyCheckBox>(R.id.cb_shopingcart).visibility = View.VISIBLE
                    itemView.findViewById<MyTextView>(R.id.tv_over_time).visibility = View.GONE
                    itemView.findViewById<MyTextView>(R.id.tv_delete).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_shopingcart_name).setTextColor(ContextCompat.getColor(mContext, R.color.ff3))
                    itemView.findViewById<TextView>(R.id.tv_shopingcart_price).setTextColor(ContextCompat.getColor(mContext, R.color.red))
                }
                itemView.findViewById<TextView>(R.id.tv_shopingcart_name).text = goods.goods_name
                itemView.findViewById<TextView>(R.id.tv_shopingcart_guige).text = goods.specification
                itemView.findViewById<TextView>(R.id.tv_shopingcart_price).text = "￥${goods.price}"
                itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text = goods.number.toString()
                val box = itemView.findViewById<MyCheckBox>(R.id.cb_shopingcart)
                // A missing key reads as null, which is not 1, so the box then shows as unchecked.
                val integer = selectMap[position]
                box.isChecked = integer == 1
                Glide.with(mContext).load(goods.goods_image)
                    .into(itemView.findViewById<ImageView>(R.id.iv_shopingcart))
                // The box has already toggled when this runs. Checking adds price × number to the
                // total, and unchecking subtracts the same amount. For example, price 8.5 × 2 adds
                // or removes 17.0.
                box.setOnClickListener {
                    val checked = box.isChecked
                    if (checked) {
                        selectMap[position] = 1
                        totalMoney = totalMoney.add(BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf(goods.number.toLong())))
                        goodsTotal++
                        showCouponWarning(coupon)
                    } else {
                        selectMap[position] = 0
                        goodsTotal--
                        totalMoney = totalMoney.subtract(BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf(goods.number.toLong())))
                        showCouponWarning(coupon)
                    }
                    // The select-all box is checked only when selectMap holds no 0 at all. Because
                    // unavailable rows are stored as 0, a cart that holds one leaves select-all
                    // unchecked after a manual check.
                    getCheckBox().isChecked = !selectMap.containsValue(0)
                }
                itemView.findViewById<LinearLayout>(R.id.ll_goods_cart).setOnClickListener {
                    mContext.startActivity<GoodsDetailActivity>("goodsId" to goods.goods_id)
                }

                // The current quantity is read back from the row's text rather than from
                // goods.number. An empty text counts as 0, and the toast branch then handles it.
                itemView.findViewById<TextView>(R.id.iv_shopingcart_jian).setOnClickListener {
                    var num = 0
                    if (itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text.toString().isNotEmpty()) {
                        num = itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text.toString().toInt()
                    }
                    // Quantity stops at 1. Above that, one unit is removed, and the total drops by
                    // one unit price only when the row counts as selected (null or not 0). For
                    // example, price 12.5 with quantity 3 selected gives quantity 2 and a total
                    // 12.5 lower.
                    if (num > 1) {
                        num--
                        val integer = selectMap[position]
                        // A null entry is treated as selected here, although the checkbox binding
                        // shows null as unchecked.
                        if (integer == null || integer != 0) {
                            totalMoney = totalMoney.subtract(BigDecimal(goods.price.toString()))
                        }
                        itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text = num.toString()
                        goods.number = num
                        getEditNum(goods.id, num)
                    } else {
                        Toast.makeText(mContext, "不能减少更多啦", Toast.LENGTH_SHORT).show()
                    }
                    showCouponWarning(coupon)
                }
                itemView.findViewById<TextView>(R.id.iv_shopingcart_jia).setOnClickListener {
                    var num = 0
                    if (itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text.toString().isNotEmpty()) {
                        num = itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text.toString().toInt()
                    }
                    // Quantity may rise only while it stays below goods.stock. At stock, a toast
                    // is shown and nothing changes.
                    if (num < goods.stock) {
                        num++
                        val integer = selectMap[position]
                        if (integer == null || integer != 0) {
                            totalMoney = totalMoney.add(BigDecimal(goods.price.toString()))
                        }
                        itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text = num.toString()
                        goods.number = num
                        getEditNum(goods.id, num)
                    } else {
                        Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show()
                    }
                    showCouponWarning(coupon)
                }
                // Tapping the quantity opens a small dialog that is 70% of the screen wide and
                // 200dp high, with an input prefilled with the current number.
                itemView.findViewById<TextView>(R.id.tv_shopingcart_num).setOnClickListener {
                    val dialog = Dialog(mContext)
                    val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update_num, null)
                    dialog.show()
                    dialog.setContentView(view)
                    val attributes = dialog.window!!.attributes
                    attributes.height = itemView.context.dip(200)
                    attributes.width = (ToolsPhoneUtils.getScreenWidth(mContext) * 0.7).toInt()
                    dialog.window!!.attributes = attributes
                    // The window settings are applied after show() so the size and the
                    // always-visible keyboard take effect on the live window.
                    dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
                    view.findViewById<EditText>(R.id.et_shopingcart_num).setText(goods.number.toString())
                    view.findViewById<TextView>(R.id.tv_sure).setOnClickListener {
                        var number: String
                        val origin = goods.number
                        try {
                            val str = view.findViewById<EditText>(R.id.et_shopingcart_num).text.toString()
                            // Input is clamped. An empty or non-positive entry becomes 1, and an
                            // entry above stock becomes stock after a toast. For example, with
                            // stock 10, typing 15 gives 10.
                            if (str.isNotEmpty() && str.toInt() > 0) {
                                if (str.toInt() > goods.stock) {
                                    Toast.makeText(mContext, "库存不足", Toast.LENGTH_SHORT).show()
                                    number = goods.stock.toString()
                                } else {
                                    number = str
                                }
                            } else {
                                // Resetting to 1 here before the shared assignment below does not
                                // change the delta, because origin was read earlier.
                                number = "1"
                                goods.number = 1
                                holder.itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text = "1"
                            }
                            goods.number = number.toInt()
                            getEditNum(goods.id, goods.number)
                            val integer = selectMap[position]
                            // Only the difference from the old quantity is added to the total. For
                            // example, origin 2, new 5 and price 3 add 9, while a decrease adds a
                            // negative amount.
                            if (integer == null || integer != 0) {
                                totalMoney = totalMoney.add(BigDecimal(goods.price.toString()).multiply(BigDecimal.valueOf((goods.number - origin).toLong())))
                            }
                            holder.itemView.findViewById<TextView>(R.id.tv_shopingcart_num).text = number
                            dialog.dismiss()
                        } catch (e: NumberFormatException) {
                            Toast.makeText(mContext, "输入的数量非法", Toast.LENGTH_SHORT).show()
                        }
                        showCouponWarning(coupon)
                    }
                    view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }

            override fun getItemLayoutId() = R.layout.item_shopping_cart
        }
    }


    /**
     * Looks up the select-all checkbox in the footer on each call, so it needs the view to exist.
     */
    fun getCheckBox() : MyCheckBox  {
        return  view!!.findViewById<MyCheckBox>(R.id.cb_shopingcart_select)
    }

    override fun getLayoutId() = R.layout.fragment_cart
    override fun loadData(isRefresh: Boolean) {
    }


    /**
     * Wires both lists, the select-all box, the bulk delete and checkout. The cart itself is not
     * fetched here; it is fetched on pull-to-refresh and when the fragment becomes visible.
     */
    override fun initView() {
        val activity = mContext as MainActivity
        initToolBar()
        initTuijianRecycler()
        // Pull-to-refresh reloads the whole cart, and loading more pages is disabled because the
        // cart arrives in a single response.
        view!!.findViewById<XRecyclerView>(R.id.rv_shopping_cart).apply {
            layoutManager = LinearLayoutManager(mContext)
            adapter = mAdapter
            setLoadingMoreEnabled(false)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    getShoppingData()
                }

                override fun onLoadMore() {

                }
            })
        }
        // The box has already toggled when this runs, so its new state chooses which bulk
        // operation to apply.
        view!!.findViewById<MyCheckBox>(R.id.cb_shopingcart_select).setOnClickListener {
            val box = it as MyCheckBox

            if (!box.isChecked) unSelectAll() else selectAll()
        }
        // The toolbar delete action removes every selected row after confirmation, then updates
        // the title count, the badge and the empty-state panel.
        view!!.findViewById<TextView>(R.id.tv_toolbar_right).setOnClickListener {
            val framgent = CartDialogFramgent()
            val transaction = activity.supportFragmentManager.beginTransaction()
            framgent.show(transaction, "")
            framgent.setMyCallBack(object : CartDialogFramgent.CallBack {
                override fun onSure() {
                    deleteSelect()
                    shoppingCartGoodsNum = goodsList.size
                    activity.setTabLayoutMsg(shoppingCartGoodsNum)
                    if (goodsList.isEmpty()) {
                        view!!.findViewById<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
                        view!!.findViewById<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                        view!!.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id.ll_shopping_heji).visibility = View.VISIBLE
                        view!!.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).visibility = View.VISIBLE
                    }

                }

            })
        }

        // Checkout sends only rows marked 1, each as a SureGoods built from its cart id, goods id,
        // spec id and quantity. With no selection, a toast is shown. With an empty cart, the tap
        // does nothing.
        view!!.findViewById<TextView>(R.id.tv_shopingcart_jiesuan).setOnClickListener {
            val sureGoodsList = mutableListOf<SureGoods>()
            if (goodsList.isNotEmpty()) {
                val goods = selectMap.filterValues { it == 1 }
                if (goods.isNotEmpty()) {
                    for (itemId in goods.keys) {
                        val shoppingCartGoods = goodsList[itemId]
                        sureGoodsList.add(SureGoods(shoppingCartGoods.id, shoppingCartGoods.goods_id, shoppingCartGoods.specification_id, shoppingCartGoods.number))
                    }
                    mContext.startActivity<SureGoodsActivity>("goodsList" to sureGoodsList)
                } else {
                    Toast.makeText(mContext, "请选择商品", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }
    /**
     * Holds the first coupon returned by the last coupon query. Every quantity or selection change
     * passes it to showCouponWarning.
     */
    var coupon:Coupon? = null
    /**
     * Asks for the user's type-0 coupons for the current total in one page sized Int.MAX_VALUE.
     * The same values are put into the signed map and passed to the call, so the signature covers
     * what is sent.
     */
    private fun getCouponListByUserId() {
        val userId = getUserId(mContext).toInt()
        val map = mutableMapOf<String, String>()
        map["user_id"] = userId.toString()
        map["type"] = "0"
        map["money"] = totalMoney.toDouble().toString()
        map["pagesize"] = Int.MAX_VALUE.toString()
        map["page"] = "1"
        val sign = GetSign.getSign(map)
        val service = RetrofitHelper.getService(
            CouponService::class.java
        )
        service.getCouponByUserId(userId, 0, Int.MAX_VALUE, 1, totalMoney.toDouble(),sign)
            .subscribeOn(Schedulers.io())
            .compose(this.bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only the first coupon is kept. An empty list leaves the previous coupon and its
                // warning in place, and errors are ignored.
                val coupons = it.response as List<Coupon>
                if(coupons.isNotEmpty()) {
                    coupon = coupons.first()
                    showCouponWarning(coupon)
                }
            }, {}, {})
    }

    /**
     * Hides the coupon hint once the selected total reaches the coupon's threshold. Otherwise it
     * shows how much more to buy; for example, threshold 100 and total 72.5 show 27.5. A null
     * coupon leaves the hint as it was.
     */
    fun showCouponWarning(cp:Coupon?){
        if(cp != null) {
            if(cp.available <= totalMoney.toDouble() ) view!!.findViewById<LinearLayout>(R.id.coupon_warning).visibility = View.GONE
            else {
                view!!.findViewById<LinearLayout>(R.id.coupon_warning).visibility = View.VISIBLE
                // The shortfall is computed in BigDecimal from the threshold's string form, so the
                // shown amount follows totalMoney's decimal scale.
                view!!.findViewById<TextView>(R.id.tv_coupon_warning).text =
                    Html.fromHtml("再买<font color=red>${BigDecimal(cp.available.toDouble().toString()).subtract(totalMoney)}</font>元可使用" +
                            "<font color=red>${cp.face_value}元</font>优惠券")
                view!!.findViewById<TextView>(R.id.go_order).setOnClickListener {
                    mContext.startActivity<CategoryActivity>()
                }
            }
        }

    }


    /**
     * Reloads the cart for the current delivery station. It resets goodsList and selectMap,
     * selects every available row, recomputes both totals, then triggers the coupon query. An
     * empty cart switches to the recommendation panel.
     */
    fun getShoppingData() {
        // This write uses the plain value without the "￥" prefix that the totalMoney observer
        // adds.
        view!!.findViewById<TextView>(R.id.tv_shopingcart_total).text = totalMoney.toString()
        // Without a user id there is nothing to load. A user id that is not numeric would make
        // toInt() on the next line throw.
        if (getUserId(mContext).isEmpty()) return
        val userId = getUserId(mContext).toInt()
        val address = Constants.ADDRESS
        val map = mutableMapOf<String, String>()
        map["user_id"] = userId.toString()
        map["address"] = address
        val sign = GetSign.getSign(map)
        val service = RetrofitHelper.getService(ShoppingCartServer::class.java)
        // The subscription is disposed when the view is destroyed, so the handlers below, which
        // use view!!, do not run after that.
        service.getShoppingCartData(userId, address, sign)
            .compose(this.bindUntilEvent(FragmentEvent.DESTROY_VIEW))
            .async()
            .subscribe({
                view!!.findViewById<TextView>(R.id.tv_shopingcart_address).text =
                    "当前定位为${(it.response as ShoppingCartData).delivery_station_name}配送站，该购物车只展示当前配送站的产品。"
                val shoppingCart = (it.response as ShoppingCartData).shopping_cart
                val tuijian = (it.response as ShoppingCartData).tuijian
                tuijianList.clear()
                tuijianList.addAll(tuijian)
                recommendList.clear()
                recommendList.addAll(tuijianList)
                // Setting the count here updates the toolbar title through the observer, in both
                // the empty and non-empty cases.
                shoppingCartGoodsNum = shoppingCart.size
                if (shoppingCart.isNotEmpty()) {
                    view!!.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.fl_tuijian).visibility = View.GONE
                    goodsList.clear()
                    selectMap.clear()
                    goodsList.addAll((it.response as ShoppingCartData).shopping_cart)
                    // filter holds only the available rows, which are the same rows that get 1 in
                    // selectMap below. The total and goodsTotal are both computed from them.
                    val filter = goodsList.filter { it.is_show == 1 && it.is_shelves == 1 }
                    for (i in goodsList.indices) {
                        if (goodsList[i].is_show != 0 && goodsList[i].is_shelves != 0) {
                            selectMap[i] = 1
                        } else {
                            selectMap[i] = 0
                        }
                    }
                    // For example, available rows of 10 × 2 and 3.5 × 1 give a total of 23.5 and a
                    // goodsTotal of 2.
                    totalMoney = BigDecimal.valueOf(0.toLong())
                    for (i in filter.indices) {
                        totalMoney = totalMoney.add(BigDecimal(filter[i].price.toString()).multiply(BigDecimal.valueOf(filter[i].number.toLong())))
                        // The select-all box is checked only when at least one available row
                        // exists; otherwise it keeps its previous state.
                        getCheckBox().isChecked = true
                    }
                    goodsTotal = filter.size
                    view!!.findViewById<XRecyclerView>(R.id.rv_shopping_cart).refreshComplete()
                    mAdapter.notifyDataSetChanged()

                    // 购物车的列表加载后加载优惠卷提示
                    getCouponListByUserId()

                } else {
                    // An empty cart clears all local state and zeroes the totals, so stale rows
                    // and amounts do not remain on screen.
                    goodsList.clear()
                    selectMap.clear()
                    totalMoney = BigDecimal.valueOf(0.toLong())
                    goodsTotal = 0
                    mAdapter.notifyDataSetChanged()
                    view!!.findViewById<LinearLayout>(R.id.fl_tuijian).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.GONE
                    mRecommendAdapter.notifyDataSetChanged()
                    view!!.findViewById<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                }
            }, {
                // On failure, both lists stop their refresh spinners so pull-to-refresh can be
                // used again.
                view!!.findViewById<XRecyclerView>(R.id.rv_shopping_cart).refreshComplete()
                view!!.findViewById<XRecyclerView>(R.id.rv_tuijian).refreshComplete()
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show()
            })
    }

    /**
     * The toolbar title starts without a count until shoppingCartGoodsNum is set.
     */
    private fun initToolBar() {
        view!!.findViewById<ImageView>(R.id.iv_toolbar_ic).visibility = View.GONE
        view!!.findViewById<TextView>(R.id.tv_toolbar_title).text = "购物车"
        view!!.findViewById<TextView>(R.id.tv_toolbar_right).visibility = View.VISIBLE
        view!!.findViewById<TextView>(R.id.tv_toolbar_right).text = "删除商品"
    }


    /**
     * Marks every available row as 1 and every unavailable row as 0, then rebuilds the total from
     * scratch rather than adding to it. This keeps the result consistent with the filter used in
     * getShoppingData.
     */
    private fun selectAll() {
        getCheckBox().isChecked = true
        for (integer in selectMap.keys) {
            // Iterating selectMap.keys is safe to write back into, because only values change and
            // no keys are added or removed.
            if (goodsList[integer].is_show != 0 && goodsList[integer].is_shelves != 0) {
                selectMap[integer] = 1
            } else {
                selectMap[integer] = 0
            }
        }
        totalMoney = BigDecimal.valueOf(0.toLong())
        val filter = goodsList.filter { it.is_show == 1 && it.is_shelves == 1 }
        for (shoppingCartGoods in filter) {
            totalMoney = totalMoney.add(BigDecimal(shoppingCartGoods.price.toString()).multiply(BigDecimal.valueOf(shoppingCartGoods.number.toLong())))
        }
        goodsTotal = filter.size
        mAdapter.notifyDataSetChanged()
    }


    /**
     * Clears every selection and zeroes both totals. The map keeps one entry per row, so later
     * lookups still find 0 rather than null.
     */
    private fun unSelectAll() {
        getCheckBox().isChecked = false
        for (integer in selectMap.keys) {
            selectMap[integer] = 0
        }
        goodsTotal = 0
        totalMoney = BigDecimal.valueOf(0.toLong())
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Sends a delete for each selected row, removes those rows locally at once, and leaves every
     * remaining row deselected with zero totals.
     */
    fun deleteSelect() {
        val delGoodsList = mutableListOf<ShoppingCartGoods>()
        val filterValues = selectMap.filterValues { it == 1 }
        // The rows are collected first and removed afterwards with removeAll, because removing
        // them inside the loop would shift the indices still waiting to be read.
        for (i in filterValues.keys) {
            val shoppingCartGoods = goodsList[i]
            delGoodsList.add(shoppingCartGoods)
            getDeleteCart(shoppingCartGoods.id)
        }
        goodsList.removeAll(delGoodsList)
        // Once the rows are removed, the indices no longer match, so selectMap is rebuilt with one
        // 0 per remaining row.
        selectMap.clear()
        totalMoney = BigDecimal.valueOf(0.toLong())
        goodsTotal = 0
        for (i in goodsList.indices) {
            selectMap[i] = 0
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * A confirmation dialog that calls the registered CallBack when the user confirms.
     * setMyCallBack must be called before the confirm button can be tapped, because callBack is
     * lateinit and would throw if it were unset.
     */
    class CartDialogFramgent : DialogFragment() {
        private lateinit var callBack: CallBack

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            // The window background is made transparent so only the inflated layout's own drawing
            // is visible.
            dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val inflate = inflater.inflate(R.layout.view_cart_dialog, null)
            inflate.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
                dialog!!.dismiss()
            }
            inflate.findViewById<TextView>(R.id.tv_dialog_sure).setOnClickListener {
                // The callback runs before the dismiss, so the caller's changes are already made
                // by the time the dialog closes.
                callBack.onSure()
                dialog!!.dismiss()
            }
            return inflate
        }

        /**
         * Both call sites register the callback right after show(). It is read only from the
         * confirm click.
         */
        fun setMyCallBack(callBack: CallBack) {
            this.callBack = callBack
        }

        interface CallBack {
            fun onSure()
        }
    }

    /**
     * The sign is computed over user_id, sc_id and number, and then added to the same map that is
     * sent. Success and errors are both ignored, so the local quantity is never rolled back.
     */
    fun getEditNum(scId: Int, number: Int) {
        val map = mutableMapOf<String, String>()
        map["user_id"] = getUserId(mContext)
        map["sc_id"] = scId.toString()
        map["number"] = number.toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val service = RetrofitHelper.getService(ShoppingCartServer::class.java)
        service.getEditNum(map)
            .compose(this.bindToLifecycle())
            .async()
            .subscribe({ }, {})
    }

    /**
     * Signed the same way as getEditNum, with user_id and sc_id. Its result is ignored, so callers
     * remove the row locally without waiting.
     */
    fun getDeleteCart(scId: Int) {
        val map = mutableMapOf<String, String>()
        map["user_id"] = getUserId(mContext)
        map["sc_id"] = scId.toString()
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        val service = RetrofitHelper.getService(ShoppingCartServer::class.java)
        service.getDelShoppingCart(map)
            .compose(this.bindToLifecycle())
            .async()
            .subscribe({

            }, {})
    }


    /**
     * The empty-cart layout is added as a header above the two-column recommendation grid. Its
     * buttons are wired after inflation because they live in that header, not in the fragment's
     * layout.
     */
    private fun initTuijianRecycler() {
        val inflate = LayoutInflater.from(mContext).inflate(R.layout.layout_cart_empty, null)
        view!!.findViewById<XRecyclerView>(R.id.rv_tuijian).apply {
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(
                DividerGridItemDecoration(
                    mContext,
                    R.drawable.custom_divider
                )
            )
            adapter = mRecommendAdapter
            // Because of this header, the adapter's positions start after it. bindData still
            // indexes recommendList from 0.
            addHeaderView(inflate)
            setLoadingMoreEnabled(false)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    getShoppingData()
                }

                override fun onLoadMore() {
                }

            })
        }
        // Going home switches the activity to tab 0 instead of starting a new screen.
        inflate.findViewById<MyTextView>(R.id.tv_go_home).setOnClickListener {
            val activity = mContext as MainActivity
            activity.setCurrentTab(0)
        }
        inflate.findViewById<MyTextView>(R.id.tv_just_see).setOnClickListener {
            mContext.startActivity<CategoryActivity>()
        }

    }

    /**
     * Runs each time the tab becomes visible, so every return to the cart refreshes it.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            val activity = mContext as MainActivity
            // A user who is not signed in is sent to login, and the tab switches back to 0 so the
            // empty cart is not left on screen.
            if (getUserId(mContext).isEmpty()) {
                mContext.startActivity<LoginActivity>()
                activity.setCurrentTab(0)
            } else {
                activity.getShoppingCartNum()
                getShoppingData()
            }
        }
    }

}
