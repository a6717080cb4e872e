/*
 * Shows one screen that switches between two paged lists, suppliers and bids, each in its own
 * XRecyclerView, with a grid of supplier categories as a header above the supplier list. initView
 * wires the adapters, the pull-to-refresh and load-more listeners, search and the mode switch, and
 * loadData fetches the categories and the first supplier page. getSupplierList and getBidingList
 * send page, count and optional filter options, then on success replace the backing list (refresh)
 * or append to it (load-more); the adapters read those lists directly. Page counters and the
 * keyword remembered at the last refresh are shared between the listeners and the fetch methods: a
 * load-more raises the counter before the request and the failure path lowers it again. changeData
 * flips type, retargets the publish button, changes the hint and the visible list, and posts a
 * label on RxBus.
 */
package com.pellelin.xianmai.view.supplier

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Biding
import com.pellelin.xianmai.entity.pm.BidingList
import com.pellelin.xianmai.entity.pm.Supplier
import com.pellelin.xianmai.entity.pm.SupplierList
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.topnew.BidingPubActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyImageView
import com.github.customview.MyTextView
import com.jcodecraeer.xrecyclerview.XRecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 行业供应商
 */
class SupplierActivity : BaseActivity() {

    /**
     * The category grid, built in code and added as the supplier list's header; being lateinit, it
     * exists only once initView has run.
     */
    private lateinit var recyclerView: RecyclerView
    /**
     * Item view of the highlighted category, or null when no category filter is applied; clicks
     * compare against it by identity to decide between selecting, cancelling and switching.
     */
    private var selectView: View? = null

    /**
     * Decides which list the search button and changeData act on; it starts at 0, the supplier
     * mode.
     */
    private var type = 0 //0:供应商;1:招标
    /**
     * 1-based supplier page, reset to 1 on refresh; if pages 1 and 2 are loaded and the load-more
     * for page 3 fails, it falls back to 2.
     */
    private var page = 1
    /**
     * Bid page counter, kept apart from page so each list pages on its own.
     */
    private var bidingPage = 1

    /**
     * Created in initView over supplierList and bindingList; the lists are changed in place, so
     * every change needs notifyDataSetChanged.
     */
    lateinit var mSupplierAdapter: SupplierAdapter
    lateinit var mBidingAdapter: BidingAdapter

    /**
     * Each map is one category from the server; bindData reads its "tagName", "avatar" and "id"
     * keys.
     */
    private val categories = mutableListOf<Map<String, String>>()
    private val supplierList = mutableListOf<Supplier>()
    private val bindingList = mutableListOf<Biding>()

    /**
     * Id of the selected category; blank means no category filter, and getSupplierList then leaves
     * the key out of the query.
     */
    private var classifyType = ""
    // The keyword each list was last refreshed with; its load-more pages ask for the same one.
    private var supplierKeyWord = ""
    private var bidingKeyWord = ""

    /**
     * Created on first use in initView; it binds the categories list, which getCategory refills.
     */
    private val mCategoryAdapter by lazy {
        object : BaseAdapter<Map<String, String>>(mContext, categories) {
            override fun bindData(holder: BaseViewHolder, position: Int) {

                val category = categories[position]
                // Holders are kept out of recycling, so a view taken into selectView is not
                // rebound to another category while the grid scrolls.
                holder.setIsRecyclable(false)
                holder.itemView.findViewById<TextView>(R.id.title).text = category["tagName"]
                Glide.with(mContext)
                        .load(category["avatar"])
                        .into(holder.itemView.findViewById<CircleImageView>(R.id.img))
                // Every branch refreshes suppliers from page 1 with no keyword. This resets
                // supplierKeyWord to empty, so changing the category drops an earlier search.
                holder.itemView.setOnClickListener {
                    //第一次选取
                    if (selectView == null) {
                        holder.itemView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#46E2BD"))
                        selectView = holder.itemView
                        //刷新接口
                        classifyType = category["id"] ?: ""
                        getSupplierList(true, classifyType)
                    }
                    //取消
                    else if (selectView == holder.itemView) {
                        holder.itemView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#333333"))
                        selectView = null
                        classifyType = ""
                        // Both defaults apply here: no category and no keyword.
                        getSupplierList(true)
                    }
                    //切换
                    else {
                        holder.itemView.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#46E2BD"))
                        selectView!!.findViewById<TextView>(R.id.title).setTextColor(Color.parseColor("#333333"))
                        selectView = holder.itemView
                        classifyType = category["id"] ?: ""
                        getSupplierList(true, classifyType)
                    }
                }

            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_supplier_category
            }

        }
    }

    /**
     * Only the supplier side loads at start, with classifyType still empty; the bid list stays
     * empty until changeData first shows it.
     */
    override fun loadData() {
        getCategory()
        getSupplierList(true, classifyType)
    }

    override fun initView() {

        findViewById<View>(R.id.title_layout).visibility = View.VISIBLE
        // Built in code rather than inflated, so its layout params, padding and manager are all
        // set here.
        recyclerView = RecyclerView(mContext)

        //顶部分类
        val lp: ViewGroup.MarginLayoutParams = ViewGroup.MarginLayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT)
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        lp.bottomMargin = ScaleUtils.dip2px(mContext, 10f)
        recyclerView.setPadding(0, ScaleUtils.dip2px(mContext, 10f), 0, 0)
        recyclerView.layoutParams = lp
        // Five categories per row; more than five wrap onto extra rows.
        recyclerView.layoutManager = GridLayoutManager(mContext, 5)
        recyclerView.adapter = mCategoryAdapter

        findViewById<XRecyclerView>(R.id.recycler_view_supplier).visibility = View.VISIBLE
        findViewById<XRecyclerView>(R.id.recycler_view_biding).visibility = View.GONE
        findViewById<XRecyclerView>(R.id.recycler_view_supplier).layoutManager = LinearLayoutManager(mContext)
        // As a header, the category grid scrolls with the supplier rows and is hidden with that
        // list when the bid mode is shown.
        findViewById<XRecyclerView>(R.id.recycler_view_supplier).addHeaderView(recyclerView)
        mSupplierAdapter = SupplierAdapter(mContext, supplierList)
        findViewById<XRecyclerView>(R.id.recycler_view_biding).layoutManager = LinearLayoutManager(mContext)
        mBidingAdapter = BidingAdapter(mContext, bindingList)
        findViewById<XRecyclerView>(R.id.recycler_view_supplier).adapter = mSupplierAdapter
        findViewById<XRecyclerView>(R.id.recycler_view_biding).adapter = mBidingAdapter
        findViewById<XRecyclerView>(R.id.recycler_view_supplier).setLoadingMoreEnabled(true)
        findViewById<XRecyclerView>(R.id.recycler_view_biding).setLoadingMoreEnabled(true)

        // A pull refresh reloads the categories as well, and because it passes no keyword it
        // clears any active supplier search.
        findViewById<XRecyclerView>(R.id.recycler_view_supplier).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getCategory()
                getSupplierList(true, classifyType)
            }

            override fun onLoadMore() {
                // Raised before the request because getSupplierList reads page when it builds its
                // options; its failure path lowers it again.
                page++
                getSupplierList(false, classifyType, supplierKeyWord)
            }

        })

        findViewById<XRecyclerView>(R.id.recycler_view_biding).setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                getBidingList(true)
            }

            override fun onLoadMore() {
                // Same pattern as the supplier list, using bidingPage and the keyword saved by the
                // last bid refresh.
                bidingPage++
                getBidingList(false, bidingKeyWord)
            }

        })

        // Non-blank text refreshes the visible list filtered by title, and blank or
        // whitespace-only text refreshes it unfiltered. A supplier search keeps the current
        // category.
        findViewById<TextView>(R.id.tv_search).setOnClickListener {
            if (!findViewById<EditText>(R.id.et_search_title).text.isBlank()) {
                if (type == 0) {
                    getSupplierList(true, classifyType, findViewById<EditText>(R.id.et_search_title).text.toString())
                } else {
                    getBidingList(true, findViewById<EditText>(R.id.et_search_title).text.toString())
                }
            } else {
                if (type == 0) {
                    getSupplierList(true, classifyType)
                } else {
                    getBidingList(true)
                }
            }
        }

        // Target for the supplier mode; changeData replaces this listener on each switch.
        findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
            mContext.startActivity<PubSupplierActivity>()
        }

        findViewById<MyTextView>(R.id.tv_change_data).setOnClickListener {
            changeData()
        }
    }

    /**
     * Clears the search text first so the hint and the refreshed list start without a stale query.
     * Each switch refreshes only the list being shown; the hidden list keeps its rows and page.
     */
    private fun changeData() {
        findViewById<EditText>(R.id.et_search_title).text.clear()
        if (type == 0) {
            type = 1
            findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
                mContext.startActivity<BidingPubActivity>()
            }
            findViewById<EditText>(R.id.et_search_title).hint = "请搜索信息标题/地址/招标项目"
            // Posts the new mode's label on RxBus for any subscriber.
            RxBus.getInstance().post("招标")
            findViewById<MyTextView>(R.id.tv_change_data).text = "看供应商"
            findViewById<XRecyclerView>(R.id.recycler_view_supplier).visibility = View.GONE
            findViewById<XRecyclerView>(R.id.recycler_view_biding).visibility = View.VISIBLE
            getBidingList(true)
        } else {
            type = 0
            findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
                mContext.startActivity<PubSupplierActivity>()
            }
            findViewById<EditText>(R.id.et_search_title).hint = "请搜索信息标题/企业名称/企业地址 "
            RxBus.getInstance().post("供应商")
            findViewById<MyTextView>(R.id.tv_change_data).text = "看招标"
            findViewById<XRecyclerView>(R.id.recycler_view_supplier).visibility = View.VISIBLE
            findViewById<XRecyclerView>(R.id.recycler_view_biding).visibility = View.GONE
            getSupplierList(true, classifyType)
        }
    }

    /**
     * Replaces the categories with the server's list; a response with null data leaves the grid
     * empty.
     */
    private fun getCategory() {
        // A new Retrofit client is built on each call, with the same base and converters as the
        // two list fetches.
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.supplier-platform.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .getSupplierClassify()
                .compose(bindToLifecycle<PMApiResponse<List<Map<String, String>>>>())
                .successHandler {
                    categories.clear()
                    it.data?.let {
                        categories.addAll(it)
                    }
                    mCategoryAdapter.notifyDataSetChanged()
                }
    }

    /**
     * With isRefresh false, the page and saved keyword are left alone, so callers doing a
     * load-more must raise the counter and pass the saved keyword themselves.
     */
    private fun getSupplierList(isRefresh: Boolean = false, classifyType: String = "", keyWord: String = "") {
        if (isRefresh) {
            page = 1
            supplierKeyWord = keyWord
        }

        // For example page 2, classifyType "3" and a blank keyword give {count=10, classifyType=3,
        // page=2}; blank filters are left out rather than sent empty.
        val options = mutableMapOf<String, String>()
                .apply {
                    put("count", "10")
                    if (!classifyType.isBlank())
                        put("classifyType", classifyType)
                    if (!keyWord.isBlank())
                        put("title", keyWord)
                    put("page", page.toString())
                }
        // A failed page, or one without data, ends the refresh or load-more, and a load-more
        // gives its page back.
        val pageFailed = {
            if (isRefresh) {
                findViewById<XRecyclerView>(R.id.recycler_view_supplier).refreshComplete()
            } else {
                page--
                findViewById<XRecyclerView>(R.id.recycler_view_supplier).loadMoreComplete()
            }
        }

        // The first lambda passed to successHandler is the failure callback, so a failed request
        // ends the spinner the same way a null-data page does.
        Retrofit.Builder().client(OkHttpManager
                .getInstance()).baseUrl("http://api.supplier-platform.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .selectSupplierList(options)
                .compose(bindToLifecycle<PMApiResponse<SupplierList>>())
                .successHandler({ pageFailed() }) {
                    // When data is null, the rows stay as they are and the page counts as failed,
                    // but the adapter is still notified. A refresh replaces the rows and
                    // load-more appends them. An empty page marks the list as having no more
                    // items.
                    it.data?.let {
                        if (isRefresh) {
                            supplierList.clear()
                            supplierList.addAll(it.rows)
                            findViewById<XRecyclerView>(R.id.recycler_view_supplier).refreshComplete()
                        } else {
                            supplierList.addAll(it.rows)
                            findViewById<XRecyclerView>(R.id.recycler_view_supplier).loadMoreComplete()
                        }
                        if (it.rows.isEmpty()) {
                            findViewById<XRecyclerView>(R.id.recycler_view_supplier).showNoMore()
                        }
                    }
                    if (it.data == null) pageFailed()
                    // Runs whether or not data arrived, so the rows always redraw from
                    // supplierList.
                    mSupplierAdapter.notifyDataSetChanged()
                }
    }

    /**
     * Mirrors getSupplierList for bids, with no category filter and with bidingPage and
     * bidingKeyWord as its shared state.
     */
    private fun getBidingList(isRefresh: Boolean = false, keyWord: String = "") {
        if (isRefresh) {
            bidingPage = 1
            bidingKeyWord = keyWord
        }

        // For example a load-more on page 3 with keyword "x" sends {count=10, title=x, page=3}.
        val options = mutableMapOf<String, String>()
                .apply {
                    put("count", "10")
                    if (!keyWord.isBlank())
                        put("title", keyWord)
                    put("page", bidingPage.toString())
                }
        // On failure, a refresh only ends its spinner, while a load-more also gives back the page
        // it raised.
        val pageFailed = {
            if (isRefresh) {
                findViewById<XRecyclerView>(R.id.recycler_view_biding).refreshComplete()
            } else {
                bidingPage--
                findViewById<XRecyclerView>(R.id.recycler_view_biding).loadMoreComplete()
            }
        }

        Retrofit.Builder().client(OkHttpManager
                .getInstance()).baseUrl("http://api.supplier-platform.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .queryBiddingManagementPage(options)
                .compose(bindToLifecycle<PMApiResponse<BidingList>>())
                .successHandler({ pageFailed() }) {
                    // A refresh replaces bindingList and a load-more appends to it; an empty rows
                    // list shows the no-more footer, and null data falls through to pageFailed
                    // below.
                    it.data?.let {
                        if (isRefresh) {
                            bindingList.clear()
                            bindingList.addAll(it.rows)
                            findViewById<XRecyclerView>(R.id.recycler_view_biding).refreshComplete()
                        } else {
                            bindingList.addAll(it.rows)
                            findViewById<XRecyclerView>(R.id.recycler_view_biding).loadMoreComplete()
                        }
                        if (it.rows.isEmpty()) {
                            findViewById<XRecyclerView>(R.id.recycler_view_biding).showNoMore()
                        }
                    }
                    if (it.data == null) pageFailed()
                    mBidingAdapter.notifyDataSetChanged()
                }
    }

    /**
     * Sets the toolbar title and a share button; the dialog's trailing callback does nothing.
     */
    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "行业供应商"
        findViewById<ImageView>(R.id.iv_toolbar_right).setOnClickListener {
            showShareDialog(
                    title = "行业供应商",
                    shareType = 6,
                    url = "http://m.share-site.example/share/gongyingshang.html") {

            }
        }
    }

    override fun getLayoutId(): Int {
        // The layout must hold the toolbar, title_layout, both XRecyclerViews, the search box and
        // button, iv_pub and tv_change_data, since initView and changeData look them all up by id.
        return R.layout.fragmet_company
    }


    /**
     * Being an inner class, bindData reads the activity's supplierList, the same list passed to
     * the constructor in initView.
     */
    inner class SupplierAdapter(mContext: Context, supplierList: List<Supplier>)
        : BaseAdapter<Supplier>(mContext, supplierList) {
        override fun bindData(holder: BaseViewHolder, position: Int) {

            val supplier = supplierList[position]

            // Only isStick equal to 1 shows the top label; both branches set visibility, so a
            // reused row never keeps an earlier row's label.
            if (supplier.isStick == 1) {
                holder.itemView.findViewById<TextView>(R.id.tv_supplier_top).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_supplier_top).visibility = View.GONE
            }

            holder.itemView.findViewById<TextView>(R.id.tv_service_title).text = supplier.title
            // Location and address are joined with no separator between them.
            holder.itemView.findViewById<TextView>(R.id.tv_service_address).text = supplier.location.plus(supplier.address)
            holder.itemView.findViewById<TextView>(R.id.tv_service_type).text = supplier.primaryBusiness
            Glide.with(mContext)
                    .load(supplier.avatar)
                    .into(holder.itemView.findViewById<MyImageView>(R.id.iv_service_cover))

            // Rows are reused, so the old area tags are removed before new ones are added; without
            // this, tags would pile up on each bind.
            holder.itemView.findViewById<FlowLayout>(R.id.fl_cities).removeAllViews()

            // One params object is shared by all tags in this row, giving each a 5dp end margin
            // and a 3dp bottom margin.
            val labelLayoutParams =
                    FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                            FlowLayout.LayoutParams.WRAP_CONTENT)
            labelLayoutParams.marginEnd = ScaleUtils.dip2px(mContext, 5f)
            labelLayoutParams.bottomMargin = ScaleUtils.dip2px(mContext, 3f)
            // Shows at most the first five service areas, so seven areas give five tags; a null
            // list gives none.
            for (cities in supplier.serviceAreaList?.take(5) ?: emptyList()) {
                val textView = TextView(mContext)
                textView.text = cities
                textView.textSize = 11f
                textView.setPadding(ScaleUtils.dip2px(mContext, 8f), 0, ScaleUtils.dip2px(mContext, 8f), 0)
                textView.layoutParams = labelLayoutParams
                textView.setBackgroundColor(Color.parseColor("#EDF5FC"))
                textView.setTextColor(Color.parseColor("#3373CA"))
                holder.itemView.findViewById<FlowLayout>(R.id.fl_cities).addView(textView)
            }

            holder.itemView.setOnClickListener {
                // Opens the detail screen with the supplier's id as the "id" extra.
                mContext.startActivity<CompanyServiceDetail>("id" to supplier.id)
            }

        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_company_service
        }

    }

    /**
     * Binds one bid row, reading the activity's bindingList by position.
     */
    inner class BidingAdapter(mContext: Context, bidingList: List<Biding>)
        : BaseAdapter<Biding>(mContext, bidingList) {
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val biding = bindingList[position]

            if (biding.isStick == 1) {
                holder.itemView.findViewById<TextView>(R.id.tv_biding_top).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_biding_top).visibility = View.GONE
            }

            Glide.with(mContext).load(biding.avatar).into(holder.itemView.findViewById<MyImageView>(R.id.iv_biding_cover))
            holder.itemView.findViewById<TextView>(R.id.tv_biding_title).text = biding.title
            // A shop named A with area 120 shows as "A·120㎡".
            holder.itemView.findViewById<TextView>(R.id.tv_biding_info).text = biding.shopName + "·" + biding.shopArea + "㎡"

            // Cleared for the same reuse reason as in SupplierAdapter before the project tags are
            // added.
            holder.itemView.findViewById<FlowLayout>(R.id.fl_cities).removeAllViews()
            val labelLayoutParams =
                    FlowLayout.LayoutParams(
                            FlowLayout.LayoutParams.WRAP_CONTENT,
                            FlowLayout.LayoutParams.WRAP_CONTENT)
            labelLayoutParams.marginEnd = ScaleUtils.dip2px(mContext, 5f)
            labelLayoutParams.bottomMargin = ScaleUtils.dip2px(mContext, 3f)
            // Unlike the supplier areas, every project name becomes a tag, with no cap, in the
            // same fl_cities container.
            for (project in biding.projectName ?: emptyList()) {
                val textView = TextView(mContext)
                textView.text = project
                textView.textSize = 11f
                textView.setPadding(ScaleUtils.dip2px(mContext, 8f), 0, ScaleUtils.dip2px(mContext, 8f), 0)
                textView.layoutParams = labelLayoutParams
                textView.setBackgroundColor(Color.parseColor("#EDF5FC"))
                textView.setTextColor(Color.parseColor("#3373CA"))
                holder.itemView.findViewById<FlowLayout>(R.id.fl_cities).addView(textView)
            }

            holder.itemView.findViewById<TextView>(R.id.tv_biding_address).text = biding.location
            holder.itemView.setOnClickListener {
                // Opens the bid detail screen with the bid's id as the "id" extra.
                mContext.startActivity<BidingDetailActivity>("id" to biding.id)
            }
        }

        override fun getItemLayoutId(): Int {
            return R.layout.item_biding
        }
    }

}
