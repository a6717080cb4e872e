/*
 * Shows a group-buy goods screen with a scrolling list of category titles beside a two-column grid
 * of goods for the selected category. It supports pull-to-refresh and paging. loadData calls
 * getCategoryTitle, which inflates one title view per filtered category, selects the first one and
 * calls getCategoryGoods(true). Tapping a title changes typeId and reloads page 1, and the
 * XRecyclerView loading listener moves page forward for more results. The shared fields typeId,
 * page, active and selectView tie these steps together, and goodsData is the adapter's backing
 * list, which is changed only in getCategoryGoods. Each request carries a sign that GetSign
 * computes over the other parameters.
 */
package com.pellelin.xianmai.view.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.Category
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.widget.RecycleViewDivider
import com.bumptech.glide.Glide
import com.jcodecraeer.xrecyclerview.XRecyclerView

import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import kotlinx.android.synthetic.main.activity_tech_goods.*
import kotlinx.android.synthetic.main.item_tuan_goods.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class TechGoodsActivity : BaseActivity() {
    // 选中分类的位置
    var active = 0
    /**
     * The whole inflated title view that is currently highlighted; on another tap its background,
     * text colour and point marker are reset before the new view is highlighted.
     */
    var selectView: View? = null
    /**
     * The goods_type_id of the selected category, sent as type_id in every goods request and used
     * in the share path.
     */
    var typeId = 0
    val pagesize = 20 //每页显示的数量
    /**
     * The 1-based page that the next goods request asks for; a refresh forces it back to 1,
     * whatever value it held.
     */
    var page = 1

    /**
     * Collects every inflated title view in creation order.
     */
    val viewList: MutableList<View> = mutableListOf()
    val categoryList: MutableList<Category> = mutableListOf()
    val goodsData: MutableList<ActiveGoods> = mutableListOf()
    /**
     * Created lazily, so goodsData and mContext are read on first use and the same list instance
     * stays bound to the adapter from then on.
     */
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, goodsData) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_tuan_goods
            }

            @SuppressLint("SetTextI18n")
            override fun bindData(holder: BaseViewHolder, position: Int) {
                //商品宽高
                val itemWidth = PhoneUtils.getPhoneWidth(holder.itemView.context)
                // The image is a square whose side is half of the screen width minus 80dp; for
                // example, a 1080px screen where 80dp is 240px gives (1080 - 240) / 2 = 420px.
                val itemHeight = (itemWidth - PhoneUtils.dip2px(holder.itemView.context, 80f)) / 2

                val item = data[position]
                val params = FrameLayout.LayoutParams(itemHeight, itemHeight)
                holder.itemView.iv_goods.layoutParams = params

                Glide.with(mContext).load(item.goods_image).into(holder.itemView.iv_goods)
                holder.itemView.tv_name.text = item.goods_name
                holder.itemView.tv_old_price.text = "￥" + item.original_price
                // ORs in the strike-through flag so that the paint's existing flags are kept.
                holder.itemView.tv_old_price.paint.flags =
                    holder.itemView.tv_old_price.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                holder.itemView.tv_address.text = item.addresss
                holder.itemView.tv_sales.text = "${item.sales_volume}人购买"
                holder.itemView.tv_share_money.text = "赚钱${item.chann_cashback}%"

                //用于计算金币可抵扣的金额
                val deduction_bean =
                    BigDecimal(item.deduction_bean.toString()).divide(BigDecimal("100"))
                // deduction_bean is a percentage, so dividing by 100 turns it into a fraction;
                // division by 100 always terminates, so BigDecimal.divide cannot throw here.
                val pricedecimal = BigDecimal(item.price.toString())
                val money = pricedecimal.multiply(deduction_bean)

                // Locale.US fixes the decimal separator as a dot, which lets BigDecimal parse
                // coinPart again on the next line in any device locale.
                val df = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
                // Rounds the coin share to two places using DecimalFormat's default half-even
                // rounding; for example, price 99.9 with deduction_bean 30 gives 99.9 × 0.30 =
                // 29.97, so coinPart is "29.97".
                val coinPart = df.format(money.toDouble())
                // The cash part is the price minus the rounded coin part, so the two always add up
                // to the price; continuing the example, 99.9 - 29.97 = 69.93.
                val decimal = BigDecimal(item.price.toString()).subtract(BigDecimal(coinPart))

                // “金币可抵扣部分现金”
                holder.itemView.tv_price.setTextColor(Color.RED)
                // Shown as a cash amount plus a coin amount, for example "¥69.93元+29.97金币".
                holder.itemView.tv_price.text = "¥" + decimal + "元+" + coinPart + "金币"

                holder.itemView.iv_add_cart.setVisibility(View.GONE)

                holder.itemView.iv_add_cart.setOnClickListener {
                    getGuiGeDate(this@TechGoodsActivity, item.goods_id)
                }
                // Passes the same combined price text to the detail screen, so the detail screen
                // shows the figures computed here.
                holder.itemView.iv_goods.setOnClickListener {
                    startActivity<GoodsDetailActivity>(
                        "type" to 4,
                        "price" to "¥" + decimal + "元+" + coinPart + "金币",
                        "goodsId" to item.goods_id
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tech_goods
    }

    override fun loadData() {
        getCategoryTitle()
    }

    override fun initView() {

        // Two columns; divider decorations are added for orientations 0 and 1, so lines appear
        // between both rows and columns.
        recycler_view.layoutManager = GridLayoutManager(mContext, 2)
        recycler_view.addItemDecoration(RecycleViewDivider(mContext, 0, R.drawable.custom_divider))
        recycler_view.addItemDecoration(RecycleViewDivider(mContext, 1, R.drawable.custom_divider))
        recycler_view.adapter = mAdapter
        recycler_view.setLoadingMoreEnabled(true)
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // Page 1 is set here and set again inside getCategoryGoods(true).
                page = 1
                getCategoryGoods(true)
            }

            override fun onLoadMore() {
                // The page is advanced before the request; if the request fails, getCategoryGoods
                // steps it back so that the next load-more asks for the same page.
                page++
                getCategoryGoods(false)
            }
        })

        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {

        })
    }

    // 获取分类标题
    private fun getCategoryTitle() {
        val rnd = Utils.getRnd()
        val map = mapOf(
            "rnd" to rnd
        )

        // The sign is computed over rnd alone and then sent alongside it.
        val sign = GetSign.getSign(map)
        val bigmap = mapOf(
            "rnd" to rnd,
            "sign" to sign
        )
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GoodsServer::class.java)
            .getCategoryTitle(bigmap)
            .compose(bindToLifecycle())
            .async()
            .subscribe({
                // Clears the previous categories, then keeps only entries whose sort is greater
                // than 10 and less than 21; entries with a sort of 10 or 21 are dropped.
                categoryList.clear()
                categoryList.addAll(
                    it.response.filter { bean ->
                        10 < bean.sort && bean.sort < 21
                    }
                )
                // Each title is inflated against ll_category_title with attachToRoot false, so it
                // takes that parent's layout params and is added explicitly at the end of the loop
                // body.
                categoryList.forEachIndexed { index, category ->
                    val view = LayoutInflater.from(mContext).inflate(
                        R.layout.item_category_title,
                        findViewById<LinearLayout>(R.id.ll_category_title),
                        false
                    )
                    view.findViewById<TextView>(R.id.title).text = category.goods_type_name
                    view.tag = category.goods_type_id
                    viewList.add(view)

                    val goodsTypeId = category.goods_type_id

                    // The first category is highlighted and loaded at once, so the grid is filled
                    // without a tap; if the filter leaves no categories, no goods request is made.
                    if (index == 0) {

                        selectView = view
                        selectView!!.findViewById<TextView>(R.id.title)
                            .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                        selectView!!.findViewById<TextView>(R.id.title).textColor =
                            ContextCompat.getColor(mContext, R.color.green)
                        view.findViewById<View>(R.id.point).visibility = View.VISIBLE

                        typeId = goodsTypeId
                        active = 0
                        // Set to 0 here, but getCategoryGoods(true) resets it to 1 before building
                        // the request.
                        page = 0
                        getCategoryGoods(true)
                    }

                    view.setOnClickListener {
                        active = index
                        typeId = goodsTypeId
                        page = 0
                        getCategoryGoods(true)

                        // Scrolls so that the tapped title's bottom edge lines up with the scroll
                        // view's vertical centre; for example, with the scroll view top at 200 and
                        // height 1000, the centre is 700, and a title bottom at 900 scrolls by
                        // 200.
                        val measuredHeight = findViewById<NestedScrollView>(R.id.nsv_category).measuredHeight / 2
                        val location = Rect()
                        findViewById<NestedScrollView>(R.id.nsv_category).getGlobalVisibleRect(location)
                        val scrollviewlocaction = measuredHeight + location.top

                        val viewlocaction = Rect()
                        view.getGlobalVisibleRect(viewlocaction)

                        findViewById<NestedScrollView>(R.id.nsv_category).scrollBy(0, viewlocaction.bottom - scrollviewlocaction)

                        if (selectView == null) {
                            //第一次进入时选择
                            selectView = view.findViewById(R.id.title)
                            selectView!!.findViewById<TextView>(R.id.title)
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                            selectView!!.findViewById<TextView>(R.id.title).textColor =
                                ContextCompat.getColor(mContext, R.color.green)
                            view.findViewById<View>(R.id.point).visibility = View.VISIBLE
                        } else if (selectView != null) {
                            // Un-highlights the previous title with a grey background, the ff3
                            // text colour and a hidden point, then moves the highlight to the
                            // tapped view.
                            selectView!!.findViewById<TextView>(R.id.title)
                                .setBackgroundColor(Color.parseColor("#F3F4F6"))
                            selectView!!.findViewById<TextView>(R.id.title).textColor =
                                ContextCompat.getColor(mContext, R.color.ff3)
                            selectView!!.findViewById<View>(R.id.point).visibility = View.GONE

                            selectView = view
                            selectView!!.findViewById<TextView>(R.id.title)
                                .setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                            selectView!!.findViewById<TextView>(R.id.title).textColor =
                                ContextCompat.getColor(mContext, R.color.green)
                            selectView!!.findViewById<View>(R.id.point).visibility = View.VISIBLE
                        }
                    }

                    // A failed category request leaves this list empty, because the error and
                    // completion handlers passed to subscribe do nothing.
                    findViewById<LinearLayout>(R.id.ll_category_title).addView(view)
                }

            }, {}, {})
    }

    // 获取分类商品
    private fun getCategoryGoods(isRefresh: Boolean) {

        if (isRefresh) {
            page = 1
        }
        // Every request uses code 4, userId 0 and the address 全国; only type_id and page change
        // between calls.
        val params: MutableMap<String, String> = mutableMapOf()
        params["code"] = "4"
        params["userId"] = "0"
        params["type_id"] = typeId.toString()
        params["address"] = "全国"
        params["pagesize"] = pagesize.toString()
        params["page"] = page.toString()

        // The sign is computed before it is put in the map, so it covers only the other six
        // parameters.
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        RetrofitHelper.getService(HomeService::class.java)
            .get24HoursTo(params)
            .async()
            .subscribe({
                // A refresh replaces the list, while a load-more appends to it; each branch ends
                // the matching XRecyclerView loading state.
                if (isRefresh) {
                    goodsData.clear()
                    goodsData.addAll(it.response.list)
                    recycler_view.refreshComplete()
                } else {
                    goodsData.addAll(it.response.list)
                    recycler_view.loadMoreComplete()
                }
                // An empty page is the only signal that there is no more data; the footer is
                // switched to no-more even when the response came from a refresh.
                if (it.response.list.isEmpty()) {
                    recycler_view.setNoMore(true)
                    showNoMore(recycler_view)
                }
                // Runs after both branches, including when the returned list is empty.
                mAdapter.notifyDataSetChanged()
            }, {
                if (isRefresh) {
                    recycler_view.refreshComplete()
                } else {
                    // Undoes the increment made in onLoadMore, so the failed page is requested
                    // again.
                    page--
                    recycler_view.loadMoreComplete()
                }
            })
    }

    override fun initToolBar() {
        super.initToolBar()

        findViewById<TextView>(R.id.tv_toolbar_title).text = "团购福利"
        findViewById<ImageView>(R.id.iv_toolbar_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right).setImageResource(R.drawable.img23)
        findViewById<ImageView>(R.id.iv_toolbar_right).setOnClickListener {
            // The share path carries the selected index and category id; for example, active 2 and
            // typeId 15 give "pages/TechnicianList/index?active=2&type_id=15&".
            val path2 = "pages/TechnicianList/index?active=" + active + "&type_id=" + typeId + "&"
            showShareDialog("0", "团购福利", type = 2, path2 = path2)
        }
    }
}
