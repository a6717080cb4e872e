/*
 * Shows a paged list of shop listings in two modes, buy requests when type is 0 and transfer
 * offers when type is 1, and a toggle button switches the mode, the adapter, the backing list and
 * the publish target. Three dropdown filters (region, buy or transfer way, area) keep the chosen
 * row's view in a field. Every fetch reads the text of those views into the location, way and area
 * query parameters. getBuyShopList and getDataList share page and pageFailed, replace their list
 * on refresh, append on load more, then notify that mode's adapter. initView ends by clicking the
 * toggle once, so it leaves the screen in transfer mode with the search bar shown.
 */
package com.pellelin.xianmai.view.topnew

import android.annotation.SuppressLint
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
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.BuyShop
import com.pellelin.xianmai.entity.pm.Transfer
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import org.jetbrains.anko.find
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ShopTransferListActivity: BaseActivity() {

    /**
     * Mode flag: 0 is the buy list and 1 is the transfer list; every refresh, load-more and filter
     * button branches on it.
     */
    private var type = 0
    /**
     * Sent as the count parameter of both list requests.
     */
    private val pagesize = 10
    /**
     * 1-based page shared by both modes; refresh sets it to 1, onLoadMore raises it before
     * fetching, and pageFailed takes a failed load-more back.
     */
    private var page = 1
    /**
     * Selected region cell; its text becomes the location parameter, and null means no region
     * filter.
     */
    var selectCityTextView: TextView? = null
    /**
     * Selected area row from the area popup; the text of its rb_category_name view is sent as
     * area, and null sends no area filter.
     */
    var selectAreaView: View? = null
    /**
     * Selected way row from the way popup; the text of its rb_category_name view is sent as way,
     * and null sends no way filter.
     */
    var selectTransferTypeView: View? = null
    /**
     * Set only by the toggle when switching to transfer mode, and getDataList's success callback
     * notifies it, so a transfer fetch must not finish before that first switch.
     */
    lateinit var mSellShopAdapter: SellShopAdapter
    /**
     * Set in initView and replaced on each switch back to buy mode.
     */
    lateinit var mBuyShopAdapter: BuyShopAdapter

    /**
     * Always fetches the buy list from page 1, whatever type holds at that moment.
     */
    override fun loadData() {
        page = 1
        getBuyShopList(true)
    }

    override fun initView() {
        find<View>(R.id.title_layout).visibility = View.VISIBLE
        searchAddress()
        selectTransferType()
        selectArea()

        // Both adapters take turns on this one recycler view; it starts with the buy adapter, and
        // the toggle at the end of initView replaces it.
        find<XRecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(mContext)
            mBuyShopAdapter = BuyShopAdapter(mContext, buyShopList)
            adapter = mBuyShopAdapter
            loadingListener = object : XRecyclerView.LoadingListener {
                // Transfer mode passes lastKeyword so a pulled refresh keeps the current title
                // search.
                override fun onRefresh() {
                    page = 1
                    if (type == 0) {
                        getBuyShopList(true)
                    } else {
                        getDataList(true, lastKeyword)
                    }
                }

                // Example: page 2 becomes 3 before the request; if that request fails, pageFailed
                // brings it back to 2 so the next load-more asks for page 3 again.
                override fun onLoadMore() {
                    page++
                    if (type == 0) {
                        getBuyShopList(false)
                    } else {
                        getDataList(false, lastKeyword)
                    }
                }

            }
        }
        // The search bar is visible only in transfer mode, so this always feeds getDataList; a
        // blank box fetches without a keyword, which also clears lastKeyword.
        find<TextView>(R.id.tv_search).setOnClickListener {
            if (!find<EditText>(R.id.et_search_title).text.isBlank()) {
                // Only this call sets the keyword, and refresh and load more reuse it. The filter
                // buttons fetch without a title filter.
                getDataList(true, find<EditText>(R.id.et_search_title).text.toString())
            } else {
                getDataList(true)
            }
        }

        // Starting publish target; the toggle sets a new listener on every switch so the button
        // opens the page for the current mode.
        find<ImageView>(R.id.iv_pub).setOnClickListener {
            checkLogin(mContext) { mContext.startActivity<BuyShopPubActivity>() }

        }

        // Clears all filters first, so a selection made in one mode is not sent with the other
        // mode's request, then flips type and rebuilds that mode's views and data.
        find<MyTextView>(R.id.tv_change_data).setOnClickListener {
            resetSelect()
            if (type == 0) {
                type = 1
                find<ImageView>(R.id.iv_pub).setOnClickListener {
                    checkLogin(mContext) { mContext.startActivity<PubTransferActivity>() }
                }
                // Posts the new mode's label on RxBus for any subscriber listening for mode
                // changes.
                RxBus.getInstance().post("卖店")
                find<MyTextView>(R.id.tv_change_data).text = "看买店"
                // A new adapter on each switch, wrapping the same data list that getDataList
                // fills.
                mSellShopAdapter = SellShopAdapter(mContext, data)
                find<LinearLayout>(R.id.ll_search).visibility = View.VISIBLE
                find<XRecyclerView>(R.id.recycler_view).adapter = mSellShopAdapter
                find<TextView>(R.id.tv_sort_transfer_mode).text = "转让方式"
                getDataList(true)
            } else {
                type = 0
                find<ImageView>(R.id.iv_pub).setOnClickListener {
                    checkLogin(mContext) { mContext.startActivity<BuyShopPubActivity>() }
                }
                find<MyTextView>(R.id.tv_change_data).text = "看卖店"
                RxBus.getInstance().post("买店")
                find<LinearLayout>(R.id.ll_search).visibility = View.GONE
                mBuyShopAdapter = BuyShopAdapter(mContext, buyShopList)
                find<XRecyclerView>(R.id.recycler_view).adapter = mBuyShopAdapter
                find<TextView>(R.id.tv_sort_transfer_mode).text = "购买方式"
                getBuyShopList(true)
            }

        }
        // This first click runs with type 0, so it switches to transfer mode and starts the
        // transfer fetch before initView returns.
        find<MyTextView>(R.id.tv_change_data).performClick()
    }

    /**
     * Drops all three filter references and restores the region and area labels and colours; the
     * way label's text is left to the toggle because it depends on the new mode.
     */
    private fun resetSelect() {
        selectCityTextView = null
        selectAreaView = null
        selectTransferTypeView = null
        find<TextView>(R.id.tv_sort_address).text = "地区"
        find<TextView>(R.id.tv_sort_acreage).text = "面积"
        find<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))
        find<TextView>(R.id.tv_sort_transfer_mode).setTextColor(Color.parseColor("#FF333333"))
        find<TextView>(R.id.tv_sort_acreage).setTextColor(Color.parseColor("#FF333333"))
    }

    /**
     * Backing list of SellShopAdapter, filled only by getDataList.
     */
    val data = mutableListOf<Transfer>()
    /**
     * Title filter kept from the last refresh so that later load-more and pull refresh calls send
     * the same search.
     */
    private var lastKeyword = ""
    // A failed page ends the refresh or load-more, and a load-more gives its page back.
    private fun pageFailed(isRefresh: Boolean) {
        if (isRefresh) {
            find<XRecyclerView>(R.id.recycler_view).refreshComplete()
        } else {
            page--
            find<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
        }
    }

    /**
     * A refresh resets page and stores the keyword; load-more leaves both alone. Example: after
     * searching "abc" then scrolling, the call sends title=abc, page=2, count=10 plus any selected
     * filters.
     */
    private fun getDataList(isRefresh: Boolean, keyword: String = "") {
        if (isRefresh) {
            page = 1
            lastKeyword = keyword
        }
        val params = mutableMapOf<String, String>()
        // A blank keyword leaves out the title parameter entirely.
        if (!keyword.isBlank()) {
            params["title"] = keyword
        }
        // Read from the selected cell at request time, so the current text of the view is what
        // gets sent.
        selectCityTextView?.text?.let { params["location"] = it.toString() }
        // Way and area come from the text inside the selected popup row; no selection means the
        // parameter is left out.
        selectTransferTypeView?.let { it.findViewById<TextView>(R.id.rb_category_name)?.text?.let { params["way"] = it.toString() } }

        selectAreaView?.let { it.findViewById<TextView>(R.id.rb_category_name)?.text?.let { params["area"] = it.toString() } }
        params["page"] = page.toString()
        params["count"] = pagesize.toString()
        // A fresh Retrofit client is built for each request; bindToLifecycle ties the request to
        // the activity's lifecycle.
        val single = Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("http://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).transferList(params, "empty").compose(bindToLifecycle())
        // pageFailed goes in as the first handler; on success a refresh replaces the list and ends
        // the refresh spinner, while load-more appends and ends the load-more footer.
        single.successHandler({ pageFailed(isRefresh) }) { resBody ->
            if (isRefresh) {
                data.clear()
                data.addAll(resBody.data!!.rows)
                find<XRecyclerView>(R.id.recycler_view).refreshComplete()
            } else {
                data.addAll(resBody.data!!.rows)
                find<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
            }
            // An empty page shows the no-more footer; this also happens on a refresh that finds no
            // listings.
            if (resBody.data!!.rows.isEmpty()) {
                showNoMore(find(R.id.recycler_view))
            }
            mSellShopAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Each tap inflates a new popup, but the grid reuses the one lazy mCityAdapter, so the region
     * selection survives between openings through selectCityTextView.
     */
    @SuppressLint("InflateParams")
    private fun searchAddress() {
        find<LinearLayout>(R.id.ll_sort_address).setOnClickListener {
            val view = layoutInflater.inflate(R.layout.popu_address_selected, null)
            view.find<RecyclerView>(R.id.recycler_view_address).layoutManager = GridLayoutManager(mContext, 4)
            view.find<RecyclerView>(R.id.recycler_view_address).adapter = mCityAdapter
            // The popup is as wide as the screen and 220dp high, dropped below the region header.
            val p = MyPopupwindow(mContext, view, PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            p.showAsDropDown(find(R.id.ll_sort_address))
            // Reset clears the region filter and refetches the current mode; the other two filters
            // stay.
            view.find<TextView>(R.id.btn_reset).setOnClickListener {
                selectCityTextView = null
                find<TextView>(R.id.tv_sort_address).text = "地区"
                find<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))

                p.dismiss()
                if (type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
            // Picking a cell only changes the selection; the list is fetched again only when this
            // button or reset is pressed.
            view.find<TextView>(R.id.btn_sure).setOnClickListener {
                p.dismiss()
                if (type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
        }
    }

    /**
     * Region names shown in the 4-column grid; the chosen name is sent as the location parameter
     * verbatim.
     */
    private val cityList = mutableListOf("河南","广东","江苏","河北","浙江","上海","山东","福建","江西",
            "陕西","湖南","四川","湖北","贵州","安徽","北京","山西","广西","甘肃","辽宁","吉林","重庆",
            "天津","黑龙江","云南","内蒙古","海南","宁夏","西藏","青海","新疆","香港","澳门","台湾")


    /**
     * Lazy so that mContext is ready when the adapter is first built.
     */
    private val mCityAdapter: BaseAdapter<String> by lazy {
        object : BaseAdapter<String>(mContext, cityList) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Holders are not recycled, so a highlighted cell is never reused to show another
                // region.
                holder.setIsRecyclable(false)
                holder.itemView.find<TextView>(R.id.tv_city).text = cityList[position]
                // The grid is inflated anew on each opening, so the stored view can belong to an
                // older grid; matching by text highlights the new cell and makes it the stored
                // view.
                selectCityTextView?.let {
                    if (it.text == holder.itemView.find<TextView>(R.id.tv_city).text) {
                        holder.itemView.find<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.find<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                        selectCityTextView = holder.itemView.find<TextView>(R.id.tv_city)
                    }
                }

                // Tap rules: with nothing selected the cell is selected; tapping the selected cell
                // deselects it back to grey; tapping another cell moves the highlight and the
                // reference to it.
                holder.itemView.setOnClickListener {
                    if (selectCityTextView == null) {
                        selectCityTextView = holder.itemView.find<TextView>(R.id.tv_city)
                        holder.itemView.find<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.find<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                    } else if (selectCityTextView == holder.itemView.find<TextView>(R.id.tv_city)) {
                        holder.itemView.find<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.find<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#FF333333"))
                        selectCityTextView = null
                    } else {
                        holder.itemView.find<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.find<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                        selectCityTextView?.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        selectCityTextView?.setTextColor(Color.parseColor("#FF333333"))
                        selectCityTextView = holder.itemView.find<TextView>(R.id.tv_city)
                    }
                    // The header mirrors the selection, falling back to the region label and
                    // default colour when nothing is selected.
                    find<TextView>(R.id.tv_sort_address).text = selectCityTextView?.text
                            ?: "地区"
                    if (selectCityTextView == null) {
                        find<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))
                    } else {
                        find<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#46E3BC"))
                    }
                }
            }

            override fun getItemLayoutId(): Int = R.layout.item_text

        }

    }

    /**
     * On each opening the popup shows at once and its rows are filled when the tag request
     * returns; tagKey picks the buy-way or transfer-way tag group by mode.
     */
    @SuppressLint("InflateParams")
    private fun selectTransferType() {
        find<LinearLayout>(R.id.ll_sort_transfer_mode).setOnClickListener {
            val params = mutableMapOf<String, String>()
            if (type == 0) {
                params["tagKey"] = "购入方式"
            } else {
                params["tagKey"] = "转让方式"
            }
            params["type"] = "1"
            val view = layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val p = MyPopupwindow(mContext, view, PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            p.showAsDropDown(find(R.id.ll_sort_transfer_mode))
            val single = Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("http://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                    .build().create(PhoneManagerApi::class.java).selectTagDateInfo(params).compose(bindToLifecycle())
            // Clears the container, then adds one 50dp row, with a 1dp top margin, for each
            // returned map, labelled from its tagName entry.
            single.successHandler { resBody ->
                view.find<LinearLayout>(R.id.ll_salary_container).removeAllViews()
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50f))
                layoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)
                resBody.data?.forEach {
                    val inflate = layoutInflater.inflate(R.layout.item_dialog_category, null)
                    inflate.find<TextView>(R.id.rb_category_name).text = it["tagName"]
                    inflate.layoutParams = layoutParams
                    view.find<LinearLayout>(R.id.ll_salary_container).addView(inflate)
                    inflate.setOnClickListener {
                        // Tapping the already selected row does nothing; tapping another unmarks
                        // the old row (grey text, hidden tick) and marks this one, copying its
                        // text to the header. Only reset clears the choice.
                        if (selectTransferTypeView != inflate) {
                            selectTransferTypeView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                            selectTransferTypeView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE
                            selectTransferTypeView = inflate
                            inflate.find<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                            inflate.find<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                            find<TextView>(R.id.tv_sort_transfer_mode).text = inflate.find<TextView>(R.id.rb_category_name).text
                            find<TextView>(R.id.tv_sort_transfer_mode).setTextColor(Color.parseColor("#46E3BC"))
                        }
                    }
                }

            }
            // Restores the label for the current mode before refetching without a way filter.
            view.find<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectTransferTypeView = null
                find<TextView>(R.id.tv_sort_transfer_mode).text = if (type == 0) "购买方式" else "转让方式"
                find<TextView>(R.id.tv_sort_transfer_mode).setTextColor(Color.parseColor("#FF333333"))
                p.dismiss()
                if (type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
            // Closes and refetches the current mode with whatever way row is selected.
            view.find<TextView>(R.id.btn_salary_sure).setOnClickListener {
                p.dismiss()
                if (type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
        }
    }

    /**
     * Same flow as selectTransferType but with a fixed tag group, storing the choice in
     * selectAreaView for the area parameter.
     */
    @SuppressLint("InflateParams")
    private fun selectArea() {
        find<LinearLayout>(R.id.ll_sort_acreage).setOnClickListener {
            val params = mutableMapOf<String, String>()
            params["tagKey"] = "商铺面积"
            params["type"] = "1"
            val view = layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val p = MyPopupwindow(mContext, view, PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            p.showAsDropDown(find(R.id.ll_sort_acreage))
            val single = Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("http://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                    .build().create(PhoneManagerApi::class.java).selectTagDateInfo(params).compose(bindToLifecycle())
            single.successHandler { resBody ->
                view.find<LinearLayout>(R.id.ll_salary_container).removeAllViews()
                val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50f))
                layoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)
                resBody.data?.forEach {
                    val inflate = layoutInflater.inflate(R.layout.item_dialog_category, null)
                    inflate.find<TextView>(R.id.rb_category_name).text = it["tagName"]
                    inflate.layoutParams = layoutParams
                    view.find<LinearLayout>(R.id.ll_salary_container).addView(inflate)
                    inflate.setOnClickListener {
                        // Re-tapping the selected row does nothing; another row takes over the
                        // highlight, the tick and the header text.
                        if (selectAreaView != inflate) {
                            selectAreaView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                            selectAreaView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE
                            selectAreaView = inflate
                            inflate.find<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                            inflate.find<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                            find<TextView>(R.id.tv_sort_acreage).text = inflate.find<TextView>(R.id.rb_category_name).text
                            find<TextView>(R.id.tv_sort_acreage).setTextColor(Color.parseColor("#46E3BC"))
                        }
                    }
                }
            }
            // Clears the area filter, restores its label and refetches the current mode.
            view.find<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectAreaView = null
                find<TextView>(R.id.tv_sort_acreage).text = "面积"
                find<TextView>(R.id.tv_sort_acreage).setTextColor(Color.parseColor("#FF333333"))

                p.dismiss()
                if (type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
            // Closes and refetches the current mode with the area row currently selected.
            view.find<TextView>(R.id.btn_salary_sure).setOnClickListener {
                p.dismiss()
                if (type == 0) {
                    getBuyShopList(true)
                } else {
                    getDataList(true)
                }
            }
        }
    }

    /**
     * Binds Transfer rows from data; as an inner class it opens screens through the activity.
     */
    inner class SellShopAdapter(mContext: Context, data: MutableList<Transfer>) : BaseAdapter<Transfer>(mContext, data) {

        override fun getItemLayoutId(): Int = R.layout.item_shop_transfer

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val shopBean = data[position]
            holder.itemView.run {
                // Both branches set visibility, since a row view can show a pinned listing one
                // time and an unpinned one the next.
                if (shopBean.isStick==1){
                    find<TextView>(R.id.tv_sell_shop_top).visibility = View.VISIBLE
                }else{
                    find<TextView>(R.id.tv_sell_shop_top).visibility = View.GONE
                }

                find<TextView>(R.id.tv_transfer_title).text = shopBean.title
                find<MyTextView>(R.id.text1).text = shopBean.area.toString()
                find<MyTextView>(R.id.text2).text = shopBean.district
                // Location and address are joined with no separator.
                find<TextView>(R.id.tv_transfer_area).text = shopBean.location + shopBean.address
                // A null rentFee shows as 0.
                find<TextView>(R.id.tv_transfer_rent).text = "租金：${shopBean.rentFee?:0}元/月"
                if (shopBean.transferFee=="面议"){
                    find<TextView>(R.id.tv_transfer_money).text =  "转让费：面议"
                }else{
                    if (shopBean.transferFee.contains("万")){
                        find<TextView>(R.id.tv_transfer_money).text =  "转让费：¥${shopBean.transferFee}"
                    }else{
                        // Values under 10000 are taken as already in 万: "5" shows ¥5万元. Larger
                        // values are divided: "25000" gives 2.5, shown as ¥2.5万元.
                        if (shopBean.transferFee.toDouble()<10000){
                            find<TextView>(R.id.tv_transfer_money).text =  "转让费：¥${shopBean.transferFee}万元"
                        }else{
                            find<TextView>(R.id.tv_transfer_money).text =  "转让费：¥${shopBean.transferFee.toDouble()/10000}万元"
                        }
                    }
                }

                Glide.with(mContext).load(shopBean.avatar).into(find<MyImageView>(R.id.iv_transfer_cover))
                // Tapping the row opens the detail page with the listing id.
                setOnClickListener { mContext.startActivity<SellShopDetailActivity>("id" to shopBean.id) }
                // Tapping the address offers three map apps; the index picked in the selector
                // chooses the branch.
                find<TextView>(R.id.tv_transfer_area).setOnClickListener {
                    val sheetList = listOf("百度地图", "高德地图", "腾讯地图")
                    mContext.selector(null, sheetList) { _, i ->
                        when (i) {
                            0 -> {
                                // Each branch first checks that the app is installed, otherwise
                                // shows a toast; the address is URI-encoded into that app's scheme
                                // URI.
                                if (PackageManagerUtil.isBaiduMapInstalled()) {
                                    val intent = Intent()
                                    intent.data = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=${Uri.encode(shopBean.address)}")
                                    // View has no startActivity, so this call resolves to the
                                    // enclosing activity's method.
                                    startActivity(intent)
                                } else {
                                    val toast = Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT)
                                    toast.show()
                                }
                            }
                            1 -> {
                                if (PackageManagerUtil.isGdMapInstalled()) {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.addCategory("android.intent.category.DEFAULT")
                                    intent.data = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=${Uri.encode(shopBean.address)}&style=2")
                                    startActivity(intent)
                                } else {
                                    val toast = Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT)
                                    toast.show()
                                }
                            }
                            2 -> {
                                if (PackageManagerUtil.isTencentMapInstalled()) {
                                    val intent = Intent()
                                    intent.action = Intent.ACTION_VIEW
                                    intent.addCategory("android.intent.category.DEFAULT")
                                    intent.data =
                                            Uri.parse("qqmap://map/search?keyword=${Uri.encode(shopBean.address)}&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
                                    startActivity(intent)
                                } else {
                                    val toast = Toast.makeText(mContext, "尚未安装腾讯地图", Toast.LENGTH_SHORT)
                                    toast.show()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Binds BuyShop rows from buyShopList; tapping a row opens its detail page by id.
     */
    inner class BuyShopAdapter(mContext: Context, data: MutableList<BuyShop>) : BaseAdapter<BuyShop>(mContext, data) {

        override fun getItemLayoutId(): Int = R.layout.item_buy_shop

        override fun bindData(holder: BaseViewHolder, position: Int) {

            val shop = data[position]

            holder.itemView.run {
                find<TextView>(R.id.tv_buy_shop_title).text = shop.title
                // Both branches set visibility so a reused row view never keeps a pinned badge
                // from an earlier listing.
                if (shop.isStick==1){
                    find<TextView>(R.id.tv_buy_shop_top).visibility = View.VISIBLE
                }else{
                    find<TextView>(R.id.tv_buy_shop_top).visibility = View.GONE
                }
                // A null budget shows as an empty string.
                find<TextView>(R.id.tv_buy_shop_money).text = shop.buyBudget?.toString() ?: ""
                // Example: buyWay null and buyArea 80 give " 80m²"; a null area shows as 0m².
                find<TextView>(R.id.tv_buy_shop_info).text = "${shop.buyWay ?: ""} ${shop.buyArea ?: 0}m²"
                find<TextView>(R.id.tv_buy_shop_city).text = shop.buyLocation ?: ""
                setOnClickListener { mContext.startActivity<BuyShopDetailActivity>("id" to shop.id) }
            }
        }

    }

    /**
     * Backing list of BuyShopAdapter, filled only by getBuyShopList.
     */
    private val buyShopList = mutableListOf<BuyShop>()
    /**
     * Same flow as getDataList without any title filter or lastKeyword, using the buyShopList
     * endpoint and buyShopList.
     */
    private fun getBuyShopList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        val params = mutableMapOf<String, String>()
        selectCityTextView?.text?.let { params["location"] = it.toString() }
        selectTransferTypeView?.let { it.findViewById<TextView>(R.id.rb_category_name)?.text?.let { params["way"] = it.toString() } }
        selectAreaView?.let { it.findViewById<TextView>(R.id.rb_category_name)?.text?.let { params["area"] = it.toString() } }

        params["page"] = page.toString()
        params["count"] = pagesize.toString()
        val single = Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("http://api.shop.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).buyShopList(params, "empty").compose(bindToLifecycle())
        // pageFailed goes in as the first handler; on success a refresh replaces buyShopList and a
        // load-more appends to it.
        single.successHandler({ pageFailed(isRefresh) }) { resBody ->
            if (isRefresh) {
                buyShopList.clear()
                buyShopList.addAll(resBody.data!!.rows)
                find<XRecyclerView>(R.id.recycler_view).refreshComplete()
            } else {
                buyShopList.addAll(resBody.data!!.rows)
                find<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
            }
            // An empty page, including an empty first page, shows the no-more footer.
            if (resBody.data!!.rows.isEmpty()) {
                showNoMore(find(R.id.recycler_view))
            }
            // Only the buy adapter is notified; the transfer list is left untouched.
            mBuyShopAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sets the toolbar title and makes the right icon open the share dialog with share type 6 and
     * an empty callback.
     */
    override fun initToolBar() {
        super.initToolBar()
        find<TextView>(R.id.tv_toolbar_title).text = "店铺转让"
        find<ImageView>(R.id.iv_toolbar_right).setOnClickListener {
            showShareDialog(
                    title = "店铺转让",
                    type = 6,
                    url = "http://m.share.example/share/maidian.html"
            ) { }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_shop_transfer_list
}
