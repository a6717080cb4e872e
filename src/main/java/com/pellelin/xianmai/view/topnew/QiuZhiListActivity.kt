/*
 * Shows a paged, filterable list of job-seeker resumes that can be narrowed by sex, job station
 * and salary. loadData first checks the user's own published recruitment posts to decide whether
 * avatars are blurred, then getResumeList fetches the first page, and pull-to-refresh and
 * load-more drive the page counters after that. When the device province is known and a page of
 * local results comes back short, getDataByLocation continues the list with resumes from other
 * locations, tracked by a second counter. The filter popups store their selection in view fields
 * that getResumeList reads back as request parameters, and the location listener fills in the
 * province that both queries send.
 */
package com.pellelin.xianmai.view.topnew

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.BlurTransformation
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.DialogRequestLocationBinding
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bumptech.glide.Glide
import com.github.androidtools.DateUtils
import com.github.baseclass.view.MyPopupwindow
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.models.PermissionRequest

import kotlinx.android.synthetic.main.activity_zhao_pin_list.*
import kotlinx.android.synthetic.main.item_dialog_category.view.*
import kotlinx.android.synthetic.main.item_resume.view.*
import kotlinx.android.synthetic.main.item_station_parent.view.*
import kotlinx.android.synthetic.main.item_text.view.*
import kotlinx.android.synthetic.main.popu_salary_selected.view.*
import kotlinx.android.synthetic.main.popu_station_selected.view.*

import org.jetbrains.anko.internals.AnkoInternals

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import java.util.Date

/**
 * Implements the permission callbacks so that granting location access from the custom dialog
 * leads straight into getGPSLocation.
 */
class QiuZhiListActivity : BaseActivity(), EasyPermissions.PermissionCallbacks {

    /**
     * Rows per request, sent as count by both resume queries. The fallback check in getResumeList
     * compares against a literal 10, which matches this value.
     */
    private val pagesize = 10
    /**
     * 1-based page of the current-location query. onLoadMore raises it, and a failed load-more
     * steps it back.
     */
    private var page = 1
    /**
     * Page of the other-location query. 0 means the fallback is not running and 1 is set when a
     * short local page first starts it. Load-more raises it to 2 and beyond, which makes
     * getResumeList hand the request to getDataByLocation.
     */
    private var otherLocationPage = 0
    /**
     * Option views picked in the filter popups. getResumeList sends their text as filter values,
     * and a null view means that filter is left out of the request.
     */
    private var selectSexView: View? = null
    private var selectStatusView: View? = null
    private var selectSalaryView: View? = null
    private var selectStationParentView: View? = null
    /**
     * The selected station cell. It is compared by identity when a cell is tapped and by text when
     * cells are rebound.
     */
    private var selectStationTextView: TextView? = null
    private lateinit var mResumeAdapter: ResumeAdapter
    private val resumeData = mutableListOf<Resume>()
    /**
     * When true, avatars are blurred and the lock overlay is shown. The list starts locked until
     * loadData finds an unexpired published post.
     */
    private var mLocked = true

    override fun getLayoutId(): Int {
        return R.layout.activity_zhao_pin_list
    }

    override fun loadData() {
        page = 1
        // Builds a Retrofit service on the shared OkHttp client with the RxJava2 call adapter and
        // Gson. Each request in this class repeats this same builder chain.
        val apiService = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
        apiService.getMyPublishRecruitList().compose(bindToLifecycle())
                .successHandler {
                    // Unlocks when at least one of the user's published posts has a non-null
                    // expire date later than now. For example, a post expiring tomorrow unlocks
                    // the list and one that expired yesterday does not. Posts with a null expire
                    // date are skipped.
                    if (!it.data?.myPublishList.isNullOrEmpty() && (it.data?.myPublishList?.any {
                                it.expireDate != null && DateUtils.stringToDate(it.expireDate).after(Date())
                            } == true)) {
                        mLocked = false
                    }
                    // The first page is requested inside the success block, so its rows are bound
                    // after mLocked has been decided.
                    getResumeList(true)
                }
    }


    override fun initView() {
        // Starts the asynchronous location lookup. Until a fix arrives mAddress is empty, so any
        // query sent before then carries an empty province and cannot start the other-location
        // fallback.
        getLocation()
        findViewById<View>(R.id.title_layout).visibility = View.VISIBLE
        initData()
        recycler_view.layoutManager = LinearLayoutManager(mContext)
        recycler_view.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
                // A pull-to-refresh resets both counters so the list starts again from local page
                // 1.
                page = 1
                otherLocationPage = 0
                getResumeList(true)
            }

            override fun onLoadMore() {
                // Advances the local page, and the fallback page only if the fallback is already
                // running. For example, otherLocationPage 1 becomes 2, so getResumeList forwards
                // the request to getDataByLocation for page 2.
                page++
                if (otherLocationPage > 0) otherLocationPage++
                getResumeList(false)
            }

        })
    }

    private fun getLocation() {
        // If the permission is already held, location starts at once. Otherwise a custom dialog
        // asks first, and only its confirm button triggers the system permission request.
        if (EasyPermissions.hasPermissions(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            getGPSLocation()
        } else {
            val alertDialog = Dialog(this)
            val binding = DialogRequestLocationBinding.inflate(LayoutInflater.from(this))
            alertDialog.setContentView(binding.root)
            binding.title.text = "获取位置"
            binding.note.text = "是否允许本应用获取此位置信息，用于推荐附近求职者"
            binding.no.text = "否"
            binding.yes.text = "是"
            binding.no.setOnClickListener {
                alertDialog.dismiss()
            }
            binding.yes.setOnClickListener {
                alertDialog.dismiss()
                // Uses request code 1000. The result comes back through onPermissionsGranted or
                // onPermissionsDenied, and neither of them reads the code.
                EasyPermissions.requestPermissions(this, PermissionRequest.Builder(this).code(1000).perms(
                        arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION)).build())
            }
            alertDialog.window!!.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                val params = this.attributes
                // The dialog is 80% of the phone width, so a 1080 px wide screen gives 864 px.
                params.width = (PhoneUtils.getPhoneWidth(this@QiuZhiListActivity) * 0.8).toInt()
                setAttributes(params)
            }
            alertDialog.show()
        }
    }

    /**
     * Province of the last location fix, sent as the province parameter by both resume queries. It
     * stays empty until the listener fills it.
     */
    private var mAddress = ""

    private fun getGPSLocation() {
        LocationClient.setAgreePrivacy(true)
        //获取位置信息
        mLocationClient = LocationClient(applicationContext)
        val option = LocationClientOption()
        option.setIsNeedLocationPoiList(true)
        // Address info is requested because the listener reads the province from the result.
        option.setIsNeedAddress(true)
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        mLocationClient?.setLocOption(option)
        //注册监听函数
        mLocationClient?.registerLocationListener(bdlistener)
        mLocationClient?.start() //开始定位
    }

    /**
     * Assigned only in getGPSLocation, so it stays null when location never started. The safe
     * calls in onDestroy allow for that case.
     */
    private var mLocationClient: LocationClient? = null

    private val bdlistener: BDAbstractLocationListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            if (bdLocation != null) {
                // Keeps only the province, using an empty string when it is missing. The client is
                // stopped after the first non-null result, so each start yields a single fix.
                mAddress = bdLocation.province ?: ""
                mLocationClient?.stop()
            }
        }
    }

    /**
     * Fetches one page of resumes using the current filters. When isRefresh is true it clears the
     * list and restarts from page 1; when false it appends to the list.
     */
    private fun getResumeList(isRefresh: Boolean) {
        if (isRefresh) {
            // The shared list is cleared and both counters reset before the request is sent.
            // setNoMore(false) re-enables load-more, which an earlier empty fallback page may have
            // switched off.
            resumeData.clear()
            page = 1
            otherLocationPage = 0
            recycler_view.setNoMore(false)
        }
        val map = mutableMapOf<String, String>()
        // Each filter key is added only when its selected view and text exist, so a cleared filter
        // is simply absent from the map.
        selectSalaryView?.rb_category_name?.text?.let { map["salary"] = it.toString() }
        selectStationTextView?.text?.let { map["station"] = it.toString() }
        selectSexView?.rb_category_name?.text?.let { map["sex"] = it.toString() }
        selectStatusView?.rb_category_name?.text?.let { map["state"] = it.toString() }
        map["page"] = page.toString()
        map["count"] = pagesize.toString()
        map["province"] = mAddress
        // Once the fallback has moved past its first page, load-more goes to the other-location
        // query instead of the local one.
        if (otherLocationPage > 1) {
            getDataByLocation()
        } else Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .queryResumeManagementPage(map)
                .compose(bindToLifecycle())
                .successHandler({
                    if (isRefresh) {
                        recycler_view.refreshComplete()
                    } else {
                        // In the first handler, a load-more that did not succeed steps the page
                        // back, so the next load-more asks for the same page again.
                        page--
                        recycler_view.loadMoreComplete()
                    }
                }) {
                    // it.data is asserted non-null here. The rows are appended to the shared list
                    // that the adapter reads, and notifyDataSetChanged then redraws it.
                    resumeData.addAll(it.data!!.rows)
                    if (isRefresh) recycler_view.refreshComplete() else recycler_view.loadMoreComplete()
                    mResumeAdapter.notifyDataSetChanged()
                    // too few results nearby: continue with resumes from other locations
                    if (mAddress.isNullOrBlank().not() && it.data!!.rows.size < 10) {
                        otherLocationPage = 1
                        getDataByLocation()
                    }
                }
    }

    /**
     * Appends a page of resumes from outside the current province, using the same filters and
     * otherLocationPage as the page number. It always finishes as a load-more, including when
     * getResumeList triggered it during a refresh.
     */
    private fun getDataByLocation() {
        val map = mutableMapOf<String, String>()
        selectSalaryView?.rb_category_name?.text?.let { map["salary"] = it.toString() }
        selectStationTextView?.text?.let { map["station"] = it.toString() }
        selectSexView?.rb_category_name?.text?.let { map["sex"] = it.toString() }
        selectStatusView?.rb_category_name?.text?.let { map["state"] = it.toString() }
        map["page"] = otherLocationPage.toString()
        map["count"] = pagesize.toString()
        map["province"] = mAddress
        Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
                .queryResumeByNotCurrentLocation(map)
                .compose(bindToLifecycle())
                .successHandler({
                    // If the request does not succeed, the fallback page is stepped back, so the
                    // next load-more retries the same page.
                    otherLocationPage--
                    recycler_view.loadMoreComplete()
                }) {
                    resumeData.addAll(it.data!!.rows)
                    recycler_view.loadMoreComplete()
                    // An empty page ends paging. setNoMore(true) stops further load-more until a
                    // refresh calls setNoMore(false).
                    if (it.data!!.rows.isEmpty()) {
                        recycler_view.setNoMore(true)
                    }
                    mResumeAdapter.notifyDataSetChanged()
                }
    }

    /**
     * Connects the adapter to the shared resumeData list and installs the three filter buttons and
     * the publish button. It runs from initView before the layout manager is set.
     */
    fun initData() {
        mResumeAdapter = ResumeAdapter(mContext, resumeData)
        recycler_view.adapter = mResumeAdapter
        tv_sort_treament.text = "性别"
        selectSex()
        searchLocation()
        selectSalary()
        iv_pub.setOnClickListener {
            startActivity(Intent(mContext, ResumePubActivity::class.java))
        }
    }

    /**
     * Each tap builds a new popup holding the two fixed sex options. It reuses the salary popup
     * layout, along with its container and buttons.
     */
    private fun selectSex() {
        ll_sort_treament.setOnClickListener {
            val layout = layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val popupWindow =
                MyPopupwindow(mContext, layout, com.github.androidtools.PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            popupWindow.showAsDropDown(ll_sort_treament)
            layout.ll_salary_container.removeAllViews()
            val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScaleUtils.dip2px(mContext, 50f))
            layoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)
            listOf("男", "女")
                .forEach { salary ->
                    val v = layoutInflater.inflate(R.layout.item_dialog_category, null)
                    v.findViewById<TextView>(R.id.rb_category_name).text = salary
                    v.layoutParams = layoutParams
                    layout.ll_salary_container.addView(v)
                    v.setOnClickListener {
                        // Tapping the option that is already selected does nothing. Otherwise the
                        // previous option is unhighlighted, the new one is highlighted, and the
                        // header shows its text.
                        if (selectSexView != v) {
                            selectSexView?.rb_category_name?.setTextColor(
                                Color.parseColor(
                                    "#333333"))
                            selectSexView?.iv_item_sure?.visibility = View.GONE
                            // This field keeps the view after the popup closes, so its text is
                            // what getResumeList later sends as sex.
                            selectSexView = v
                            v.rb_category_name.setTextColor(
                                Color.parseColor(
                                    "#46E3BC"))
                            v.iv_item_sure.visibility = View.VISIBLE
                            tv_sort_treament.text = v.findViewById<TextView>(R.id.rb_category_name).text
                            tv_sort_treament.setTextColor(Color.parseColor("#46E3BC"))
                        }
                    }
                }
            // Reset clears the selection and the header label and then reloads from page 1.
            // Confirm reloads with whatever option was picked.
            layout.btn_salary_reset.setOnClickListener {
                selectSexView = null
                tv_sort_treament.text = "性别"
                tv_sort_treament.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getResumeList(true)
            }
            layout.btn_salary_sure.setOnClickListener {
                popupWindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * Station names for the category picked in the station popup. The lazy adapter below reads
     * this list directly, so the list must be refilled before notifyDataSetChanged is called.
     */
    private val stations = mutableListOf<String>()
    private val mStationAdapter by lazy {
        object : BaseAdapter<String>(mContext, stations) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Holders are not recycled, so each cell keeps its own TextView and the identity
                // checks against selectStationTextView compare stable views.
                holder.setIsRecyclable(false)
                holder.itemView.tv_city.text = stations[position]
                // If the remembered selection has the same text as this cell, the cell is
                // highlighted and becomes the selection. This carries the choice over when the
                // grid is rebuilt for another category or a new popup.
                selectStationTextView?.let {
                    if (it.text == holder.itemView.tv_city.text) {
                        holder.itemView.tv_city.setBackgroundColor(
                            Color.parseColor("#3346e3bc"))
                        holder.itemView.tv_city.setTextColor(
                            Color.parseColor("#46E3BC"))
                        selectStationTextView = holder.itemView.tv_city
                    }
                }
                holder.itemView.setOnClickListener {
                    val view = holder.itemView.tv_city
                    // Handles three cases. Tapping the selected cell deselects it, tapping another
                    // cell moves the highlight to it, and with nothing selected the tapped cell
                    // becomes the selection.
                    selectStationTextView?.let {
                        if (it == view) {
                            view.setBackgroundColor(
                                Color.parseColor("#F7F7F7"))
                            view.setTextColor(
                                Color.parseColor("#FF333333"))
                            selectStationTextView = null
                        } else {
                            view.setBackgroundColor(
                                Color.parseColor("#3346e3bc"))
                            view.setTextColor(
                                Color.parseColor("#46E3BC"))
                            it.setBackgroundColor(
                                Color.parseColor("#F7F7F7"))
                            it.setTextColor(
                                Color.parseColor("#FF333333"))
                            selectStationTextView = view
                        }
                    } ?: let {
                        selectStationTextView = view
                        view.setBackgroundColor(
                            Color.parseColor("#3346e3bc"))
                        view.setTextColor(
                            Color.parseColor("#46E3BC"))
                    }
                    // The header shows the selected station or the default label, and uses the
                    // highlight colour only while a station is selected.
                    tv_sort_station.text = selectStationTextView?.text ?: "岗位"
                    if (selectStationTextView == null) tv_sort_station.setTextColor(
                        Color.parseColor("#FF333333")) else tv_sort_station.setTextColor(
                        Color.parseColor("#46E3BC"))
                }
            }
        }
    }

    /**
     * Each tap opens a popup and loads the station categories from the server. The left column
     * lists category names, and the right grid lists the stations of the highlighted category.
     */
    private fun searchLocation() {
        ll_sort_station.setOnClickListener {
            val layout = layoutInflater.inflate(R.layout.popu_station_selected, null)
            val popupWindow =
                MyPopupwindow(mContext, layout, com.github.androidtools.PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            popupWindow.showAsDropDown(ll_sort_station)
            val apiService = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
            apiService.selectStationInfo().compose(bindToLifecycle())
                .successHandler { response ->
                    layout.ll_station_parent.removeAllViews()
                    val layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 60f))
                    // data["map"] maps a category name to a list of entries whose "tagName" is a
                    // station name. Keys and values of a map iterate in the same order, so
                    // values.take(1) is the first category's list.
                    response.data?.get("map")?.apply {
                        keys.forEachIndexed { index, s ->
                            val topView = layoutInflater.inflate(R.layout.item_station_parent, null)
                            topView.layoutParams = layoutParams
                            topView.tv_parent_name.text = s
                            // The first category is highlighted by default and its stations fill
                            // the list.
                            if (index == 0) {
                                selectStationParentView = topView
                                topView.tv_parent_name.setTextColor(Color.parseColor("#46E3BC"))
                                topView.view_selected.visibility = View.VISIBLE
                                values.take(1).forEach {
                                    stations.clear()
                                    stations.addAll(it.map { it["tagName"].toString() })
                                }
                            } else {
                                topView.tv_parent_name.setTextColor(Color.parseColor("#333333"))
                                topView.view_selected.visibility = View.GONE
                            }
                            // Setting the adapter makes the grid bind the freshly filled station
                            // list, so the default category needs no separate notify.
                            layout.recycler_view_child.layoutManager = GridLayoutManager(mContext, 2)
                            layout.recycler_view_child.adapter = mStationAdapter
                            // Picking a category looks up its list again by the displayed name,
                            // refills stations and moves the highlight. The station selection
                            // itself is kept, and bindData reapplies it by text.
                            topView.tv_parent_name.setOnClickListener {
                                stations.clear()
                                stations.addAll(response.data?.get("map")?.get(topView.tv_parent_name.text.toString())?.map { it["tagName"].toString() }
                                    ?: emptyList())
                                mStationAdapter.notifyDataSetChanged()
                                if (selectStationParentView != topView) {
                                    selectStationParentView?.let {
                                        it.tv_parent_name.setTextColor(Color.parseColor("#333333"))
                                        it.view_selected.visibility = View.GONE
                                    }
                                    selectStationParentView = topView
                                }
                                topView.tv_parent_name.setTextColor(Color.parseColor("#46E3BC"))
                                topView.view_selected.visibility = View.VISIBLE
                            }
                            layout.ll_station_parent.addView(topView)
                        }
                    }
                }
            // Reset clears both the category and the station selection and restores the default
            // header before reloading from page 1.
            layout.btn_station_reset.setOnClickListener {
                selectStationParentView = null
                selectStationTextView = null
                tv_sort_station.text = "岗位"
                tv_sort_station.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getResumeList(true)
            }
            layout.btn_station_sure.setOnClickListener {
                popupWindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * 工资选择
     */
    private fun selectSalary() {
        // Salary options come from the tag service, queried with the fixed tag key and type "0".
        // Each returned entry's tagName becomes one option row.
        ll_sort_salary.setOnClickListener {
            val map = mutableMapOf<String, String>()
            map["tagKey"] = "薪资范围"
            map["type"] = "0"
            val layout = layoutInflater.inflate(R.layout.popu_salary_selected, null)
            val popupWindow =
                MyPopupwindow(mContext, layout, com.github.androidtools.PhoneUtils.getScreenWidth(mContext), ScaleUtils.dip2px(mContext, 220f))
            popupWindow.showAsDropDown(ll_sort_salary)
            val apiService = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
            apiService.selectTagDateInfo(map).compose(bindToLifecycle())
                .successHandler {
                    layout.ll_salary_container.removeAllViews()
                    val layoutParams =
                        ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50f))
                    layoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)
                    it.data?.forEach { salary ->
                        val v = layoutInflater.inflate(R.layout.item_dialog_category, null)
                        v.findViewById<TextView>(R.id.rb_category_name).text = salary["tagName"]
                        v.layoutParams = layoutParams
                        layout.ll_salary_container.addView(v)
                        v.setOnClickListener {
                            // Follows the same selection rule as the sex popup. The text of
                            // selectSalaryView is sent as the salary parameter.
                            if (selectSalaryView != v) {
                                selectSalaryView?.rb_category_name?.setTextColor(
                                    Color.parseColor("#333333"))
                                selectSalaryView?.iv_item_sure?.visibility = View.GONE
                                selectSalaryView = v
                                v.rb_category_name.setTextColor(
                                    Color.parseColor("#46E3BC"))
                                v.iv_item_sure.visibility = View.VISIBLE
                                tv_sort_salary.text = v.findViewById<TextView>(R.id.rb_category_name).text
                                tv_sort_salary.setTextColor(Color.parseColor("#46E3BC"))
                            }
                        }
                    }
                }
            // Reset clears the salary selection and restores the default header label, then
            // reloads from page 1.
            layout.btn_salary_reset.setOnClickListener {
                selectSalaryView = null
                tv_sort_salary.text = "薪资"
                tv_sort_salary.setTextColor(Color.parseColor("#FF333333"))
                popupWindow.dismiss()
                getResumeList(true)
            }
            layout.btn_salary_sure.setOnClickListener {
                popupWindow.dismiss()
                getResumeList(true)
            }
        }
    }

    /**
     * Sets the title and shows the right toolbar icon as a share button, using share type 6 and an
     * empty completion block.
     */
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "技师求职"
        iv_toolbar_right.visibility = View.VISIBLE
        iv_toolbar_right.setOnClickListener {
            showShareDialog(shareTitle = "技师求职",
                shareType = 6,
                shareUrl = "http://m.share.example/share/qiuzhi.html") {

            }
        }
    }

    /**
     * Called after the user grants the permission requested from the dialog. It starts location
     * the same way as when the permission was already held.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        getGPSLocation()
    }

    /**
     * On denial mAddress stays empty, so queries run without a province and the fallback never
     * starts.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
    }

    override fun onDestroy() {
        // Stops the client and unregisters the listener before the base teardown runs.
        mLocationClient?.stop() //退出时停止定位
        mLocationClient?.unRegisterLocationListener(bdlistener)
        super.onDestroy()
    }

    /**
     * An inner class, so bindData can read mLocked and pass the activity as the Context for the
     * blur.
     */
    inner class ResumeAdapter(mContext: Context, resumeData: MutableList<Resume>) : BaseAdapter<Resume>(mContext, resumeData) {
        override fun getItemLayoutId(): Int {
            return R.layout.item_resume
        }

        override fun bindData(holder: BaseViewHolder, position: Int) {
            val item = resumeData[position]
            holder.itemView.run {
                // The status badge is hidden when jobStatus is 0 and shown for any other value.
                if (item.jobStatus == 0) {
                    this.job_status.visibility = View.GONE
                } else {
                    this.job_status.visibility = View.VISIBLE
                }
                // Only the exact male value takes this branch. Any other sex value, including
                // null, falls to the female branch and its default avatar.
                if (item.sex == "男") {
                    tv_resume_title.text = item.name + "(男)"
                    val request = Glide.with(this@ResumeAdapter.mContext)
                        .load(item.avatar)
                    // While locked, the avatar request gets a BlurTransformation and the lock
                    // overlay is shown. Otherwise the overlay is hidden and the avatar loads as it
                    // is.
                    if (mLocked) {
                        request.transform(BlurTransformation(this@QiuZhiListActivity as Context))
                        locked.visibility = View.VISIBLE
                    } else {
                        locked.visibility = View.GONE
                    }
                    // error() supplies the male default drawable when the avatar fails to load.
                    request
                        .error(ContextCompat.getDrawable(this@ResumeAdapter.mContext, R.drawable.avatar_boy_defalut))
                        .into(iv_resume_cover)
                } else {
                    tv_resume_title.text = item.name + "(女)"
                    val request = Glide.with(this@ResumeAdapter.mContext)
                        .load(item.avatar)
                    if (mLocked) {
                        request.transform(BlurTransformation(this@QiuZhiListActivity as Context))
                        locked.visibility = View.VISIBLE
                    } else {
                        locked.visibility = View.GONE
                    }
                    request
                        .error(ContextCompat.getDrawable(this@ResumeAdapter.mContext, R.drawable.avatar_girl_default))
                        .into(iv_resume_cover)
                }
                tv_resume_salary.text = item.expectedSalary
                // The station list and the expected-city list are each joined with commas after a
                // fixed label.
                tv_resume_station.text = "求职岗位：${item.stationList?.joinToString(",") { it }}"
                tv_resume_address.text = "期望城市：${item.expectedCityList?.joinToString(",") { it }}"
                // Tapping a row opens ResumeDetailActivity with the resume id passed as the "id"
                // extra.
                setOnClickListener {
                    AnkoInternals.internalStartActivity(this@ResumeAdapter.mContext, ResumeDetailActivity::class.java,
                        arrayOf("id" to item.id))
                }
            }
        }
    }
}
