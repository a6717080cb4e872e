/*
 * Shows one of two paged lists, suppliers or bidding entries, and the type field (0 for suppliers,
 * 1 for bidding) picks which list is visible. The same field decides what the search button
 * queries, which publish screen iv_pub opens and which title string goes out on RxBus. The
 * supplier list carries a five-column category grid as its header, and tapping a category sets
 * classifyType, which filters every later supplier request. Each list keeps its own page counter
 * and remembered keyword: a refresh resets the page to 1, and a load-more raises it before the
 * request and lowers it again if that page fails. The adapters are created in initView, so a
 * successful list response needs initView to have run first.
 */
package com.pellelin.xianmai.view.supplier

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Biding
import com.pellelin.xianmai.entity.pm.Supplier
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.pellelin.xianmai.view.topnew.BidingPubActivity
import com.pellelin.xianmai.view.topnew.TopNewActivity
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyImageView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import kotlinx.android.synthetic.main.fragmet_company.view.*
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class SupplierFragment :BaseFragment(){
    /**
     * isRefresh is not used: the categories and the first supplier page are always reloaded with
     * the current classifyType and no keyword, which also clears supplierKeyWord.
     */
    override fun loadData(isRefresh: Boolean) {
        getCategory()
        getSupplierList(true,classifyType)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragmet_company
    }
    private lateinit var recyclerView: RecyclerView
    override fun initView() {

        // The category grid is built in code and added as a header of the supplier list, so it
        // scrolls with the suppliers and is hidden along with them in bidding mode.
        recyclerView = RecyclerView(mContext)
        val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        recyclerView.setBackgroundColor(Color.parseColor("#FFFFFF"))
        params.bottomMargin = ScaleUtils.dip2px(mContext,10f)
        recyclerView.setPadding(0,ScaleUtils.dip2px(mContext,10f),0,0)
        recyclerView.layoutParams = params
        // Five columns, so ten categories lay out as two rows.
        recyclerView.layoutManager = GridLayoutManager(mContext,5)
        recyclerView.adapter = mCategoryAdapter
        // The screen starts in supplier mode to match type = 0, with the bidding list hidden.
        requireView().recycler_view_supplier.visibility = View.VISIBLE
        requireView().recycler_view_biding.visibility  = View.GONE
        requireView().recycler_view_supplier.layoutManager = LinearLayoutManager(mContext)
        requireView().recycler_view_supplier.addHeaderView(recyclerView)
        // The adapters wrap the fragment's own supplierList and bindingList, so the request
        // methods only edit those lists and call notifyDataSetChanged.
        mSupplierAdapter = SupplierAdapter(mContext, supplierList)
        requireView().recycler_view_biding.layoutManager = LinearLayoutManager(mContext)
        mBidingAdapter = BidingAdapter(mContext, bindingList)
        requireView().recycler_view_supplier.adapter = mSupplierAdapter
        requireView().recycler_view_biding.adapter = mBidingAdapter
        requireView().recycler_view_supplier.setLoadingMoreEnabled(true)
        requireView().recycler_view_biding.setLoadingMoreEnabled(true)
        requireView().recycler_view_supplier.setLoadingListener(object : XRecyclerView.LoadingListener{
            // A pull-to-refresh passes no keyword, so it drops any earlier search term but keeps
            // the selected category.
            override fun onRefresh() {
                getCategory()
                getSupplierList(true,classifyType)
            }
            override fun onLoadMore() {
                // The page is raised before the request, so page 1 is followed by a request for
                // page 2; getSupplierList lowers it again if that page fails.
                page += 1
                // supplierKeyWord was saved by the last refresh, so later pages keep matching the
                // same search.
                getSupplierList(false,classifyType,supplierKeyWord)
            }
        })
        requireView().recycler_view_biding.setLoadingListener(object : XRecyclerView.LoadingListener{
            override fun onRefresh() {
                getBidingList(true)
            }
            override fun onLoadMore() {
                bidingPage += 1
                getBidingList(false,bidingKeyWord)
            }
        })
        // Only the list shown for the current type is searched. Blank text refreshes that list
        // without a keyword, which also clears its remembered keyword.
        requireView().tv_search.setOnClickListener {
            if (!requireView().et_search_title.text.isBlank()){
                if (type == 0){
                    getSupplierList(true,classifyType,requireView().et_search_title.text.toString())
                }else{
                    getBidingList(true,requireView().et_search_title.text.toString())
                }
            }else{
                if (type == 0){
                    getSupplierList(true,classifyType)
                }else{
                    getBidingList(true)
                }
            }
        }
        requireView().iv_pub.setOnClickListener {
            mContext.startActivity<PubSupplierActivity>()
        }
        requireView().tv_change_data.setOnClickListener {
            changeData()
        }
    }

    /**
     * Flips type and moves the whole screen to the other list: the search text is cleared, the
     * publish button target, the hint, the RxBus title and the toggle label change, the two lists
     * swap visibility, and the newly shown list is refreshed from page 1 without a keyword.
     */
    private fun changeData() {
        requireView().et_search_title.text.clear()
        if (type == 0){
            type = 1
            // The click listener is replaced rather than branching on type, so iv_pub always opens
            // the publish screen of the list now shown.
            requireView().iv_pub.setOnClickListener {
                mContext.startActivity<BidingPubActivity>()
            }
            requireView().et_search_title.setHint("请搜索信息标题/地址/招标项目")
            RxBus.getInstance().post("招标")
            requireView().tv_change_data.text = "看供应商"
            requireView().recycler_view_supplier.visibility = View.GONE
            requireView().recycler_view_biding.visibility  = View.VISIBLE
            getBidingList(true)
        }else{
            type = 0
            requireView().iv_pub.setOnClickListener {
                mContext.startActivity<PubSupplierActivity>()
            }
            requireView().et_search_title.setHint("请搜索信息标题/企业名称/企业地址 ")
            RxBus.getInstance().post("供应商")
            requireView().tv_change_data.text = "看招标"
            requireView().recycler_view_supplier.visibility = View.VISIBLE
            requireView().recycler_view_biding.visibility  = View.GONE
            // A supplier refresh keeps the selected category through classifyType, but the bidding
            // list has no category filter.
            getSupplierList(true,classifyType)
        }
    }

    private val mCategoryAdapter  by lazy {
        object : BaseAdapter<Map<String, String>>(mContext, categories){
            override fun getItemLayoutId(): Int {
                return R.layout.item_supplier_category
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // With recycling off each row keeps its own holder, so the view kept in selectView
                // stays tied to the same category when another one is tapped.
                holder.setIsRecyclable(false)
                val category = categories[position]
                holder.itemView.find<TextView>(R.id.title).text = category["tagName"]
                Glide.with(mContext).load(category["avatar"]).into(holder.itemView.find<CircleImageView>(R.id.img))
                // Tapping the selected category again clears the filter
                holder.itemView.setOnClickListener {
                    if (selectView == null){
                        holder.itemView.find<TextView>(R.id.title).textColor = Color.parseColor("#46E2BD")
                        selectView = holder.itemView
                        classifyType = category["id"] ?: ""
                        getSupplierList(true,classifyType)
                    } else if (selectView == holder.itemView){
                        holder.itemView.find<TextView>(R.id.title).textColor = Color.parseColor("#333333")
                        selectView = null
                        classifyType = ""
                        getSupplierList(true)
                    }else{
                        holder.itemView.find<TextView>(R.id.title).textColor = Color.parseColor("#46E2BD")
                        // Only the previously selected row is reset to grey, so at most one title
                        // is highlighted at a time.
                        selectView!!.find<TextView>(R.id.title).textColor = Color.parseColor("#333333")
                        selectView = holder.itemView
                        classifyType = category["id"] ?: ""
                        getSupplierList(true,classifyType)
                    }
                }
            }

        }
    }
    /**
     * The item view of the highlighted category, or null when no filter is applied; it must stay
     * in step with classifyType.
     */
    var selectView:View?  = null
    /**
     * 0 shows suppliers and 1 shows bidding entries; changeData is the method that flips it.
     */
    private var type = 0
    /**
     * The supplier page last requested; it starts at 1 and is shared by refresh and load-more.
     */
    private var page = 1
    /**
     * The same as page, but for the bidding list.
     */
    private var bidingPage = 1
    /**
     * Each map is read by the keys "tagName", "avatar" and "id" when the grid binds a row.
     */
    val categories  = mutableListOf<Map<String, String>>()
    /**
     * A new Retrofit service is built on each call, and bindToLifecycle ties the request to this
     * fragment's lifecycle.
     */
    private fun getCategory() {
        val service = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.shop.example:5566")
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .getSupplierClassify()
                .compose(bindToLifecycle())
        service.successHandler {
            // The list is emptied even when data is null. The grid is notified in either case.
            categories.clear()
            it.data?.let { data ->
                categories.addAll(data)
            }
            mCategoryAdapter.notifyDataSetChanged()
        }
    }
    /**
     * The id of the selected category, or empty for no filter; a blank value leaves classifyType
     * out of the request.
     */
    var classifyType = ""
    // The keyword each list was last refreshed with; its load-more pages ask for the same one.
    private var supplierKeyWord = ""
    private var bidingKeyWord = ""
    /**
     * Builds the query map and loads one supplier page. For example, a refresh with classifyType
     * "3" and no keyword sends count=10, classifyType=3 and page=1. A load-more after that sends
     * the same filter with page=2 and the saved keyword. Rows returned for a refresh replace the
     * list, and rows for a load-more are appended.
     */
    private fun getSupplierList(isRefresh:Boolean = false,classifyType: String = "",keyWord:String = ""){
        if (isRefresh){
            page = 1
            supplierKeyWord = keyWord
        }
        val map = mutableMapOf<String,String>()
        map["count"] = "10"
        if (!classifyType.isBlank()){
            map["classifyType"] = classifyType
        }
        if (!keyWord.isBlank()){
            map["title"] = keyWord
        }
        map["page"] = page.toString()
        // A failed page, or one without data, ends the refresh or load-more, and a load-more
        // gives its page back.
        val pageFailed = {
            if (isRefresh) {
                view?.recycler_view_supplier?.refreshComplete()
            } else {
                // For example, a load-more moved page from 2 to 3; a failure brings it back to 2,
                // so the next load-more asks for page 3 again.
                page--
                view?.recycler_view_supplier?.loadMoreComplete()
            }
        }
        val service = Retrofit.Builder()
                .client(OkHttpManager.getInstance()).baseUrl("http://api.shop.example:5566")
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .selectSupplierList(map)
                .compose(bindToLifecycle())

        // pageFailed is passed as the first lambda to successHandler and is also run below when a
        // response comes back with null data. Because it reads view with safe calls, it leaves the
        // list alone when the fragment has no view.
        service.successHandler({ pageFailed() }) {
            it.data?.let { data ->
                if (isRefresh){
                    supplierList.clear()
                    supplierList.addAll(data.rows)
                    requireView().recycler_view_supplier.refreshComplete()
                }else{
                    supplierList.addAll(data.rows)
                    requireView().recycler_view_supplier.loadMoreComplete()
                }
                // An empty page shows the no-more footer, and this also happens on a refresh that
                // finds nothing.
                if (data.rows.isEmpty())requireView().recycler_view_supplier.showNoMore()
            }
            if (it.data == null) pageFailed()
            // The adapter is notified whether or not data arrived, so the list always matches
            // supplierList after each response.
            mSupplierAdapter.notifyDataSetChanged()
        }
    }

    val supplierList = mutableListOf<Supplier>()
    lateinit var mSupplierAdapter:SupplierAdapter
    val bindingList = mutableListOf<Biding>()
    lateinit var mBidingAdapter:BidingAdapter

    /**
     * Works like getSupplierList but for bidding entries: it has no category filter and uses
     * bidingPage and bidingKeyWord for paging and search.
     */
    private fun getBidingList(isRefresh:Boolean = false,keyWord:String = ""){
        if (isRefresh){
            bidingPage = 1
            bidingKeyWord = keyWord
        }
        val map = mutableMapOf<String,String>()
        map["count"] = "10"
        if (!keyWord.isBlank()){
            map["title"] = keyWord
        }
        map["page"] = bidingPage.toString()
        val pageFailed = {
            if (isRefresh) {
                view?.recycler_view_biding?.refreshComplete()
            } else {
                bidingPage--
                view?.recycler_view_biding?.loadMoreComplete()
            }
        }
        val service = Retrofit.Builder()
                .client(OkHttpManager.getInstance()).baseUrl("http://api.shop.example:5566")
                .addCallAdapterFactory(
                        RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .queryBiddingManagementPage(map)
                .compose(bindToLifecycle())
        service.successHandler({ pageFailed() }) {
            it.data?.let { data ->
                if (isRefresh){
                    bindingList.clear()
                    bindingList.addAll(data.rows)
                    requireView().recycler_view_biding.refreshComplete()
                }else{
                    bindingList.addAll(data.rows)
                    requireView().recycler_view_biding.loadMoreComplete()
                }
                if (data.rows.isEmpty())requireView().recycler_view_biding.showNoMore()
            }
            if (it.data == null) pageFailed()
            mBidingAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Binds one supplier row. It reads the fragment's supplierList, which is the same list handed
     * in from initView.
     */
    inner class SupplierAdapter(mContext: Context, supplierList: MutableList<Supplier>) : BaseAdapter<Supplier>(mContext, supplierList){
        override fun getItemLayoutId(): Int {
            return R.layout.item_company_service
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val supplier = supplierList[position]
            // Only isStick == 1 shows the pinned badge; any other value hides it, so a reused row
            // never keeps an old badge.
            if (supplier.isStick ==1){
                holder.itemView.find<TextView>(R.id.tv_supplier_top).visibility = View.VISIBLE
            }else{
                holder.itemView.find<TextView>(R.id.tv_supplier_top).visibility = View.GONE
            }
            holder.itemView.find<TextView>(R.id.tv_service_title).text = supplier.title
            // Location and address are joined with no separator.
            holder.itemView.find<TextView>(R.id.tv_service_address).text = supplier.location + supplier.address
            holder.itemView.find<TextView>(R.id.tv_service_type).text = supplier.primaryBusiness
            Glide.with(mContext).load(supplier.avatar).into(holder.itemView.find<MyImageView>(R.id.iv_service_cover))
            // The tag container is emptied before tags are added, so binding the row again does
            // not repeat the tags.
            holder.itemView.find<FlowLayout>(R.id.fl_cities).removeAllViews()
            val params  = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT)
            params.marginEnd = ScaleUtils.dip2px(mContext,5f)
            params.bottomMargin = ScaleUtils.dip2px(mContext,3f)
            // At most five service areas are shown, and a null list shows no tags. All the tags
            // share one params object with 5dp end and 3dp bottom margins.
            supplier.serviceAreaList?.take(5)?.forEach {
                TextView(mContext).apply {
                    text = it
                    textSize = 11f
                    setPadding(ScaleUtils.dip2px(mContext,8f),0,ScaleUtils.dip2px(mContext,8f),0)
                    layoutParams = params
                    setBackgroundColor(Color.parseColor("#EDF5FC"))
                    textColor = Color.parseColor("#3373CA")
                }.also { textView ->
                    holder.itemView.find<FlowLayout>(R.id.fl_cities).addView(textView)
                }
            }

            holder.itemView.setOnClickListener {
                // The supplier id is passed as the "id" extra of the detail screen.
                mContext.startActivity<CompanyServiceDetail>("id" to supplier.id)
            }
        }

    }

    inner class BidingAdapter(mContext: Context, bidingList: MutableList<Biding>) : BaseAdapter<Biding>(mContext, bidingList){
        override fun getItemLayoutId(): Int {
            return R.layout.item_biding
        }

        /**
         * Binds one bidding row from bindingList, using the same badge and tag layout as the
         * supplier rows.
         */
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val biding = bindingList[position]
            holder.itemView.apply {
                if (biding.isStick ==1){
                    holder.itemView.find<TextView>(R.id.tv_biding_top).visibility = View.VISIBLE
                }else{
                    holder.itemView.find<TextView>(R.id.tv_biding_top).visibility = View.GONE
                }
                Glide.with(mContext).load(biding.avatar).into(find<MyImageView>(R.id.iv_biding_cover))
                find<TextView>(R.id.tv_biding_title).text = biding.title
                // The info line reads shop name, a dot, then the area with a square-metre sign,
                // such as "name·120㎡".
                find<TextView>(R.id.tv_biding_info).text = biding.shopName + "·" + biding.shopArea + "㎡"
                find<FlowLayout>(R.id.fl_cities).removeAllViews()
                val params  = FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT)
                params.marginEnd = ScaleUtils.dip2px(mContext,5f)
                params.bottomMargin = ScaleUtils.dip2px(mContext,3f)
                // Every project name becomes a tag with no cap, unlike the five service areas, and
                // a null value shows none.
                biding.projectName?.forEach {
                    TextView(mContext).apply {
                        text = it
                        textSize = 11f
                        setPadding(ScaleUtils.dip2px(mContext,8f),0,ScaleUtils.dip2px(mContext,8f),0)
                        layoutParams = params
                        setBackgroundColor(Color.parseColor("#EDF5FC"))
                        textColor = Color.parseColor("#3373CA")
                    }.also { textView ->
                        holder.itemView.find<FlowLayout>(R.id.fl_cities).addView(textView)
                    }
                }
                find<TextView>(R.id.tv_biding_address).text = biding.location
                setOnClickListener {
                    // The bidding id is passed as the "id" extra of the detail screen.
                    mContext.startActivity<BidingDetailActivity>("id" to biding.id)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // type is set to 0 first so that changeData flips it to 1; a TopNewActivity with showType
        // 1 therefore always lands on the bidding list and refreshes it.
        if (activity is TopNewActivity && (activity as TopNewActivity).showType ==1){
            type = 0
            changeData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden){
            if (type == 0){
                // Each time the fragment is shown again, the title for the current list is posted
                // on RxBus.
                RxBus.getInstance().post("供应商")
            }else{
                RxBus.getInstance().post("招标")
            }
            // This applies the same showType 1 switch to bidding as onResume, but it casts
            // activity to TopNewActivity without checking.
            if ((activity as TopNewActivity).showType ==1){
                type = 0
                changeData()
            }
        }
    }
}
