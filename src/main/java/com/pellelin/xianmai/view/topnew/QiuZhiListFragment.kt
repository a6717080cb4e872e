/*
 * Shows a paged list of resumes with four filter tabs that open drop-down popups: salary, station,
 * sex and status. Each popup stores the row or cell the user picks in a fragment field.
 * getResumeList reads the text of those stored views, adds the page and count, queries the server,
 * and then replaces or extends resumeData, which ResumeAdapter draws. Salary choices and station
 * groups are fetched when their popups open, while sex and status offer two fixed choices each.
 * Refresh and each popup's reset and confirm buttons restart at page 1. Load-more raises page
 * before it asks for more rows.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showNoMore
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.base.BaseFragment
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.github.customview.FlowLayout
import com.github.customview.MyFrameLayout
import com.jcodecraeer.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.item_resume.view.*
import kotlinx.android.synthetic.main.item_text.view.*

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Runs inside BaseFragment. initView and the listeners all find views through requireView(), so
 * they only work while the fragment's view exists.
 */
class QiuZhiListFragment : BaseFragment() {
    /**
     * Set in initData before the list can load, because getResumeList calls notifyDataSetChanged
     * on it when rows arrive.
     */
    lateinit var mResumeAdapter:ResumeAdapter
    override fun getLayoutId(): Int {
       return R.layout.fragment_zhao_pin_list
    }

    /**
     * Starts again at the first page and replaces the whole list.
     */
    override fun loadData(isRefresh: Boolean) {
        page = 1
        getResumeList(true)
    }

    /**
     * Selected filter views. Null means that filter is left out of the query, so a filter goes
     * into the request only after the user picks a row.
     */
    private var selectSalaryView:View? = null
    private var selectSexView:View? = null
    private var selectStatusView:View? = null
    private var selectStationParentView:View? = null
    private var selectStationTextView:TextView? = null
    private var selectCityTextView:TextView? = null

    /**
     * Sent to the server as "count". Each page asks for this many rows.
     */
    private val pagesize = 10
    /**
     * A 1-based page number. onLoadMore raises it before calling getResumeList(false), and a
     * refresh sets it back to 1.
     */
    private var page = 1

    /**
     * Builds the query from the current filter selections and asks for one page of resumes. With
     * isRefresh the result replaces resumeData; otherwise the rows are added to the end of it.
     */
    private fun getResumeList(isRefresh:Boolean){
        if (isRefresh){
            page = 1
        }
        // Each filter is added only when its view is held and has text. With no selections the map
        // holds just page and count.
        val map = mutableMapOf<String,String>()
        val salaryTextView = selectSalaryView?.findViewById<TextView>(R.id.rb_category_name)
        salaryTextView?.let {
            it.text?.toString()?.apply {
                map["salary"] = this
            }
        }

        // The station value is read straight from the selected grid cell's TextView, not from a
        // popup row.
        selectStationTextView?.let {
            it.text?.toString()?.apply {
                map["station"] = this
            }
        }
        val sexTextView = selectSexView?.findViewById<TextView>(R.id.rb_category_name)
        sexTextView?.let {
            it.text?.toString()?.apply {
                map["sex"] = this
            }
        }

        // The status selection is sent under the key "state".
        val statusTextView = selectStatusView?.findViewById<TextView>(R.id.rb_category_name)
        statusTextView?.let {
            it.text?.toString()?.apply {
                map["state"] = this
            }
        }

        map["page"] = page.toString()
        map["count"] = pagesize.toString()

        // A new Retrofit client is built for every request. bindToLifecycle() from the base class
        // ties the stream to the fragment.
        val resultMap = Retrofit.Builder().client(OkHttpManager.getInstance())
            .baseUrl("http://api.jobs.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java).queryResumeManagementPage(map = map)
            .compose(bindToLifecycle())

        // This first lambda stops whichever spinner is running. On a load-more it also steps page
        // back by one, so the next load-more asks for the same page again. For example, page goes
        // 1 → 2 on load-more, and this lambda returns it to 1.
        resultMap.successHandler({
            if (isRefresh) {
                view?.findViewById<XRecyclerView>(R.id.recycler_view)?.refreshComplete()
            } else {
                page--
                view?.findViewById<XRecyclerView>(R.id.recycler_view)?.loadMoreComplete()
            }
        }) {
            // A refresh clears the old rows first so that earlier pages do not stay on screen. A
            // load-more keeps them and adds the new rows after them.
            if (isRefresh){
                resumeData.clear()
                resumeData.addAll(it.data!!.rows)
                requireView().findViewById<XRecyclerView>(R.id.recycler_view).refreshComplete()
            }else{
                resumeData.addAll(it.data!!.rows)
                requireView().findViewById<XRecyclerView>(R.id.recycler_view).loadMoreComplete()
            }

            // An empty page tells the list there is nothing more to load. This also happens on a
            // refresh that returns no rows.
            if (it.data!!.rows.isEmpty()){
                requireView().findViewById<XRecyclerView>(R.id.recycler_view).showNoMore()
            }
            // Runs after both branches, so the adapter always sees the final contents of
            // resumeData.
            mResumeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * initData runs first so the adapter and filter listeners are in place before the layout
     * manager and loading listener are attached.
     */
    override fun initView() {
        initData()
        requireView().findViewById<XRecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(mContext)
            setLoadingListener(object :XRecyclerView.LoadingListener{
                override fun onLoadMore() {
                    // page is raised before the request. getResumeList puts it back if the first
                    // handler runs.
                    page+=1
                    getResumeList(false)
                }

                override fun onRefresh() {
                    page = 1
                    getResumeList(true)
                }
            })
        }
    }

    private val selectViews = mutableListOf<TextView>()
    /**
     * The same header tabs are reused here with new meanings. tv_sort_address now shows the status
     * filter and tv_sort_treament shows the sex filter. ll_sort_address and ll_sort_treament open
     * those popups.
     */
    fun initData(){
        mResumeAdapter = ResumeAdapter(mContext,resumeData)
        requireView().findViewById<XRecyclerView>(R.id.recycler_view).adapter = mResumeAdapter
        // The search bar from the shared layout is hidden because this list has no search.
        requireView().findViewById<LinearLayout>(R.id.ll_search).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_sort_address).text = "状态"
        requireView().findViewById<TextView>(R.id.tv_sort_treament).text = "性别"
        selectSex()
        selectStatus()
        searchLocation()
        selectSalary()
        requireView().findViewById<ImageView>(R.id.iv_pub).setOnClickListener {
            startActivity(Intent(mContext, ResumePubActivity::class.java))
        }
    }

    private fun resetSelect(){
        selectStatusView=null
        selectSexView =null
        selectSalaryView =null
        selectStationTextView = null
        selectCityTextView = null

        requireView().findViewById<TextView>(R.id.tv_sort_salary).text = "薪资"
        requireView().findViewById<TextView>(R.id.tv_sort_station).text = "岗位"
        selectViews.clear()
        requireView().findViewById<TextView>(R.id.tv_sort_station).setTextColor(Color.parseColor("#FF333333"))
        requireView().findViewById<TextView>(R.id.tv_sort_address).setTextColor(Color.parseColor("#FF333333"))
        requireView().findViewById<TextView>(R.id.tv_sort_salary).setTextColor(Color.parseColor("#FF333333"))
        requireView().findViewById<TextView>(R.id.tv_sort_treament).setTextColor(Color.parseColor("#FF333333"))
    }

    /**
     * Each tap on the sex tab inflates a new popup with new rows. selectSexView can still point at
     * a row from an earlier popup. In that case the new popup marks no row, but getResumeList
     * keeps reading the earlier row's text.
     */
    private fun selectSex(){
        requireView().findViewById<LinearLayout>(R.id.ll_sort_treament).setOnClickListener {
            val dialogView = layoutInflater.inflate(R.layout.popu_salary_selected,null)
            val popupwindow = MyPopupwindow(
                mContext, dialogView, PhoneUtils.getScreenWidth(
                    mContext
                )
                ,  ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.ll_sort_treament))

            // Clears the container so that only the two rows added below appear.
            dialogView.findViewById<LinearLayout>(R.id.ll_salary_container).removeAllViews()

            // All rows share one params object: full width, 50dp tall, with a 1dp top margin that
            // acts as a gap between rows.
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScaleUtils.dip2px(mContext, 50f))
            params.topMargin = ScaleUtils.dip2px(mContext, 1f)

            listOf("男","女").onEach {
                val inflate = layoutInflater.inflate(R.layout.item_dialog_category,null)
                inflate.findViewById<TextView>(R.id.rb_category_name).text = it
                inflate.layoutParams = params
                dialogView.findViewById<LinearLayout>(R.id.ll_salary_container).addView(inflate)
                // Picking a new row unmarks the previous row (grey text, check icon hidden) and
                // marks this one. It also copies this row's text into the header tab. Tapping the
                // row that is already selected does nothing. The list is only reloaded when the
                // popup's confirm button is pressed.
                inflate.setOnClickListener {view->
                    if (selectSexView!= view){
                        (selectSexView?.findViewById<TextView>(R.id.rb_category_name)?.apply {
                            this.setTextColor(Color.parseColor("#333333"))
                        })
                        selectSexView?.findViewById<ImageView>(R.id.iv_item_sure)?.apply {
                            this.visibility = View.GONE
                        }
                        selectSexView = view
                        view.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                        view.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_sort_treament).apply {
                            text = (view.findViewById<TextView>(R.id.rb_category_name).text)
                            setTextColor(Color.parseColor("#46E3BC"))
                        }
                    }
                }
            }

            // Reset drops the sex filter, puts back the tab's default label and colour, and
            // reloads page 1.
            dialogView.findViewById<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectSexView = null
                requireView().findViewById<TextView>(R.id.tv_sort_treament).apply {
                    text = ("性别")
                    setTextColor(Color.parseColor("#FF333333"))
                }
                popupwindow.dismiss()
                getResumeList(true)
            }


            // Confirm reloads with whatever is currently selected, including selections from other
            // tabs.
            dialogView.findViewById<TextView>(R.id.btn_salary_sure).setOnClickListener {
                popupwindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * Works the same way as selectSex but fills selectStatusView and the tv_sort_address tab,
     * which is sent as "state".
     */
    private fun selectStatus(){
        requireView().findViewById<LinearLayout>(R.id.ll_sort_address).setOnClickListener {
            val dialogView = layoutInflater.inflate(R.layout.popu_salary_selected,null)
            val popupwindow = MyPopupwindow(
                mContext, dialogView, PhoneUtils.getScreenWidth(
                    mContext
                )
                ,  ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.ll_sort_treament))

            dialogView.findViewById<LinearLayout>(R.id.ll_salary_container).removeAllViews()
            val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScaleUtils.dip2px(mContext, 50f))
            params.topMargin = ScaleUtils.dip2px(mContext, 1f)
            // The two fixed status choices. The text of the chosen row is sent to the server
            // exactly as it is shown.
            listOf("在职","离职").onEach {
                val inflate = layoutInflater.inflate(R.layout.item_dialog_category,null)
                inflate.findViewById<TextView>(R.id.rb_category_name).text = it
                inflate.layoutParams = params
                dialogView.findViewById<LinearLayout>(R.id.ll_salary_container).addView(inflate)
                inflate.setOnClickListener {view->
                    if (selectStatusView!= view){
                        (selectStatusView?.findViewById<TextView>(R.id.rb_category_name)?.apply {
                            this.setTextColor(Color.parseColor("#333333"))
                        })
                        selectStatusView?.findViewById<ImageView>(R.id.iv_item_sure)?.apply {
                            this.visibility = View.GONE
                        }
                        selectStatusView = view
                        view.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                        view.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                        requireView().findViewById<TextView>(R.id.tv_sort_address).apply {
                            text = (view.findViewById<TextView>(R.id.rb_category_name).text)
                            setTextColor(Color.parseColor("#46E3BC"))
                        }
                    }
                }
            }

            dialogView.findViewById<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectStatusView = null
                requireView().findViewById<TextView>(R.id.tv_sort_address).apply {
                    text = ("状态")
                    setTextColor(Color.parseColor("#FF333333"))
                }
                popupwindow.dismiss()
                getResumeList(true)
            }

            dialogView.findViewById<TextView>(R.id.btn_salary_sure).setOnClickListener {
                popupwindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * Names of the stations in the currently chosen group. It is shared by every station popup and
     * by mStationAdapter, and cleared and refilled whenever a group is chosen.
     */
    val stations = mutableListOf<String>()
    /**
     * Created lazily and reused by every station popup, so the grid always shows the current
     * contents of stations.
     */
    internal val mStationAdapter by lazy {
        object : BaseAdapter<String>(mContext,stations){
            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Holders are not recycled, so a highlighted cell is not reused to show another
                // station.
                holder.setIsRecyclable(false)
                holder.itemView.tv_city.text = stations[position]
                // After a rebind, the selection is found again by matching text. When the user
                // switches groups and comes back, the cell whose text equals the held selection is
                // highlighted again, and selectStationTextView is moved to that new TextView.
                if (selectStationTextView != null && selectStationTextView!!.text == holder.itemView.tv_city.text){
                    holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                    selectStationTextView = holder.itemView.tv_city
                }
                // There are three cases. With no selection, this cell becomes selected. Tapping
                // the selected cell clears the selection. Tapping any other cell moves the
                // highlight from the old cell to this one. Afterwards the station tab shows the
                // selected text, or its default label when nothing is selected.
                holder.itemView.setOnClickListener {
                    if (selectStationTextView == null){
                        selectStationTextView = holder.itemView.tv_city
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                    }else if (selectStationTextView == holder.itemView.tv_city){
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#FF333333"))
                        selectStationTextView = null
                    }else{
                        holder.itemView.tv_city.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(Color.parseColor("#46E3BC"))
                        selectStationTextView!!.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        selectStationTextView!!.setTextColor(Color.parseColor("#FF333333"))
                        selectStationTextView = holder.itemView.tv_city
                    }
                    requireView().findViewById<TextView>(R.id.tv_sort_station).text = selectStationTextView?.text?:"岗位"
                    if (selectStationTextView == null){
                        requireView().findViewById<TextView>(R.id.tv_sort_station).setTextColor(Color.parseColor("#FF333333"))
                    }else{
                        requireView().findViewById<TextView>(R.id.tv_sort_station).setTextColor(Color.parseColor("#46E3BC"))
                    }
                }
            }

            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }
        }
    }


    /**
     * Opens the station popup and loads station groups from the server. The response's data["map"]
     * holds group names as keys. Each key maps to a list of entries whose "tagName" values fill
     * the station grid.
     */
    private fun searchLocation(){
        requireView().findViewById<LinearLayout>(R.id.ll_sort_station).setOnClickListener {
            val dialogView = layoutInflater.inflate(R.layout.popu_station_selected,null)
            val popupwindow = MyPopupwindow(
                mContext, dialogView, PhoneUtils.getScreenWidth(
                    mContext
                )
                ,  ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.ll_sort_station))
            //加载岗位数据

            val resultMap = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).selectStationInfo()
                .compose(bindToLifecycle())

            // Group rows are rebuilt each time a response arrives. The grid keeps the previous
            // stations list until this runs.
            resultMap.successHandler {
                dialogView.findViewById<LinearLayout>(R.id.ll_station_parent).removeAllViews()
                val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScaleUtils.dip2px(mContext, 60f))

                // The first group (i == 0) is preselected and its stations are loaded, so the grid
                // is not empty when the popup opens. Every other group row starts grey with its
                // marker hidden.
                it.data?.get("map")?.keys?.forEachIndexed { i, entry ->
                    val inflate = layoutInflater.inflate(R.layout.item_station_parent,null)
                    inflate.layoutParams = params
                    inflate.findViewById<TextView>(R.id.tv_parent_name).text = entry
                    if (i == 0){
                        selectStationParentView = inflate
                        inflate.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
                        inflate.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.VISIBLE
                        it.data!!["map"]?.values?.take(1)?.forEach { stationName->
                            stations.clear()
                            stations.addAll(stationName.map {itt-> itt["tagName"].toString() })
                        }
                    }else{
                        inflate.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#333333"))
                        inflate.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.GONE
                    }
                    // Stations are shown in a two-column grid.
                    dialogView.findViewById<RecyclerView>(R.id.recycler_view_child).layoutManager = GridLayoutManager(mContext,2)
                    dialogView.findViewById<RecyclerView>(R.id.recycler_view_child).adapter = mStationAdapter

                    // The parent's stations are looked up by the text shown on the row, so the row
                    // text must equal its map key. A parent with no stations leaves the grid empty.
                    inflate.findViewById<TextView>(R.id.tv_parent_name).setOnClickListener { view->
                        stations.clear()
                        it.data?.get("map")?.get(inflate.findViewById<TextView>(R.id.tv_parent_name).text.toString())?.map { itt-> itt["tagName"].toString() }?.let { stationNames->
                            if (stationNames.isNotEmpty()){
                                stations.addAll(stationNames)
                            }
                        }
                        mStationAdapter.notifyDataSetChanged()
                        // The highlight moves from the previously selected group row to this one.
                        // Tapping the group that is already selected only reloads its stations.
                        if (selectStationParentView != inflate){
                            selectStationParentView?.findViewById<TextView>(R.id.tv_parent_name)?.setTextColor(Color.parseColor("#333333"))
                            selectStationParentView?.findViewById<MyFrameLayout>(R.id.view_selected)?.visibility = View.GONE
                            selectStationParentView = inflate
                        }
                        inflate.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
                        inflate.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.VISIBLE
                    }
                    dialogView.findViewById<LinearLayout>(R.id.ll_station_parent).addView(inflate)
                }
            }
            // Reset clears both the group and the station selection, puts back the station tab's
            // default label and colour, and reloads page 1.
            dialogView.findViewById<TextView>(R.id.btn_station_reset).setOnClickListener {
                selectStationParentView = null
                selectStationTextView = null
                requireView().findViewById<TextView>(R.id.tv_sort_station).apply {
                    text = ("岗位")
                    setTextColor(Color.parseColor("#FF333333"))
                }
                popupwindow.dismiss()
                getResumeList(true)
            }

            dialogView.findViewById<TextView>(R.id.btn_station_sure).setOnClickListener {
                popupwindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * Opens the salary popup. Its rows come from the server's tag data rather than a fixed list,
     * and selection works the same way as in selectSex, using selectSalaryView and the
     * tv_sort_salary tab.
     */
    private fun selectSalary(){
        requireView().findViewById<LinearLayout>(R.id.ll_sort_salary).setOnClickListener {
            // Query for the salary tag list: a fixed tagKey with type "0".
            val mmap = mutableMapOf<String, String>()
            mmap["tagKey"] = "薪资范围"
            mmap["type"] = "0"
            val dialogView = layoutInflater.inflate(R.layout.popu_salary_selected,null)
            val popupwindow = MyPopupwindow(
                mContext, dialogView, PhoneUtils.getScreenWidth(
                    mContext
                )
                ,  ScaleUtils.dip2px(mContext, 220f)
            )
            popupwindow.showAsDropDown(requireView().findViewById<LinearLayout>(R.id.ll_sort_salary))

           val resultMap = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).selectTagDateInfo(map = mmap)
                .compose(bindToLifecycle())

            resultMap.successHandler {
                dialogView.findViewById<LinearLayout>(R.id.ll_salary_container).removeAllViews()
                val params = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ScaleUtils.dip2px(mContext, 50f))
                params.topMargin = ScaleUtils.dip2px(mContext, 1f)
                // Each returned entry becomes one row labelled with its "tagName". A null data
                // list leaves the popup empty.
                it.data?.forEach { map->
                    val inflate = layoutInflater.inflate(R.layout.item_dialog_category,null)
                    inflate.findViewById<TextView>(R.id.rb_category_name).text = map["tagName"]
                    inflate.layoutParams = params
                    dialogView.findViewById<LinearLayout>(R.id.ll_salary_container).addView(inflate)
                    inflate.setOnClickListener {view->
                        if (selectSalaryView!= view){
                            (selectSalaryView?.findViewById<TextView>(R.id.rb_category_name)?.apply {
                                this.setTextColor(Color.parseColor("#333333"))
                            })
                            selectSalaryView?.findViewById<ImageView>(R.id.iv_item_sure)?.apply {
                                this.visibility = View.GONE
                            }
                            selectSalaryView = view
                            view.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                            view.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                            requireView().findViewById<TextView>(R.id.tv_sort_salary).apply {
                                text = (view.findViewById<TextView>(R.id.rb_category_name).text)
                                setTextColor(Color.parseColor("#46E3BC"))
                            }
                        }
                    }
                }
            }

            // Reset drops the salary filter, puts back the tab's default label and colour, and
            // reloads page 1.
            dialogView.findViewById<TextView>(R.id.btn_salary_reset).setOnClickListener {
                selectSalaryView = null
                requireView().findViewById<TextView>(R.id.tv_sort_salary).apply {
                    text = ("薪资")
                    setTextColor(Color.parseColor("#FF333333"))
                }
                popupwindow.dismiss()
                getResumeList(true)
            }

            dialogView.findViewById<TextView>(R.id.btn_salary_sure).setOnClickListener {
                popupwindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * Rows shown by ResumeAdapter. getResumeList clears it on refresh and adds to it on load-more.
     */
    internal val resumeData = mutableListOf<Resume>()
    /**
     * Draws one resume per row: salary, the stations and cities joined with commas, and a flow of
     * advantage tags. Tapping a row opens ResumeDetailActivity with the resume's id.
     */
    inner class ResumeAdapter(mContext: Context,resumeData:MutableList<Resume>):BaseAdapter<Resume>(mContext,resumeData){
        override fun bindData(holder: BaseViewHolder, position: Int) {
            val resume = resumeData[position]
            holder.itemView.apply {
                tv_resume_salary.text = resume.expectedSalary
                tv_resume_station.text = "期望岗位："+resume.stationList?.joinToString(","){
                    it
                }
                tv_resume_address.text = "期望城市："+resume.expectedCityList?.joinToString(","){
                    it
                }
                // The flow layout is emptied first so that tags from a row bound earlier do not
                // pile up.
                fl_treatment.removeAllViews()
                // All tags share one params object: 64dp by 20dp, with 5dp left, right and bottom
                // margins.
                val params = FlowLayout.LayoutParams(fl_treatment.layoutParams)
                params.width = ScaleUtils.dip2px(mContext,64f)
                params.height = ScaleUtils.dip2px(mContext, 20f)
                params.leftMargin = context.dip(5)
                params.rightMargin = context.dip(5)
                params.bottomMargin = context.dip(5)
                // One centred TextView is added per advantage. A null advantageList adds no tags.
                resume.advantageList?.onEach {

                    val textView = TextView(mContext)
                    textView.layoutParams = params
                    textView.text = it
                    textView.gravity = Gravity.CENTER
                    textView.setTextColor(ContextCompat.getColor(mContext,R.color.b6))
                    textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
                    fl_treatment.addView(textView)
                }
                setOnClickListener {
                    mContext.startActivity<ResumeDetailActivity>("id" to resume.id)
                }
            }
        }

        override fun getItemLayoutId(): Int {
          return R.layout.item_resume
        }
    }

}
