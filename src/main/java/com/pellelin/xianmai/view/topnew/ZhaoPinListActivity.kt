/*
 * Shows a paged list of job postings from a recruitment API, with a title search and four
 * drop-down filter popups for region, station, salary and benefits. Each popup keeps its choice
 * either in a field that holds the selected view or in the text of a header label. getDataList
 * rebuilds the whole query from that state on every call, so a choice must be stored before a
 * popup's confirm or reset button calls for a refresh. Results go into the shared data list shown
 * by MyAdapter. When a page comes back empty, getRecommendedList appends recommended postings to
 * that same list.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.Province
import com.pellelin.xianmai.entity.pm.Row
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PackageManagerUtil
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.github.customview.FlowLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jcodecraeer.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.fragment_zhao_pin_list.*
import kotlinx.android.synthetic.main.item_dialog_category.view.*
import kotlinx.android.synthetic.main.item_station_parent.view.*
import kotlinx.android.synthetic.main.item_text.view.*
import kotlinx.android.synthetic.main.item_zhao_pin.view.*
import kotlinx.android.synthetic.main.popu_address_selected.view.recycler_view_address
import kotlinx.android.synthetic.main.popu_address_view.view.*
import kotlinx.android.synthetic.main.popu_salary_selected.view.*
import kotlinx.android.synthetic.main.popu_station_selected.view.*
import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import kotlin.text.Charsets

class ZhaoPinListActivity : BaseActivity() {
    /**
     * Refreshes from the first page with no keyword, so any text in the search box is ignored
     * here, unlike the pull-to-refresh path.
     */
    override fun loadData() {
        page = 1
        getDataList(true)
    }
    /**
     * Goes up by one for each main-list page that returns no rows, and goes back to 0 when
     * getRecommendedList runs for a refresh.
     */
    private var emptyPageCount=0
    private var selectCityTextView: TextView?=null
    /**
     * Row chosen in the salary popup. getDataList sends its rb_category_name text as the salary
     * filter, and null means no salary filter.
     */
    private var selectSalaryView: View?=null
    /**
     * Category row highlighted in the station popup. It is compared by identity so that a click on
     * another row can clear this row's highlight.
     */
    private var selectStationParentView: View?=null
    /**
     * Chosen station cell. Its text is the station filter and is also matched when cells rebind.
     * It is null when no station is chosen.
     */
    private var selectStationTextView: TextView?=null
    /**
     * Rows per request, sent as count. page starts at 1, the loading listener moves it before
     * getDataList runs, and a refresh sets it back to 1.
     */
    private val pagesize=10
    private var page=1



    /**
     * Backing list for mStationAdapter. It is replaced in full whenever a category is picked in
     * the station popup, so the adapter must be notified afterwards.
     */
    val stations=mutableListOf<String>()
    /**
     * Benefit names filled from the tag API each time the benefits popup opens.
     */
    val socialBenefits=mutableListOf<String>()
    private val mStationAdapter by lazy {
        // Created once and reused each time the popup opens, so every station popup shares this
        // adapter and the stations list.
        object : BaseAdapter<String>(mContext, stations) {

            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Holders are never recycled, so the TextView kept in selectStationTextView stays
                // tied to one station name while the list is shown.
                holder.setIsRecyclable(false)
                holder.itemView.tv_city.text=stations[position]
                // Matching is by text. When the popup is reopened, the new cell whose name equals
                // the earlier choice becomes selectStationTextView, so the choice carries over
                // between popups.
                if (selectStationTextView?.text==holder.itemView.tv_city.text){
                    holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                    selectStationTextView=holder.itemView.tv_city
                }
                // Single selection with three cases: nothing chosen selects this cell, tapping the
                // chosen cell clears it, and tapping another cell moves the highlight to it.
                holder.itemView.setOnClickListener {
                    if (selectStationTextView==null){
                        selectStationTextView=holder.itemView.tv_city
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                    }else if (selectStationTextView==holder.itemView.tv_city){
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#FF333333"))
                        selectStationTextView=null
                    }else{
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                        selectStationTextView!!.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        selectStationTextView!!.setTextColor(Color.parseColor("#FF333333"))
                        selectStationTextView=holder.itemView.tv_city
                    }
                    // The header shows the chosen station or falls back to the placeholder "岗位".
                    // getDataList reads selectStationTextView, not this label.
                    tv_sort_station.text=selectStationTextView?.text ?:"岗位"

                    if (selectStationTextView==null){
                        tv_sort_station.setTextColor(Color.parseColor("#FF333333"))
                    }else{
                        tv_sort_station.setTextColor(Color.parseColor("#46E3BC"))
                    }

                }
            }

        }
    }

    private val socialBenefitsAdapter by lazy {
        object : BaseAdapter<String>(mContext, socialBenefits) {

            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                holder.setIsRecyclable(false)
                holder.itemView.tv_city.text=socialBenefits[position]
                // Membership is checked by text rather than by view identity, because a reopened
                // popup creates new cells while selectViews still holds the old ones.
                if (selectViews.map {
            it.text.toString()
        }.contains(holder.itemView.tv_city.text.toString())){
                    holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                }
                holder.itemView.setOnClickListener {
                    if (selectViews.map {
            it.text.toString()
        }.contains(holder.itemView.tv_city.text.toString())){
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#FF333333"))
                        // Removing by text drops every stored view with this name, including cells
                        // from earlier popups, not just this cell.
                        selectViews.removeAll { holder.itemView.tv_city.text.toString()==it.text.toString() }
                    }else{
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                        // Multi-select: selectViews may end up holding cells from a popup that has
                        // closed, but only their text is ever read.
                        selectViews.add(holder.itemView.tv_city)
                    }

                    if (selectViews.isEmpty()) {
                        tv_sort_treament.setTextColor(Color.parseColor("#FF333333"))
                        tv_sort_treament.text="福利"
                    }else {
                        tv_sort_treament.setTextColor(Color.parseColor("#46E3BC"))
                        // If A is picked and then B, the label becomes "A,B" in click order.
                        // getDataList sends this label text as socialBenefits, so the label itself
                        // is the benefits filter.
                        tv_sort_treament.text=selectViews.joinToString(","){ it.text.toString()}
                    }

                }
            }

        }
    }
    /**
     * Rows shown by MyAdapter. getDataList may clear and refill it, while getRecommendedList only
     * appends.
     */
    val data=mutableListOf<Row>()
    /**
     * Benefit cells the user has chosen. Their texts are joined into the benefits label.
     */
    val selectViews= mutableListOf<TextView>()

    /**
     * Builds the query as follows: title only for a non-blank keyword, location when the address
     * label is not its placeholder, salary and station from the selected views, benefits from the
     * label, and page and count always. A third-page load-more with no filters sends page=3 and
     * count=10.
     */
    private fun getDataList(isRefresh:Boolean,keyword:String=""){
        if (isRefresh)
            page=1
        val map= mutableMapOf<String,String>()
        if (keyword.isNotBlank())
            map["title"]=keyword
        if (tv_sort_address.text.toString()!="地区")
            map["location"]=tv_sort_address.text.toString()
        if (selectSalaryView!=null) {
            val s=selectSalaryView?.rb_category_name?.text?.toString()
            if (s!=null)
                map["salary"]=s
        }
        if (selectStationTextView!=null) {
            val s=selectStationTextView?.text?.toString()
            if (s!=null)
                map["station"]=s
        }
        if (tv_sort_treament.text.toString()!="福利")
            map["socialBenefits"]=tv_sort_treament.text.toString()
        map["page"]=page.toString()
        map["count"]=pagesize.toString()
        val retrofit=Retrofit.Builder().client(OkHttpManager.getInstance())
            .baseUrl("http://api.recruit.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                GsonConverterFactory.create()).build()
        // The first block stops the spinner without touching data. On load-more it also steps page
        // back by one, undoing onLoadMore's increment so the same page is requested again.
        retrofit.create(PhoneManagerApi::class.java).recruitList(map,"empty").compose(bindToLifecycle()).successHandler({
            if (isRefresh) {
                recycler_view.refreshComplete()
            }else{
                page--
                recycler_view.loadMoreComplete()
            }
        }) {
            if (isRefresh) {
                // A refresh replaces the rows. A load-more appends them.
                data.clear()
                data.addAll(it.data!!.rows)
                recycler_view.refreshComplete()
            }else{
                data.addAll(it.data!!.rows)
                recycler_view.loadMoreComplete()
            }
            // An empty page asks for recommendations, which are appended after whatever rows are
            // already shown.
            if (it.data!!.rows.isEmpty()){
                emptyPageCount+=1
                getRecommendedList(isRefresh,keyword)//没数据时显示推荐招聘列表
            }
            // Runs after both branches, so any change to data made above is shown.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Sends the same filters as getDataList to the recommendation endpoint. isRefresh only resets
     * emptyPageCount: rows here are always appended and never cleared.
     */
    fun getRecommendedList(isRefresh: Boolean, keyword: String=""){
        if (isRefresh)
            emptyPageCount=0
        val map= mutableMapOf<String,String>()
        if (keyword.isNotBlank())
            map["title"]=keyword
        if (tv_sort_address.text.toString()!="地区")
            map["location"]=tv_sort_address.text.toString()
        if (selectSalaryView!=null) {
            val s=selectSalaryView?.rb_category_name?.text?.toString()
            if (s!=null)
                map["salary"]=s
        }
        if (selectStationTextView!=null) {
            val s=selectStationTextView?.text?.toString()
            if (s!=null)
                map["station"]=s
        }
        if (tv_sort_treament.text.toString()!="福利")
            map["socialBenefits"]=tv_sort_treament.text.toString()
        // Uses the main list's `page`, so the recommended list is paged in step with
        // the main one.
        map["page"]=page.toString()
        map["count"]=pagesize.toString()
        val retrofit=Retrofit.Builder().client(OkHttpManager.getInstance())
            .baseUrl("http://api.recruit.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                GsonConverterFactory.create()).build()
        retrofit.create(PhoneManagerApi::class.java).queryRecommendRecruit(map,"empty").compose(bindToLifecycle()).successHandler {

            if (it.data!!.rows.isEmpty()){

                // An empty recommendation page marks the list as having nothing more to load.
                recycler_view.showNoMore()
            }else{
                data.addAll(it.data!!.rows)
                recycler_view.loadMoreComplete()
            }
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Wires up the reward entry, the list with its adapter, pull-to-refresh and load-more, and the
     * search button.
     */
    override fun initView() {
        fl_reward.setOnClickListener {
            startActivity<RewardListActivity>()
        }
        title_layout.visibility= View.VISIBLE
        initData()
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        mAdapter = MyAdapter(mContext, data)
        recycler_view.adapter = mAdapter
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                page = 1
                // The current search text is applied on refresh, so a refresh keeps the keyword
                // filter while loadData does not.
                if (et_search_title.text.isNotBlank())
                    getDataList(true,et_search_title.text.toString())
                else
                    getDataList(true)
            }

            override fun onLoadMore() {
                // page is advanced before the request. The first block in getDataList rolls it
                // back if the load ends there.
                page += 1
                if (et_search_title.text.isNotBlank())
                    getDataList(false,et_search_title.text.toString())
                else
                    getDataList(false)
            }
        })
        // A search always starts again from the first page.
        tv_search.setOnClickListener {
            if (et_search_title.text.isNotBlank())
                getDataList(true,et_search_title.text.toString())
            else
                getDataList(true)
        }
    }
    /**
     * Sets the placeholder labels that getDataList compares against, then attaches each popup's
     * click handler. If these texts differ from the strings getDataList checks, a placeholder
     * would be sent as a filter value.
     */
    fun  initData() {
        ll_search.visibility=View.VISIBLE
        mAdapter = MyAdapter(mContext, data)
        recycler_view.adapter = mAdapter
        tv_sort_address.text = "地区"
        tv_sort_treament.text = "福利"
        searchLocation()
        selectSalary()
        selectSocialBenefits()
        searchAddress()
        iv_pub.setOnClickListener {

            startActivity(Intent(mContext,PubZhaoPinActivity::class.java))
        }

    }

    private fun searchAddress(){
        ll_sort_address.setOnClickListener {
            // The address asset is read and parsed on every tap, before the popup appears.
            val inputStream = resources.assets.open("china_address.json")
            // use closes the stream once the bytes have been read.
            val inputStr=inputStream.use { it.readBytes() }.toString(Charsets.UTF_8)

            //解析数据
            val addressList= Gson().fromJson<List<Province>>(inputStr,object: TypeToken<List<Province>>(){}.type)

            val view= layoutInflater.inflate(R.layout.popu_address_view,null)
            val popupWindow=MyPopupwindow(mContext,view, PhoneUtils.getScreenWidth(mContext),ScaleUtils.dip2px(mContext,220.toFloat()))
            popupWindow.showAsDropDown(ll_sort_address)

            view.wheelview.setAdapter(ArrayWheelAdapter(addressList.map { it.name }))
            view.wheelview.setCyclic(false)

            // Starts with the first province's cities to match currentItem 0 on the first wheel,
            // so the asset must contain at least one province.
            view.wheelview2.setAdapter(ArrayWheelAdapter(addressList[0].cityList.map { it.name }))
            view.wheelview2.setCyclic(false)

            view.wheelview.currentItem=0

            // Changing the province swaps in that province's cities on the second wheel.
            view.wheelview.setOnItemSelectedListener { index->
                view.wheelview2.setAdapter(ArrayWheelAdapter(addressList[index].cityList.map { it.name }))
            }

            view.wheelview2.setOnItemSelectedListener {  }

            // Reset puts the placeholder back, so getDataList stops sending location.
            view.btn_reset.setOnClickListener {
                selectCityTextView=null
                tv_sort_address.text = "地区"
                tv_sort_address.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getDataList(true)
            }

            view.btn_sure.setOnClickListener {
                val address=addressList[view.wheelview.currentItem]
                // The label becomes the province name followed by the city name with no separator,
                // for example "P" and "C" give "PC". getDataList sends this text as location.
                tv_sort_address.text = address.name+address.cityList[view.wheelview2.currentItem].name
                tv_sort_address.setTextColor(Color.parseColor("#FF46E3BC"))
                popupWindow.dismiss()
                getDataList(true)
            }

        }
    }



    private fun searchLocation(){
        // Handles the station filter popup. Categories come from the server, and the station cells
        // use mStationAdapter.
        ll_sort_station.setOnClickListener {
            val view= layoutInflater.inflate(R.layout.popu_station_selected,null)
            val popupWindow=MyPopupwindow(mContext,view, PhoneUtils.getScreenWidth(mContext),ScaleUtils.dip2px(mContext,220.toFloat()))
            popupWindow.showAsDropDown(ll_sort_station)


            val retrofit= Retrofit.Builder().client(OkHttpManager.getInstance()).baseUrl("http://api.recruit.example:5566").addCallAdapterFactory(
                RxJava2CallAdapterFactory.create()).addConverterFactory(
                GsonConverterFactory.create()).build()
            // The response's "map" entry has category names as keys, and each value is a list of
            // tag maps whose "tagName" is a station name.
            retrofit.create(PhoneManagerApi::class.java)
                .selectStationInfo().compose(bindToLifecycle())
                .successHandler { response ->
                view.ll_station_parent.removeAllViews()
                val layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext,60.toFloat()))
                response.data?.get("map")?.keys?.forEachIndexed { index, s ->

                    val  parentView=layoutInflater.inflate(R.layout.item_station_parent,null)
                    parentView.layoutParams=layoutParams
                    parentView.tv_parent_name.text=s
                    // The first category is highlighted on load and its stations fill the grid, so
                    // selectStationParentView is reset to that row each time the popup opens.
                    if ((index)==0){

                        selectStationParentView=parentView
                        parentView.tv_parent_name.setTextColor(Color.parseColor("#46E3BC"))
                        parentView.view_selected.visibility= View.VISIBLE
                        response.data?.get("map")?.values?.take(1)?.forEach { i ->
                            stations.clear()
                            stations.addAll(i.map {
                                it["tagName"]
                                    .toString()
                            })
                        }
                    }else{
                        parentView.tv_parent_name.setTextColor(Color.parseColor("#333333"))
                        parentView.view_selected.visibility= View.GONE
                    }
                    view.recycler_view_child.layoutManager=GridLayoutManager(mContext,2)

                    view.recycler_view_child.adapter=mStationAdapter
                    parentView.tv_parent_name.setOnClickListener {

                        stations.clear()

                        // The tapped row's label text is the key used to look up its stations, so
                        // this relies on category names being unique.
                        response.data!!["map"]?.get((parentView.tv_parent_name).text.toString())?.map {
                            it["tagName"].toString()
                        }?.apply {
                            if (this.isNotEmpty()){
                                stations.addAll(this)
                            }
                        }
                        mStationAdapter.notifyDataSetChanged()
                        // Clears the old row's highlight only when a different row is tapped, then
                        // highlights this one.
                        if (selectStationParentView!=parentView){
                            selectStationParentView?.tv_parent_name?.setTextColor(Color.parseColor("#333333"))
                            selectStationParentView?.view_selected?.visibility=View.GONE
                            selectStationParentView=parentView
                        }

                        parentView.tv_parent_name.setTextColor(Color.parseColor("#46E3BC"))
                        parentView.view_selected.visibility=View.VISIBLE


                    }

                    view.ll_station_parent.addView(parentView)
                }
            }

            // Clears both station fields and the label, then reloads without a station filter.
            view.btn_station_reset.setOnClickListener {
                selectStationParentView=null
                selectStationTextView=null
                tv_sort_station.text = "岗位"
                tv_sort_station.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getDataList(true)
            }

            // Confirm only refreshes, since cell taps have already stored the choice.
            view.btn_station_sure.setOnClickListener {
                popupWindow.dismiss()
                getDataList(true)
            }

        }
    }

    private fun selectSalary(){
        // Salary options come from the tag API, using the tag key "薪资范围" and type "0".
        ll_sort_salary.setOnClickListener {
            val map= mutableMapOf<String,String>()
            map["tagKey"]="薪资范围"
            map["type"]="0"

            val view= layoutInflater.inflate(R.layout.popu_salary_selected,null)
            val popupWindow=MyPopupwindow(mContext,view, PhoneUtils.getScreenWidth(mContext),ScaleUtils.dip2px(mContext,220.toFloat()))
            popupWindow.showAsDropDown(ll_sort_salary)

            val retrofit=Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.recruit.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                    GsonConverterFactory.create()).build()
            retrofit.create(PhoneManagerApi::class.java).selectTagDateInfo(map).compose(bindToLifecycle()).successHandler {
                view.ll_salary_container.removeAllViews()
                // One MarginLayoutParams instance is shared by every salary row.
                val layoutParams=ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScaleUtils.dip2px(mContext,50.toFloat()))
                layoutParams.topMargin=ScaleUtils.dip2px(mContext,1.toFloat())
                it.data?.forEach {
                    val itemView=layoutInflater.inflate(R.layout.item_dialog_category,null)
                    itemView.rb_category_name.text=it["tagName"]
                    itemView.layoutParams=layoutParams
                    view.ll_salary_container.addView(itemView)

                    itemView.setOnClickListener {

                        // Tapping the row that is already chosen does nothing. A salary can only
                        // be cleared with the reset button.
                        if (selectSalaryView!=itemView){

                            selectSalaryView?.rb_category_name?.setTextColor(Color.parseColor("#333333"))
                            selectSalaryView?.iv_item_sure?.visibility=View.GONE
                            selectSalaryView=itemView
                            itemView.rb_category_name.setTextColor(Color.parseColor("#46E3BC"))
                            itemView.iv_item_sure.visibility=View.VISIBLE

                            // The header shows the choice. getDataList reads selectSalaryView, not
                            // this label.
                            tv_sort_salary.text=itemView.rb_category_name.text

                            tv_sort_salary.setTextColor(Color.parseColor("#46E3BC"))
                        }
                    }
                }
            }

            // Clears the choice and the label, then reloads without a salary filter.
            view.btn_salary_reset.setOnClickListener {
                selectSalaryView=null
                tv_sort_salary.text = "薪资"
                tv_sort_salary.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getDataList(true)
            }

            view.btn_salary_sure.setOnClickListener {
                popupWindow.dismiss()
                getDataList(true)
            }
        }
    }

    private fun selectSocialBenefits(){
        // The benefits popup uses a four-column grid. Its options are fetched again on each
        // opening with the tag key "福利待遇".
        ll_sort_treament.setOnClickListener {
            val map= mutableMapOf<String,String>()
            map["tagKey"]="福利待遇"
            map["type"]="0"

            val view= layoutInflater.inflate(R.layout.popu_address_selected,null)
            view.recycler_view_address.layoutManager=GridLayoutManager(mContext,4)
            val popupWindow=MyPopupwindow(mContext,view, PhoneUtils.getScreenWidth(mContext),ScaleUtils.dip2px(mContext,220.toFloat()))
            popupWindow.showAsDropDown(ll_sort_treament)
            val retrofit=Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.recruit.example:5566").addCallAdapterFactory(RxJava2CallAdapterFactory.create()).addConverterFactory(
                    GsonConverterFactory.create()).build()
            retrofit.create(PhoneManagerApi::class.java).selectTagDateInfo(map).compose(bindToLifecycle()).successHandler {
                socialBenefits.clear()
                socialBenefits.addAll(it.data!!.map {
                    it["tagName"]!!
                })
                // Setting the shared adapter on the new RecyclerView rebinds every cell, and the
                // text match against selectViews restores earlier highlights.
                view.recycler_view_address.adapter=socialBenefitsAdapter
            }

            // Clears every chosen benefit and puts the label back, so socialBenefits is no longer
            // sent.
            view.btn_reset.setOnClickListener {
                selectViews.clear()
                tv_sort_treament.text = "福利"
                tv_sort_treament.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getDataList(true)
            }

            view.btn_sure.setOnClickListener {
                popupWindow.dismiss()
                getDataList(true)
            }
        }
    }

    /**
     * Sets the toolbar title and shows a share icon that opens the share dialog with shareType 6.
     */
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text="店铺招聘"
        iv_toolbar_right.visibility=View.VISIBLE
        iv_toolbar_right.setOnClickListener {
            showShareDialog(shareType = 6, url = "http://m.share.example/share/zhaopin.html") {}
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_zhao_pin_list
    }


    /**
     * Assigned in initData and again in initView. It must be assigned before any list request
     * returns, because the callbacks call notifyDataSetChanged on it.
     */
    lateinit var mAdapter: MyAdapter

    /**
     * Binds each Row to the item layout and handles taps on the row and on its address.
     */
    inner class MyAdapter(mContext: Context, data: MutableList<Row>) : com.pellelin.xianmai.view.base.BaseAdapter<Row>(mContext, data) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_zhao_pin
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val row=data[position]
            holder.itemView.apply {
                // isReward 0 hides the reward tag. Any other value shows the amount, so
                // rewardAmount 50 gives "赏50元/人".
                if (row.isReward==0){
                    ll_reward_tag.visibility=View.GONE
                }else{
                    ll_reward_tag.visibility=View.VISIBLE
                    tv_reward_money.text="赏"+row.rewardAmount+"元/人"
                }
                Glide.with(mContext).load(row.avatar).into(iv_zhao_cover)
                tv_zhao_title.text=row.title
                tv_zhao_salary.text=row.salary
                text1.text=row.shopType
                text2.text=row.shopArea+"m²"
                text3.text=row.recruitStation as String
                text4.text=row.recruitNumber+"名"
                // Only isStick 1 shows the top marker. Every other value hides it.
                if (row.isStick==1)
                    tv_zhao_ping_top.visibility=View.VISIBLE
                else
                    tv_zhao_ping_top.visibility=View.GONE
                tv_zhao_address.text=row?.location+row?.shopAddress

                // Tags from an earlier bind are removed first so they do not pile up.
                fl_treatment.removeAllViews()
                // One LayoutParams sized 64×20 dp with 5 dp margins is shared by every tag view in
                // this row.
                val layoutParams=FlowLayout.LayoutParams(fl_treatment.layoutParams)
                layoutParams.width=ScaleUtils.dip2px(mContext,64.toFloat())
                layoutParams.height=ScaleUtils.dip2px(mContext,20.toFloat())

                layoutParams.leftMargin=dip(5)
                layoutParams.rightMargin=dip(5)
                layoutParams.bottomMargin=dip(5)
                row.socialBenefitList?.forEach {
                    val textView=TextView(mContext)
                    textView.layoutParams=layoutParams
                    textView.text=it
                    textView.gravity=Gravity.CENTER
                    textView.setTextColor(ContextCompat.getColor(mContext,R.color.b6))
                    textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                    fl_treatment.addView(textView)
                }
                // A tap on the row opens the detail screen with the row's id.
                setOnClickListener {
                    mContext.startActivity<JobDetailActivity>("id" to row.id)
                }

               tv_zhao_address.setOnClickListener {
                   // Offers three map apps, and indexes 0, 1 and 2 follow the list order. Each
                   // branch checks that its app is installed and shows a toast otherwise. Only the
                   // URL-encoded location is passed, not shopAddress.
                   mContext.selector(null, listOf("百度地图","高德地图","腾讯地图")){_,i->
                       when(i){
                           0->{
                               if (PackageManagerUtil.isBaiduMapInstalled()) {
                                   val intent = Intent()
                                   // The first option sets only the data URI, with no action or
                                   // category.
                                   intent.data = Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + Uri.encode(row?.location))
                                   startActivity(intent)
                               } else {
                                   Toast.makeText(mContext, "尚未安装百度地图", Toast.LENGTH_SHORT).show()
                               }
                           }
                           1->{
                               if (PackageManagerUtil.isGdMapInstalled()) {
                                   val intent = Intent()
                                   // The second and third options set the VIEW action and the
                                   // default category along with their URI.
                                   intent.action = "android.intent.action.VIEW"
                                   intent.addCategory("android.intent.category.DEFAULT")
                                   intent.data = Uri.parse("androidamap://keywordNavi?sourceApplication=softname&keyword=" + Uri.encode(row?.location) + "&style=2")
                                   startActivity(intent)
                               } else {
                                   Toast.makeText(mContext, "尚未安装高德地图", Toast.LENGTH_SHORT).show()
                               }
                           }
                           2->{
                               if (PackageManagerUtil.isTencentMapInstalled()) {
                                   val intent = Intent()
                                   intent.action = "android.intent.action.VIEW"
                                   intent.addCategory("android.intent.category.DEFAULT")
                                   intent.data = Uri.parse("qqmap://map/search?keyword=" + Uri.encode(row?.location) + "&center=CurrentLocation&radius=1000&referer=YOUR_TENCENT_MAP_KEY")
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

    }


}
