/*
 * Shows one supplier's goods as a paged two-column grid, filtered by a column of category tabs.
 * loadData calls getCategoryTitle, which fetches the categories and inflates one tab per category.
 * It selects the first tab and calls getCategoryGoods for it. Tab clicks, pull-to-refresh and
 * load-more also call getCategoryGoods. That method sends a signed request built from the shared
 * typeId and page, then replaces or appends goodsData and notifies mAdapter. The toolbar share
 * button reads active, typeId and id at the moment it is tapped.
 */
package com.pellelin.xianmai.view.home

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getGuiGeDate
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.entity.home.ActiveGoods
import com.pellelin.xianmai.entity.home.FactoryType
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.GoodsServer
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.widget.RecycleViewDivider
import com.bumptech.glide.Glide
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_tech_goods.*
import kotlinx.android.synthetic.main.item_category_title.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 艾灸商品列表（单纯的商品列表）
 */
class AiJiuGoodsActivity : BaseActivity() {
    /**
     * Set to 1 when the first tab is auto-selected and to the tapped tab's index on a click; it is
     * read only by the share path.
     */
    var active = 0
    /**
     * The currently highlighted tab; its title colours and point marker are reset when another tab
     * is clicked.
     */
    var selectView: View? = null
    /**
     * Category id sent as type_id; it changes only when a tab is selected.
     */
    var typeId = 0
    val pagesize = 20
    /**
     * Page number sent with the goods request: load-more increments it, a refresh sets it to 1,
     * and a failed load-more decrements it again.
     */
    var page = 1
    val viewList: MutableList<View> = ArrayList()
    val categoryList: MutableList<FactoryType> = ArrayList()
    /**
     * Backing list handed to mAdapter, so mutating it and then calling notifyDataSetChanged
     * redraws the grid.
     */
    val goodsData: MutableList<ActiveGoods> = ArrayList()
    /**
     * Provider id from the intent; used only in the share path.
     */
    var id = ""
    /**
     * Built lazily on first access, which is in initView, over the same goodsData list the
     * requests fill.
     */
    val mAdapter: BaseAdapter<ActiveGoods> by lazy {
        object : BaseAdapter<ActiveGoods>(mContext, goodsData) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val goods = data[position]
                val itemView = holder.itemView
                Glide.with(mContext).load(goods.goods_image).into(itemView.findViewById<ImageView>(R.id.iv_goods))
                itemView.findViewById<TextView>(R.id.tv_name).text = goods.goods_name
                itemView.findViewById<TextView>(R.id.tv_old_price).text = "￥${goods.original_price}"
                // ORs the strike-through flag into the paint so the original price shows crossed
                // out; every item sets it, so recycled holders stay consistent.
                itemView.findViewById<TextView>(R.id.tv_old_price).paint.apply { flags = flags or Paint.STRIKE_THRU_TEXT_FLAG }
                itemView.findViewById<TextView>(R.id.tv_address).text = goods.addresss
                itemView.findViewById<TextView>(R.id.tv_sales).text = "${goods.sales_volume}人购买"
                itemView.findViewById<MyTextView>(R.id.tv_share_money).text = "赚钱${goods.chann_cashback}%"
                // The add-to-cart icon is hidden for every item in this list.
                itemView.findViewById<ImageView>(R.id.iv_add_cart).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_price).setTextColor(Color.RED)
                itemView.findViewById<TextView>(R.id.tv_price).text = "¥${goods.price}"
                // Tag rule: shown only when cashback is non-null and at least 5, e.g. 8 gives
                // "8%现金" while 3 or null hides it; both hide branches are needed so a recycled
                // holder does not keep an earlier item's tag.
                val cashback = goods.goods_cashback
                if (cashback!=null){
                    if (cashback>=5){
                        itemView.findViewById<TextView>(R.id.tv_goods_tag).visibility = View.VISIBLE
                        itemView.findViewById<TextView>(R.id.tv_goods_tag).text = "${cashback}%现金"
                    }else{
                        itemView.findViewById<TextView>(R.id.tv_goods_tag).visibility = View.GONE
                    }
                }else{
                    itemView.findViewById<TextView>(R.id.tv_goods_tag).visibility = View.GONE
                }
                itemView.findViewById<ImageView>(R.id.iv_add_cart).setOnClickListener { getGuiGeDate(goods.goods_id) }
                // Tapping the image opens the detail screen with isAijiuGoods = 1 and this item's
                // goods id.
                itemView.findViewById<ImageView>(R.id.iv_goods).setOnClickListener { startActivity<GoodsDetailActivity>("isAijiuGoods" to 1,"goodsId" to goods.goods_id) }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_home_goods
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_tech_goods;
    }

    override fun loadData() {
        // Only exceptions thrown while starting the request are caught here; errors in the async
        // stream go to the subscription's error callback instead.
        try {
            getCategoryTitle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun initView() {
        // A missing extra becomes an empty string rather than null.
        id = intent.getStringExtra("provider_id") ?: ""
        recycler_view.layoutManager = GridLayoutManager(mContext, 2)

        recycler_view.addItemDecoration(RecycleViewDivider(mContext, 0, R.drawable.custom_divider))
        recycler_view.addItemDecoration(RecycleViewDivider(mContext, 1, R.drawable.custom_divider))

        recycler_view.adapter = mAdapter
        recycler_view.setLoadingMoreEnabled(true)
        // Pull-to-refresh restarts at page 1 and replaces the list; load-more asks for the next
        // page and appends.
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                page++
                getCategoryGoods(false)
            }

            override fun onRefresh() {
                page = 1
                getCategoryGoods(true)
            }
        })
        recycler_view.addItemDecoration(object : RecyclerView.ItemDecoration() {

        })
    }

    override fun initToolBar() {
        super.initToolBar()
        var providerName = intent.getStringExtra("provider_name")?:""
        tv_toolbar_title.text = providerName
        iv_toolbar_right.visibility = View.VISIBLE
        iv_toolbar_right.setImageResource(R.drawable.img23)
        iv_toolbar_right.setOnClickListener {
            // The shared path reflects the tab selected when the icon is tapped, plus the provider
            // id.
            val path = "/pagesA/pages/vendorDetils/index?active=${active}&type_id=${typeId}&id=${id}&"
            showShareDialog("0","供应商",null,2,null,0,null,null,path)

        }
    }

    /**
     * 获取商品分类标题
     */
    private fun getCategoryTitle() {
        // Local copy of the provider id read from the intent again, the same source initView uses.
        val id = intent.getStringExtra("provider_id") ?: ""
        // Builds its own Retrofit instance on OkHttpManager's client with RxJava2 and Gson
        // support, instead of going through RetrofitHelper as the goods request does.
        val retrofit  = Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("https://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build()
		val service = retrofit.create(GoodsServer::class.java)
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        service.getProviderCategoryTitle(id).compose(bindToLifecycle())
                .async().subscribe(
                        {
                            // Clearing before addAll makes categoryList mirror exactly the latest
                            // response.
                            categoryList.clear()
                            categoryList.addAll(it.response)
                            categoryList.forEachIndexed { index, factoryType ->
                                val view = LayoutInflater.from(mContext).inflate(R.layout.item_category_title, ll_category_title, false)
                                view.title.text = factoryType.goodsTypeName
                                // 把商品分类的id设置为view的tag
                                view.tag = factoryType.goodsTypeId
                                // Every tab starts with the grey background; selection later
                                // switches its title to white with green text.
                                view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                                viewList.add(view)
                                // 默认选中第一个，
                                val id = factoryType.goodsTypeId
                                // The first tab is highlighted and its goods fetched at once; the
                                // page = 0 below is overwritten to 1 by getCategoryGoods(true).
                                if (index == 0) {
                                    active = 1

                                    selectView = view
                                    selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                    selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.green)
                                    view.point.visibility = View.VISIBLE

                                    typeId = id
                                    page = 0
                                    getCategoryGoods(true)
                                }
                                // A click switches category, reloads from page 1, scrolls the
                                // column toward this tab and moves the highlight.
                                view.setOnClickListener {
                                    active = index
                                    typeId = id
                                    page = 0
                                    getCategoryGoods(true)
                                    // Centering math: endY is the on-screen y of the column's
                                    // middle and startY is the tab's visible bottom. Example:
                                    // column top 200 and height 800 give endY 600; a tab bottom at
                                    // 900 gives dy 300, which scrolls that bottom to the middle.
                                    val y = nsv_category.measuredHeight / 2
                                    val columnRect = Rect()
                                    nsv_category.getGlobalVisibleRect(columnRect)
                                    val top = columnRect.top
                                    val endY = y + top
                                    val location = Rect()
                                    view.getGlobalVisibleRect(location)
                                    val startY = location.bottom
                                    val dy = startY - endY
                                    nsv_category.scrollBy(0, dy)
                                    if (selectView == null) {
                                        selectView = (view.title)
                                        selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                        selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.green)
                                        view.point.visibility = View.VISIBLE
                                    } else {
                                        selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background_f1))
                                        selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.ff3)

                                        selectView!!.point.visibility = View.GONE
                                        selectView = view
                                        selectView!!.title.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
                                        selectView!!.title.textColor = ContextCompat.getColor(mContext, R.color.green)
                                        selectView!!.point.visibility = View.VISIBLE
                                    }
                                }
                                // Tabs are appended to the column in response order.
                                ll_category_title.addView(view)
                            }
                        }, {
                }, {
                }
                )
    }

    /**
     * 获取分类下的商品列表
     */
    private fun getCategoryGoods(isRefresh: Boolean) {
        // A refresh always requests page 1, whatever page the caller left behind.
        if (isRefresh) {
            page = 1
        }
        // LinkedHashMap keeps insertion order for GetSign; the signature is computed before the
        // "sign" key is added, so it is not part of its own input.
        val params = LinkedHashMap<String, String>()
        params["userId"] = "0"
        params["type_id"] = typeId.toString()
        params["address"] = Constants.ADDRESS
        params["pagesize"] = pagesize.toString()
        // stationId carries the same provider id used for the categories.
        params["stationId"] = intent.getStringExtra("provider_id") ?: ""
        params["page"] = page.toString()
        val sign = GetSign.getSign(params)
        params["sign"] = sign

        RetrofitHelper.getService(HomeService::class.java)
                .get24HoursTo(params)
                .compose(bindToLifecycle())
                .async()
                .subscribe({
                    // A refresh replaces the whole list and ends the refresh animation; load-more
                    // appends and ends the footer spinner.
                    if (isRefresh) {
                        goodsData.clear()
                        goodsData.addAll(it.response.list)
                        recycler_view.refreshComplete()
                    } else {
                        goodsData.addAll(it.response.list)
                        recycler_view.loadMoreComplete()
                    }
                    // Only an empty page marks the end, e.g. pages of 20, 20 and 7 still allow
                    // another request, and the following empty one sets no-more.
                    if (it.response.list.isEmpty()) {
                        recycler_view.setNoMore(true)
                        recycler_view.showNoMore()
                    }
                    // Full notify after either path, since the list may have been replaced
                    // entirely.
                    mAdapter.notifyDataSetChanged()
                }, {
                    if (isRefresh) {
                        recycler_view.refreshComplete()
                    } else {
                        // Rolls back the increment from onLoadMore so the next attempt requests
                        // the same page again.
                        page--
                        recycler_view.loadMoreComplete()
                    }
                })
    }
}
