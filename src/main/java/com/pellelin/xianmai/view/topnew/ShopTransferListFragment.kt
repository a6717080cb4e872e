/*
 * Shows a paged list of shop listings that switches between a buy-shop feed and a sell-shop feed,
 * with drop-down filters for region, method and shop area, plus a title search on the sell side.
 * The type field picks the active feed. getBuyShopList and getDataList each build a query map from
 * the three stored filter selections and page/pagesize, call the API, then fill buyShopList or
 * data and notify the matching adapter. The filter popups only record selections; their Sure and
 * Reset buttons trigger a page-1 reload of whichever feed is active. initView wires the header
 * controls and creates the adapters that the loaders notify.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.checkLogin
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.BuyShop
import com.pellelin.xianmai.entity.pm.Transfer
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds all paging and filter state in fields, so both feeds share page, pagesize and the three
 * selection references; switching feeds clears the selections but keeps each feed's backing list.
 */
class ShopTransferListFragment : BaseFragment() {

    /**
     * Resets paging and requests the first page of the buy feed through getBuyShopList, whatever
     * the current type is.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getBuyShopList(true)
    }

    override fun getLayoutId(): Int = R.layout.fragment_shop_transfer_list

    /**
     * The three current filter selections, held as views: selectCityTextView is the chosen city
     * cell, and the other two are chosen popup rows. Queries read their displayed text, and null
     * means that filter is left out of the request.
     */
    var selectCityTextView: TextView? = null
    var selectAreaView: View? = null
    var selectTransferTypeView: View? = null

    /**
     * Wires the header filters first, then the list, search, publish and feed-toggle controls, and
     * ends with a simulated toggle click that picks the starting feed and loads it.
     */
    override fun initView() {
        searchAddress()
        selectTransferType()
        selectArea()

        // The list starts on a linear layout with the buy adapter; the toggle click at the end of
        // this method swaps in the sell adapter.
        val recyclerView = view!!.findViewById<XRecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mBuyShopAdapter = BuyShopAdapter(mContext, buyShopList)
        recyclerView.adapter = mBuyShopAdapter

        // Pull-to-refresh and load-more dispatch on type so each gesture reaches the active feed's
        // loader; the sell loader gets lastKeyword so later pages keep the search term.
        recyclerView.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onLoadMore() {
                // page is advanced before the request; if the request fails, pageFailed steps it
                // back so the same page is asked for next time. Example: page 2 is loaded,
                // load-more sets 3, and a failure returns it to 2.
                page++
                if(type == 0) {
                    getBuyShopList(false)
                } else {
                    getDataList(false, lastKeyword)
                }
            }

            override fun onRefresh() {
                page = 1
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true, lastKeyword)
                }
            }
        })

        // The keyword is passed from here, and load-more and refresh reuse it. The filter buttons
        // call getDataList without it, so those requests carry no title.
        view!!.findViewById<TextView>(R.id.tv_search).setOnClickListener {
            // isBlank treats whitespace-only input as empty, so a search of spaces sends no title
            // and also clears lastKeyword through getDataList's default argument.
            if(!view!!.findViewById<EditText>(R.id.et_search_title).text.isBlank()) {
                getDataList(true, view!!.findViewById<EditText>(R.id.et_search_title).text.toString())
            } else {
                getDataList(true)
            }
        }

        // checkLogin gates the publish screen behind a login; the toggle below repoints this
        // button each time the feed changes.
        view!!.findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
            mContext.checkLogin {
                mContext.startActivity<BuyShopPubActivity>()
            }
        }

        // Toggles between feeds. Each branch flips type, repoints the publish button, posts the
        // new mode on RxBus, relabels the toggle and method header, shows or hides the search bar,
        // attaches a fresh adapter over the same backing list and reloads from page 1.
        view!!.findViewById<MyTextView>(R.id.tv_change_data).setOnClickListener {
            // Runs before type flips, so filter selections made on one feed are not carried into
            // the other feed's first request.
            resetSelect()
            if(type == 0) {
                type = 1
                // Replaces the listener set earlier in initView; this one opens
                // PubTransferActivity, after the same login check.
                view!!.findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
                    mContext.checkLogin {
                        mContext.startActivity<PubTransferActivity>()
                    }
                }
                // Broadcasts the mode string to RxBus subscribers; onHiddenChanged sends the same
                // strings again when the fragment is shown.
                RxBus.getInstance().post("卖店")
                view!!.findViewById<MyTextView>(R.id.tv_change_data).setText("看买店")
                // The new adapter wraps the existing data list, so rows loaded earlier stay
                // visible until getDataList(true) replaces them.
                mSellShopAdapter = SellShopAdapter(mContext, data)
                view!!.findViewById<LinearLayout>(R.id.ll_search).visibility = View.VISIBLE
                view!!.findViewById<XRecyclerView>(R.id.recycler_view).adapter = mSellShopAdapter
                // resetSelect does not touch this label's text, so each branch sets the text for
                // its own feed.
                view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).setText("转让方式")
                // Called without a keyword, so switching to the sell feed starts with an empty
                // lastKeyword and no title filter.
                getDataList(true)
            } else {
                type = 0
                view!!.findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
                    mContext.checkLogin {
                        mContext.startActivity<BuyShopPubActivity>()
                    }
                }
                view!!.findViewById<MyTextView>(R.id.tv_change_data).setText("看卖店")
                RxBus.getInstance().post("买店")
                view!!.findViewById<LinearLayout>(R.id.ll_search).visibility = View.GONE
                // Rebuilt over the same buyShopList, so the buy rows from the last load come back
                // immediately while getBuyShopList(true) fetches fresh ones.
                mBuyShopAdapter = BuyShopAdapter(mContext, buyShopList)
                view!!.findViewById<XRecyclerView>(R.id.recycler_view).adapter = mBuyShopAdapter
                view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).setText("购买方式")
                getBuyShopList(true)
            }
        }
        // type starts at 0, so this click takes the first branch: type becomes 1 and the sell feed
        // is shown and loaded, making it the starting view.
        view!!.findViewById<MyTextView>(R.id.tv_change_data).performClick()
    }

    /**
     * Forgets all three filter selections, restores the area and region labels, and turns all
     * three header labels back to grey; the caller sets the method header text.
     */
    private fun resetSelect() {
        selectCityTextView = null
        selectAreaView = null
        selectTransferTypeView = null
        view!!.findViewById<TextView>(R.id.tv_sort_acreage).setText("面积")
        view!!.findViewById<TextView>(R.id.tv_sort_address).setText("地区")
        view!!.findViewById<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))
        view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).setTextColor(Color.parseColor("#FF333333"))
        view!!.findViewById<TextView>(R.id.tv_sort_acreage).setTextColor(Color.parseColor("#FF333333"))
    }

    /**
     * Both are assigned in initView, the sell adapter through the toggle click it performs; each
     * toggle replaces the adapter for the feed it switches to.
     */
    lateinit var mBuyShopAdapter: BuyShopAdapter
    lateinit var mSellShopAdapter: SellShopAdapter

    private var type = 0    // 0：买店 1：卖店
    /**
     * pagesize is sent as count on every list request; page starts at 1 and every refresh sets it
     * back to 1.
     */
    private val pagesize = 10
    private var page = 1

    /**
     * Builds the sell-list query from the current filters. A blank keyword adds no title, and each
     * null selection leaves its key out. With page 3 the map ends with page=3 and count=10.
     */
    // A failed page ends the refresh or load-more, and a load-more gives its page back.
    private fun pageFailed(isRefresh: Boolean) {
        if (isRefresh) {
            view?.findViewById<XRecyclerView>(R.id.recycler_view)?.refreshComplete()
        } else {
            page--
            view?.findViewById<XRecyclerView>(R.id.recycler_view)?.loadMoreComplete()
        }
    }

    /**
     * Search term of the last refreshed sell query; load-more passes it back in so later pages
     * match the first.
     */
    private var lastKeyword = ""
    private fun getDataList(isRefresh: Boolean, keyword: String = "") {
        // Only a refresh stores keyword into lastKeyword, so a load-more never changes the term
        // while paging.
        if(isRefresh) {
            page = 1
            lastKeyword = keyword
        }
        val params = mutableMapOf<String, String>()
        if(!keyword.isBlank())
            params.put("title", keyword)
        // Each filter maps to one key: the city cell's text to location, the method row's label to
        // way, and the area row's label to area. Example: with only a city selected on page 2, the
        // map holds location, page=2 and count=10.
        selectCityTextView?.text?.toString()?.let { params.put("location", it) }
        selectTransferTypeView?.findViewById<TextView>(R.id.rb_category_name)?.text?.toString()?.let { params.put("way", it) }
        selectAreaView?.findViewById<TextView>(R.id.rb_category_name)?.text?.toString()?.let { params.put("area", it) }
        // page and count are set in every call, so they are sent even when no filter is selected.
        params["page"] = page.toString()
        params["count"] = pagesize.toString()

        // Builds a Retrofit client for this request and calls transferList with the query map and
        // the fixed second argument "empty"; bindToLifecycle ties the subscription to the
        // fragment's lifecycle, and the first block given to successHandler runs pageFailed.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shopservice.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .transferList(params, "empty")
            .compose(bindToLifecycle())
            .successHandler({ pageFailed(isRefresh) }) {
                // A refresh replaces the list and closes the pull indicator; a load-more appends
                // and closes the footer. In both cases the adapter is notified once at the end.
                if(isRefresh) {
                    data.clear()
                    data.addAll(it.data!!.rows)
                    view!!.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                } else {
                    data.addAll(it.data!!.rows)
                    view!!.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                }
                // An empty page marks the list as finished through showNoMore, and this also
                // happens on a refresh that returns no rows.
                if(it.data!!.rows.isEmpty())
                    view!!.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                mSellShopAdapter.notifyDataSetChanged()
            }
    }

    /**
     * Same flow as getDataList but for the buy feed and without keyword handling: a refresh resets
     * page, the query holds the filters plus page and count, and a successful response fills
     * buyShopList.
     */
    private fun getBuyShopList(isRefresh: Boolean) {
        if(isRefresh)
            page = 1
        val params = mutableMapOf<String, String>()
        selectCityTextView?.text?.toString()?.let { params.put("location", it) }
        selectTransferTypeView?.findViewById<TextView>(R.id.rb_category_name)?.text?.toString()?.let { params.put("way", it) }
        selectAreaView?.findViewById<TextView>(R.id.rb_category_name)?.text?.toString()?.let { params.put("area", it) }
        params["page"] = page.toString()
        params["count"] = pagesize.toString()

        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.shopservice.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .buyShopList(params, "empty")
            .compose(bindToLifecycle())
            .successHandler({ pageFailed(isRefresh) }) {
                if(isRefresh) {
                    buyShopList.clear()
                    buyShopList.addAll(it.data!!.rows)
                    view!!.findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
                } else {
                    buyShopList.addAll(it.data!!.rows)
                    view!!.findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
                }
                if(it.data!!.rows.isEmpty())
                    view!!.findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
                // Notifies mBuyShopAdapter, which the toggle rebuilds over this same list, so
                // whichever instance is attached sees the new rows.
                mBuyShopAdapter.notifyDataSetChanged()
            }
    }

    /**
     * The region choices, shown as a 4-column grid in the region popup; the selected entry's text
     * is sent as location.
     */
    val cityList = mutableListOf(
        "河南", "广东", "江苏", "河北", "浙江", "上海", "山东", "福建",
        "江西", "陕西", "湖南", "四川", "湖北", "贵州", "安徽", "北京", "山西",
        "广西", "甘肃", "辽宁", "吉林", "重庆", "天津", "黑龙江", "云南", "内蒙古",
        "海南", "宁夏", "西藏", "青海", "新疆", "香港", "澳门", "台湾"
    )
    // 搜索区域
    private fun searchAddress() {
        // Each tap inflates a new popup and reattaches the single lazily built mCityAdapter, so
        // the grid rebinds and finds the stored selection again by its text.
        view!!.findViewById<LinearLayout>(R.id.ll_sort_address).setOnClickListener {
            // This local view shadows the fragment's view inside the listener, which is why the
            // header lookups below go through this@ShopTransferListFragment.
            var view = layoutInflater.inflate(R.layout.popu_address_selected, null)
            view!!.findViewById<RecyclerView>(R.id.recycler_view_address).layoutManager = GridLayoutManager(mContext, 4)
            view!!.findViewById<RecyclerView>(R.id.recycler_view_address).adapter = mCityAdapter
            // Full screen width and a fixed height of 220dp, anchored under the region header.
            val popupwindow = MyPopupwindow(mContext, view, PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            popupwindow.showAsDropDown(this@ShopTransferListFragment.view!!.findViewById<LinearLayout>(R.id.ll_sort_address))

            // Reset clears only the city filter and its header label, closes the popup and
            // refetches the active feed from page 1; the other two filters stay as they are.
            view!!.findViewById<TextView>(R.id.btn_reset).setOnClickListener {
                selectCityTextView = null
                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_address).setText("地区")
                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
            // Sure applies whatever the grid taps left in selectCityTextView, because the taps
            // themselves only change the highlight and the label.
            view!!.findViewById<TextView>(R.id.btn_sure).setOnClickListener {
                popupwindow.dismiss()
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
        }
    }

    /**
     * Built once on first use and shared by every region popup; cityList supplies both its data
     * and its labels.
     */
    private val mCityAdapter by lazy {
        object : BaseAdapter<String>(mContext, cityList) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Keeping holders out of recycling keeps each row's TextView tied to one city, so
                // the stored selectCityTextView reference stays with the city it names while the
                // grid is shown.
                holder.setIsRecyclable(false)
                holder.itemView.findViewById<TextView>(R.id.tv_city).text = cityList[position]

                // On rebind, a row whose text equals the stored selection is highlighted and
                // becomes the new stored reference, which carries the choice into a freshly
                // inflated grid.
                if(selectCityTextView != null) {
                    if(selectCityTextView!!.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                        selectCityTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                    }
                }
                // Tapping toggles a single selection. With no selection, the tap selects this row;
                // tapping the selected row clears it; tapping another row moves the highlight and
                // the reference. Example: with one row selected, tapping a second row greys the
                // first and highlights the second.
                holder.itemView.setOnClickListener {
                    if(selectCityTextView == null) {
                        selectCityTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                    } else if(selectCityTextView == holder.itemView.findViewById<TextView>(R.id.tv_city)) {
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#FF333333"))
                        selectCityTextView = null
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#46E3BC"))
                        selectCityTextView!!.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        selectCityTextView!!.setTextColor(Color.parseColor("#FF333333"))
                        selectCityTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                    }

                    // The header mirrors the selection: it shows the city in teal #46E3BC, or
                    // falls back to 地区 in grey when nothing is selected.
                    view!!.findViewById<TextView>(R.id.tv_sort_address).text = selectCityTextView?.text ?: "地区"
                    if(selectCityTextView == null) {
                        view!!.findViewById<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))
                    } else {
                        view!!.findViewById<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#46E3BC"))
                    }
                }
            }
        }
    }

    // 搜索买卖方式
    private fun selectTransferType() {
        // The method popup asks the tag service for the options of the active feed: tagKey is 购入方式
        // on the buy feed and 转让方式 on the sell feed, and type is 1 in both cases.
        view!!.findViewById<LinearLayout>(R.id.ll_sort_transfer_mode).setOnClickListener {
            var params = mutableMapOf<String, String>()
            if(type == 0) {
                params["tagKey"] = "购入方式"
            } else {
                params["tagKey"] = "转让方式"
            }
            params["type"] = "1"
            // The popup is shown before the options arrive; its rows are added when the response
            // returns.
            val view = layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val popupwindow = MyPopupwindow(mContext, view, PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            popupwindow.showAsDropDown(this@ShopTransferListFragment.view!!.findViewById<LinearLayout>(R.id.ll_sort_transfer_mode))

            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.shopservice.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .selectTagDateInfo(params)
                .compose(bindToLifecycle())
                .successHandler {
                    // Clears the container first so it holds exactly the returned tags; each row
                    // is 50dp tall with a 1dp top gap, and all rows share one layout params
                    // object.
                    view.findViewById<LinearLayout>(R.id.ll_salary_container).removeAllViews()
                    var params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50f))
                    params.topMargin = ScaleUtils.dip2px(mContext, 1f)

                    it.data?.forEach {
                        var v = layoutInflater.inflate(R.layout.item_dialog_category, null)
                        // The row label is the tag's tagName, and getDataList and getBuyShopList
                        // later send this same text as way.
                        v.findViewById<TextView>(R.id.rb_category_name).setText(it["tagName"])
                        v.layoutParams = params
                        view!!.findViewById<LinearLayout>(R.id.ll_salary_container).addView(v)

                        v.setOnClickListener {
                            // Picking a row greys the previous choice and hides its check mark,
                            // then marks this row and copies its label to the header. Tapping the
                            // chosen row again does nothing, so only Reset clears the choice.
                            if(selectTransferTypeView != v) {
                                selectTransferTypeView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                                selectTransferTypeView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE

                                // Because each popup is newly inflated, an earlier choice is a row
                                // of an earlier popup: it is not highlighted in the new list, yet
                                // its text still goes into queries until it is replaced or reset.
                                selectTransferTypeView = v
                                v.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                                v.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).text = v.findViewById<TextView>(R.id.rb_category_name).text
                                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).setTextColor(Color.parseColor("#46E3BC"))
                            }
                        }
                    }
                }

            // Reset clears only this filter, restores the header to the feed's default label in
            // grey, closes the popup and reloads page 1 of the active feed.
            view.findViewById<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectTransferTypeView = null
                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).text = if(type == 0) {
                    "购买方式"
                } else {
                    "转让方式"
                }
                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_transfer_mode).setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
            // Sure closes the popup and reloads page 1 using all current selections.
            view.findViewById<TextView>(R.id.btn_salary_sure).setOnClickListener {
                popupwindow.dismiss()
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
        }
    }

    /**
     * Each time the fragment is shown again, announces the current mode on RxBus with the same
     * strings the toggle sends.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if(!hidden) {
            if(type == 0) {
                RxBus.getInstance().post("买店")
            } else {
                RxBus.getInstance().post("卖店")
            }
        }
    }

    // 面积
    private fun selectArea() {
        // Same popup flow as selectTransferType, but with the fixed tagKey 商铺面积; the choice is
        // stored in selectAreaView and shown in the area header.
        view!!.findViewById<LinearLayout>(R.id.ll_sort_acreage).setOnClickListener {
            var params = mutableMapOf<String, String>()
            params["tagKey"] = "商铺面积"
            params["type"] = "1"
            val view = layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val popupwindow = MyPopupwindow(mContext, view, PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            popupwindow.showAsDropDown(this@ShopTransferListFragment.view!!.findViewById<LinearLayout>(R.id.ll_sort_acreage))

            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.shopservice.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .selectTagDateInfo(params)
                .compose(bindToLifecycle())
                .successHandler {
                    // Rows are rebuilt from each response, and the chosen row's label is sent as
                    // area.
                    view.findViewById<LinearLayout>(R.id.ll_salary_container).removeAllViews()
                    var params = ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50f))
                    params.topMargin = ScaleUtils.dip2px(mContext, 1f)

                    it.data?.forEach {
                        var v = layoutInflater.inflate(R.layout.item_dialog_category, null)
                        v.findViewById<TextView>(R.id.rb_category_name).setText(it["tagName"])
                        v.layoutParams = params
                        view!!.findViewById<LinearLayout>(R.id.ll_salary_container).addView(v)

                        v.setOnClickListener {
                            if(selectAreaView != v) {
                                selectAreaView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                                selectAreaView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE

                                selectAreaView = v
                                v.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                                v.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_acreage).text = v.findViewById<TextView>(R.id.rb_category_name).text
                                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_acreage).setTextColor(Color.parseColor("#46E3BC"))
                            }
                        }
                    }
                }
            // Reset clears selectAreaView, restores the header to 面积 in grey, and reloads page 1
            // of the active feed.
            view.findViewById<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectAreaView = null
                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_acreage).setText("面积")
                this@ShopTransferListFragment.view!!.findViewById<TextView>(R.id.tv_sort_acreage).setTextColor(Color.parseColor("#FF333333"))
                popupwindow.dismiss()
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
            view.findViewById<TextView>(R.id.btn_salary_sure).setOnClickListener {
                popupwindow.dismiss()
                if(type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
        }
    }

    /**
     * Backing list of the sell feed; getDataList clears and refills it on refresh and appends to
     * it on load-more.
     */
    val data = mutableListOf<Transfer>()

    /**
     * Binds a sell listing: pinned badge, title, area, district, location joined with address,
     * monthly rent, a formatted transfer fee and a cover image, plus a detail link and a map
     * picker on the address.
     */
    inner class SellShopAdapter(mContext: Context, data: MutableList<Transfer>): BaseAdapter<Transfer>(mContext, data) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_shop_transfer
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val item = data[position]
            // An isStick of 1 shows the pinned badge and any other value hides it; both branches
            // are needed because row views are reused.
            if(item.isStick == 1) {
                holder.itemView.findViewById<TextView>(R.id.tv_sell_shop_top).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_sell_shop_top).visibility = View.GONE
            }
            holder.itemView.findViewById<TextView>(R.id.tv_transfer_title).text = item.title
            holder.itemView.findViewById<MyTextView>(R.id.text1).text = item.area.toString()
            holder.itemView.findViewById<MyTextView>(R.id.text2).text = item.district
            holder.itemView.findViewById<TextView>(R.id.tv_transfer_area).text = item.location + item.address
            // A null rentFee shows as 0, for example 租金：0元/月.
            holder.itemView.findViewById<TextView>(R.id.tv_transfer_rent).text = "租金：${item.rentFee ?: 0}元/月"
            // Transfer fee formatting: 面议 is shown as is; a value already containing 万 gets only
            // the ¥ prefix; a number below 10000 is taken as already counted in 万, so 5 shows
            // ¥5万元; anything else is divided by 10000, so 25000 shows ¥2.5万元.
            if(item.transferFee == "面议") {
                holder.itemView.findViewById<TextView>(R.id.tv_transfer_money).text = "转让费：${"面议"}"
            } else if(item.transferFee.contains("万")) {
                holder.itemView.findViewById<TextView>(R.id.tv_transfer_money).text = "转让费：¥" + item.transferFee
            } else if(item.transferFee.toDouble() < 10000) {
                holder.itemView.findViewById<TextView>(R.id.tv_transfer_money).text = "转让费：¥" + item.transferFee + "万元"
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_transfer_money).text = "转让费：¥" + item.transferFee.toDouble() / 10000 + "万元"
            }
            // Glide loads the avatar URL into the cover view.
            Glide.with(mContext).load(item.avatar).into(holder.itemView.findViewById<MyImageView>(R.id.iv_transfer_cover))

            // Opens the sell detail screen, passing the listing id under the key id.
            holder.itemView.setOnClickListener {
                mContext.startActivity<SellShopDetailActivity>("id" to item.id)
            }
            // Tapping the address offers three map apps; selector returns the tapped index, which
            // follows the order of arr.
            holder.itemView.findViewById<TextView>(R.id.tv_transfer_area).setOnClickListener {
                val arr = listOf("百度地图", "高德地图", "腾讯地图")
                mContext.selector(null, arr) { _, i ->
                    when (i) {
                        0 -> {             // 百度地图
                            // Each choice first checks that the app is installed and shows a toast
                            // if it is not; Uri.encode escapes the address so spaces and non-ASCII
                            // characters survive in the query.
                            if (PackageManagerUtil.isBaiduMapInstalled()) {
                                var intent = Intent()
                                intent.data =
                                    Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + Uri.encode(item.address))
                                startActivity(intent)
                            } else {
                                Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT).show()
                            }
                        }
                        1 -> {             // 高德地图
                            if (PackageManagerUtil.isGdMapInstalled()) {
                                var intent = Intent()
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(item.address) + "&style=2"))
                                startActivity(intent)
                            } else {
                                Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show()
                            }
                        }
                        2 -> {              // 腾讯地图
                            if (PackageManagerUtil.isTencentMapInstalled()) {
                                var intent = Intent()
                                intent.setAction("android.intent.action.VIEW");
                                intent.addCategory("android.intent.category.DEFAULT");
                                intent.setData(Uri.parse("qqmap://map/search?keyword=${Uri.encode(item.address)}&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY"))
                                startActivity(intent)
                            } else {
                                Toast.makeText(mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Backing list of the buy feed; getBuyShopList replaces it on refresh and appends to it on
     * load-more.
     */
    val buyShopList = mutableListOf<BuyShop>()

    /**
     * Binds a buy request row: title, pinned badge, budget, method with area, and city; tapping
     * the row opens its detail screen.
     */
    inner class BuyShopAdapter(mContext: Context, data: MutableList<BuyShop>): BaseAdapter<BuyShop>(mContext, data) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_buy_shop
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val item = data[position]
            holder.itemView.findViewById<TextView>(R.id.tv_buy_shop_title).text = item.title
            if(item.isStick == 1) {
                holder.itemView.findViewById<TextView>(R.id.tv_buy_shop_top).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_buy_shop_top).visibility = View.GONE
            }
            // Null text fields fall back to an empty string and a null area to 0. For example,
            // buyWay null and buyArea 80 give " 80m²" with a leading space.
            holder.itemView.findViewById<TextView>(R.id.tv_buy_shop_money).text = item.buyBudget?.toString() ?: ""
            holder.itemView.findViewById<TextView>(R.id.tv_buy_shop_info).text = "${item.buyWay ?: ""} ${item.buyArea ?: 0}m²"
            holder.itemView.findViewById<TextView>(R.id.tv_buy_shop_city).text = item.buyLocation ?: ""

            // Opens the buy detail screen, passing the request id under the key id.
            holder.itemView.setOnClickListener {
                mContext.startActivity<BuyShopDetailActivity>("id" to item.id)
            }
        }
    }
}
