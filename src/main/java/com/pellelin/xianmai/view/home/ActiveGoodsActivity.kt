/*
 * Shows a two-column, paged grid of goods for the category passed in the "type" intent extra,
 * along with a cart-count badge in the toolbar. initToolBar reads type and sets the title and cart
 * visibility. initView wires the grid, the adapter and the refresh and load-more listener.
 * loadData then fetches the first page and the cart count, and listens on RxBus for later count
 * changes. Both network calls build a parameter map, sign it with GetSign, and run through
 * Retrofit bound to the activity lifecycle. goodsData and page are shared state: the request
 * callbacks change them and the adapter renders goodsData.
 */
package com.pellelin.xianmai.view.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout

import androidx.recyclerview.widget.GridLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.shoppingCart.ShoppingCartCount
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.ShoppingCartServer
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.widget.RecycleViewDivider
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_free_goods.*
import kotlinx.android.synthetic.main.item_home_goods.view.*

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

class ActiveGoodsActivity : BaseActivity() {
    /**
     * Every goods request sends a page size of 20. page is 1-based: refresh resets it to 1,
     * load-more raises it before the request, and a failed load-more lowers it again.
     */
    val pagesize = 20
    var page = 1

    /**
     * This is the list the adapter renders. A refresh clears and refills it, a load-more appends
     * to it, and the adapter is notified after each successful response.
     */
    val goodsData = mutableListOf<ActiveGoods>()
    /**
     * initToolBar sets this from the intent extra, falling back to an empty string. It is
     * lateinit, so reading it before initToolBar runs throws, and loadData and bindData both read
     * it.
     */
    lateinit var type: String
    /**
     * The lazy adapter is built on first access, which is the assignment in initView.
     */
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, goodsData) {
            override fun getItemLayoutId(): Int = R.layout.item_home_goods

            @SuppressLint("SetTextI18n")
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val data = getData()[position]
                holder.itemView.apply {
                    // Each cell is half the screen wide. Its height is the square image plus
                    // 100dp, so with a 1080px screen and 3x density the cell is 540 by 840px.
                    val width = PhoneUtils.getScreenWidth(mContext) / 2
                    // square image, half the screen wide
                    iv_goods.layoutParams = FrameLayout.LayoutParams(width, width)
                    val itemHeight = width +
                            context.dip(100)
                    val layoutParams = FrameLayout.LayoutParams(width, itemHeight)
                    // Odd positions get a 5dp left margin and even positions get none. A fresh
                    // LayoutParams is created on every bind, so a recycled view never keeps the
                    // margin from its previous position.
                    if (position % 2 != 0) {
                        layoutParams.leftMargin = context.dip(5)
                        holder.itemView.layoutParams = layoutParams
                    } else {
                        holder.itemView.layoutParams = layoutParams
                    }
                    Glide.with(mContext).load(data.goods_image).into(iv_goods)
                    tv_name.text = data.goods_name
                    tv_old_price.text = "￥${data.original_price}"
                    // The OR adds the strike-through flag and keeps the paint's existing flags.
                    tv_old_price.paint.flags = tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG //中间横线
                    tv_address.text = data.addresss
                    tv_sales.text = "${data.sales_volume}人购买"
                    tv_share_money.text = "赚钱${data.chann_cashback}%"
                    // Type "7" shows the plain price with no add-cart icon, and its detail screen
                    // gets no price extra. Every other type shows a price split into cash and
                    // coins.
                    when (type) {
                        "7" -> {
                            tv_price.text = "￥${data.price}"
                            iv_add_cart.visibility = View.GONE
                            iv_goods.setOnClickListener {
                                startActivity<GoodsDetailActivity>("type" to type.toInt(), "goodsId" to data.goods_id)
                            }
                        }
                        else -> {
                            iv_add_cart.visibility = View.GONE
                            // US symbols force a dot as the decimal separator, so the formatted
                            // string parses back with toBigDecimal below.
                            val decimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))//构造方法的字符格式这里如果小数不足2位,会以0补足.
                            // The coin part is price × deduction_bean / 100, rounded to two
                            // places. For example, price 50 and deduction_bean 30 give "15.00",
                            // and the cash part is 50 − 15.00 = 35.00.
                            val deductionMoney = decimalFormat.format(data.price.toString().toBigDecimal()
                                    .multiply((data.deduction_bean.toString().toBigDecimal().divide(BigDecimal("100"))))
                                    .toDouble())//返回String
                            //扣款后实际的钱
                            val deductionAfterMoney = data.price.toString().toBigDecimal().subtract(deductionMoney.toBigDecimal())
                            tv_price.setTextColor(Color.RED)
                            tv_price.text = "¥${deductionAfterMoney}元+${deductionMoney}金币"
                            iv_add_cart.setOnClickListener {
                                getGuiGeDate(data.goods_id)
                            }
                            iv_goods.setOnClickListener {
                                // The detail screen gets the same cash-plus-coin label that the
                                // cell shows.
                                startActivity<GoodsDetailActivity>("type" to type.toInt(), "price" to "¥${deductionAfterMoney.toString()}元+${deductionMoney}金币",
                                        "goodsId" to data.goods_id)
                            }
                        }
                    }

                }
            }

        }
    }

    /**
     * loadData restarts at page 1 with a refresh, so any earlier list is replaced. The cart count
     * request runs independently of the goods request.
     */
    override fun loadData() {
        page = 1
        getFreeData(type, true)
        getShoppingCartNum()
        // The subscription is tied to the lifecycle. The "ShoppingCartNum" message refetches the
        // count and the "LoginOut" message hides the badge without a request.
        RxBus.getInstance().toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe({
                    if (it == "ShoppingCartNum") {
                        getShoppingCartNum()
                    }
                    if (it == "LoginOut") {
                        tv_goods_detail_cart_num.visibility = View.GONE
                    }
                })
    }

    override fun initView() {
        rv_free.apply {
            // The grid has two columns, which matches the half-screen cell width set in bindData.
            layoutManager = GridLayoutManager(mContext, 2)
            addItemDecoration(RecycleViewDivider(mContext, 0, R.drawable.custom_divider))
            addItemDecoration(RecycleViewDivider(mContext, 1, R.drawable.custom_divider))
            adapter = mAdapter
            setLoadingMoreEnabled(true)
            setLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onLoadMore() {
                    // page is raised before the request, so getFreeData sends the next page
                    // number.
                    page++
                    getFreeData(type, false)
                }

                override fun onRefresh() {
                    page = 1
                    getFreeData(type, true)
                }
            })
        }

        // This is the toolbar cart icon, not the one inside each cell, and it opens
        // CategoryActivity.
        iv_add_cart.setOnClickListener {
            startActivity<CategoryActivity>()
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initToolBar() {
        super.initToolBar()
        // initToolBar has to run before loadData and any bind, because this is the only place type
        // is assigned.
        type = intent.getStringExtra("type") ?: ""
        // Types other than "4" and "7" leave the title and the cart views as the layout defines
        // them.
        when (type) {
            "4" -> {
                tv_toolbar_title.text = "技师用品"
                iv_add_cart.visibility = View.VISIBLE
                tv_goods_detail_cart_num.visibility = View.VISIBLE
            }
            "7" -> {
                tv_toolbar_title.text = "免费试用"
                iv_add_cart.visibility = View.GONE
                tv_goods_detail_cart_num.visibility = View.GONE
            }
        }

        iv_toolbar_right.visibility = View.VISIBLE
        iv_toolbar_right.setImageResource(R.drawable.img23)
        iv_toolbar_right.setOnClickListener {
            // The share dialog always uses the same fixed arguments, whatever the current type.
            showShareDialog("0", "免费试用", type = 2, link = "pages/freeTrial/index?")
        }
    }

    private fun getFreeData(type: String, isRefresh: Boolean) {
        val map = mutableMapOf<String, String>()
        map["type"] = type
        map["address"] = Constants.ADDRESS
        map["pagesize"] = pagesize.toString()
        map["page"] = page.toString()
        // The sign is computed over the four entries above and is added last, so it is never part
        // of its own input.
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(HomeService::class.java)
                .getTodayHotStyle(map)
                .compose(bindToLifecycle<ResponseEntity<List<ActiveGoods>>>())
                .async()
                .subscribe({
                    // A refresh replaces the whole list, even when the response is empty.
                    if (isRefresh) {
                        goodsData.clear()
                        goodsData.addAll(it.response)
                        rv_free.refreshComplete()
                    } else {
                        // An empty load-more page marks the list as finished. page stays raised in
                        // that case, since only failures roll it back.
                        if (it.response.isEmpty()) {
                            rv_free.setNoMore(true)
                            rv_free.showNoMore()
                        } else {
                            goodsData.addAll(it.response)
                            rv_free.loadMoreComplete()
                        }
                    }
                    mAdapter.notifyDataSetChanged()
                }, {
                    if (isRefresh) {
                        rv_free.refreshComplete()
                    } else {
                        // After a failed load-more, page is rolled back so the next onLoadMore
                        // requests the same page again.
                        page--
                        rv_free.loadMoreComplete()
                    }
                })

    }

    private fun getShoppingCartNum() {
        val map = mutableMapOf<String, String>()
        // Without a user id no request is made and the badge is left as it is.
        if (getUserId(this).isEmpty()) return
        map["user_id"] = getUserId(this)
        map["address"] = Constants.ADDRESS
        val sign = GetSign.getSign(map)
        map["sign"] = sign
        RetrofitHelper.getService(ShoppingCartServer::class.java)
                .getShoppingCartCount(map)
                .compose(bindToLifecycle<ResponseEntity<ShoppingCartCount>>())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        // A zero count hides the badge. A non-zero count sets the text and shows
                        // the badge when the cart icon is shown.
                        if (it.response.shoppingCartCount == 0)
                            tv_goods_detail_cart_num.visibility = View.GONE
                        else {
                            tv_goods_detail_cart_num.text = it.response.shoppingCartCount.toString()
                            // The badge appears only while the toolbar cart icon is visible, which
                            // initToolBar arranges for type "4".
                            if (iv_add_cart.visibility == View.VISIBLE)
                                tv_goods_detail_cart_num.visibility = View.VISIBLE
                        }
                    }
                }, {

                })


    }

    /**
     * The synthetic view references such as rv_free and tv_toolbar_title come from this layout.
     */
    override fun getLayoutId(): Int = R.layout.activity_free_goods

}
