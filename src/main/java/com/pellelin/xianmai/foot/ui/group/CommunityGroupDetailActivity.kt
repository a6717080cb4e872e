/*
 * Shows a community group's message feed for a chosen location by merging rows from
 * loadMessageList, paged network results and items from GoEasyConfig.subMessageChannel into the
 * shared data list behind a reverse-laid-out RecyclerView. onCreate registers the location picker,
 * builds the list in initView, loads the first page, attaches the filter handlers and fetches the
 * group list that the share actions read. The location, station and state fields are the filters
 * read by getDataFromNetWork and recSubMessage. A picked location, or a reset or confirm in a
 * filter popup, sets page to 1, clears data and calls getData again, while pull-to-refresh raises
 * page to load older rows. onResume checks the user's joined groups to decide whether to show a
 * share prompt.
 */
package com.pellelin.xianmai.foot.ui.group

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.pellelin.xianmai.GoEasyConfig
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ActivityCommunityGroupDetailBinding
import com.pellelin.xianmai.databinding.PopCommunityGroupBinding
import com.pellelin.xianmai.entity.CommunityGroupItem
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.data.MessageDao
import com.pellelin.xianmai.foot.model.MessageVoList
import com.pellelin.xianmai.foot.ui.home.MomentDetailActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.androidtools.PhoneUtils
import com.github.baseclass.view.MyPopupwindow
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CommunityGroupDetailActivity : FootBaseActivity() {

    lateinit var binding: ActivityCommunityGroupDetailBinding

    private lateinit var  mContext: Context

    /**
     * Passed to StationAdapter the first time mStationAdapter is read.
     */
    val stations = mutableListOf<String>()

    /**
     * Lazy, and it reads mContext, which is only assigned in onCreate, so reading this before then
     * throws UninitializedPropertyAccessException.
     */
    val mStationAdapter: BaseAdapter<String?> by lazy {
        StationAdapter(this, mContext, stations)
    }

    /**
     * Shares the item picked from the item popup as a WeChat mini-program card, using shareTitle,
     * shareJson and bitmap, plus the share image of the group whose name equals the current
     * location. bitmap is lateinit, so if it was never assigned, building the UMImage throws, and
     * the catch below swallows the exception, so no share starts.
     */
    private fun shareCommunityItem() {
        lifecycleScope.launch {
            // Exact name match. If groupList is still empty or nothing matches, shareImageUrl is
            // null and the string template writes it into the path as the text null.
            val communityGroupItem = groupList.find { it.name == location }
            val shareImageUrl=communityGroupItem?.shareImage
            try {
                val umMin = UMMin("http://www.qq.com").also {
                    it.userName = "YOUR_MINI_PROGRAM_ID"
                    it.title = shareTitle
                    it.setPath("/packageA/pages/crowdDetail/crowdDetail?location=${location}&shareImage=${shareImageUrl}&shareItem=${shareJson}&shareState=true")
                    val image = UMImage(this@CommunityGroupDetailActivity, bitmap).also {
                        it.compressStyle =
                            UMImage.CompressStyle.SCALE
                    }
                    it.setThumb(image)
                }
                ShareAction(this@CommunityGroupDetailActivity)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    lateinit var dao: MessageDao
    /**
     * id and releaseType choose which detail screen the item popup's llDetail opens in initView.
     */
    var id = 0
    var releaseType = ""
    /**
     * Read by recSubMessage and sent as a query filter. "全国" or null skips the location filter on
     * pushed items.
     */
    var location: String? = null
    /**
     * null or "岗位" means no station filter. stationResetClick sets it back to null.
     */
    var station: String? = null
    /**
     * Set from the chosen row in the type popup ("求职" or "招聘") and cleared to null by
     * salaryResetClick.
     */
    private var state: String? = null
    var shareJson = ""
    var shareTitle = ""
    lateinit var bitmap : Bitmap

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCommunityGroupDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext=this
        dao = MessageDao.getDateBase(applicationContext).messageDao()
        // The title and location both come from the starting intent. Without a location extra,
        // "全国" is used.
        binding.titleBar.title.text = intent.getStringExtra("title")
        location = intent.getStringExtra("location") ?: "全国"
        binding.tvSortAddress.text = location
        binding.tvSortAddress.setTextColor(Color.parseColor("#46E3BC"))
        binding.titleBar.back.setOnClickListener { finish() }
        // Must be registered here, before the activity starts, because ActivityResult launchers
        // can't be registered later. A picked address replaces location, and the list restarts
        // from page 1 with the new filter.
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                location = result.data?.getStringExtra("address") ?: "全国"
                binding.tvSortAddress.text = location
                binding.tvSortAddress.setTextColor(Color.parseColor("#46E3BC"))
                data.clear()
                page = 1
                getData()
            }
        }
        // initView installs the LinearLayoutManager that getData and recSubMessage cast to, so it
        // has to run before the first load.
        initView()
        getData()
        sort()
        // Fills groupList, which shareCommunityGroup and shareCommunityItem search by location
        // name.
        getCommunityGroupList()
    }

    /**
     * Fetches the groups the user has joined. If any joined group's name contains the current
     * location, the share prompt is hidden; otherwise it shows a prompt whose click shares that
     * location's group. For example, with location "Shanghai", a joined group named "Shanghai
     * group" hides the prompt.
     */
    private fun getGroupListData() {
        lifecycleScope.launch {
            try {
                val groupListRequest = withContext(Dispatchers.Default) {
                    fetchJoinedCommunityGroups()
                }
                groupListRequest.data?.let {
                    val hasInclude = it.communityGroupList.any { item ->
                        item.name.contains(location ?: "全国")
                    }
                    if (hasInclude) {
                        binding.shareNote.isVisible = false
                    } else {
                        binding.shareNote.isVisible = true
                        binding.shareNote.text = "转发给好友解锁加入群聊“${location}技师求职招聘群”"
                        binding.shareNote.isVisible=true
                        binding.shareNote.setOnClickListener {
                            shareCommunityGroup(location ?: "全国")
                        }
                    }
                }
            } catch (e : Exception) {
                e.printStackTrace()
            }

        }
    }


    private val groupList: MutableList<CommunityGroupItem> = mutableListOf()

    @SuppressLint("CheckResult")
    private fun getCommunityGroupList() {
        lifecycleScope.launch {
            try {
                val groupTypes = withContext(Dispatchers.IO) {
                    fetchCommunityGroupTypes()
                }
                // data!! throws when the response has no data. That is caught below and groupList
                // stays empty. Only onCreate calls this, so addAll doesn't add duplicates.
                groupList.addAll(groupTypes.data!!.flatMap { it.communityGroupList })
            } catch (e : Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * 转发按钮
     */
    @SuppressLint("CheckResult")
    private fun shareCommunityGroup(location : String,isAdd : Boolean = true) {
        // isAdd defaults to true for the share prompt and is false for the share button. Here it
        // is only passed on to ShareCommunityGroupListener.
        lifecycleScope.launch {
            try {
                // Exact equality here, while getGroupListData matches joined groups with contains.
                val communityGroupItem = groupList.find { it.name == location }
                val shareImageUrl=communityGroupItem?.shareImage
                // The thumbnail is downloaded on IO before the card is built, and an empty URL is
                // passed when no group matched.
                val shareImage = withContext(Dispatchers.IO){ loadShareBitmap(this@CommunityGroupDetailActivity, shareImageUrl.orEmpty()) }
                val umMin = UMMin("http://www.qq.com").also {
                    it.userName = "YOUR_MINI_PROGRAM_ID"
                    it.title = "${location}技师求职招聘群"
                    it.setPath("/packageA/pages/crowdDetail/crowdDetail?location=${location}&shareImage=${shareImageUrl}&shareState=true")
                    val image = UMImage(this@CommunityGroupDetailActivity, shareImage).also { it.compressStyle =
                        UMImage.CompressStyle.SCALE }
                    it.setThumb(image)
                }
                ShareAction(this@CommunityGroupDetailActivity)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .setCallback(ShareCommunityGroupListener(isAdd,this@CommunityGroupDetailActivity,communityGroupItem)).share()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


    /**
     * Sends the group name with Constants.userId. The toast runs back on the lifecycleScope's main
     * dispatcher and shows result.data, or result.message when data is null. Only code 200 opens
     * GroupListActivity.
     */
    fun insertUserJoinCommunity(groupName : String) {
        val parameterMap = mapOf("groupName" to groupName,"userId" to Constants.userId)
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    requestUserJoinCommunity(parameterMap)
                }
                Toast.makeText(this@CommunityGroupDetailActivity, result.data
                        ?: result.message, Toast.LENGTH_SHORT).show()
                if (result.code == 200) {
                    startActivity(Intent(this@CommunityGroupDetailActivity, GroupListActivity::class.java))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs on every return to the foreground, including right after onCreate, so the share prompt
     * follows the latest joined groups.
     */
    override fun onResume() {
        super.onResume()
        getGroupListData()
    }


    /**
     * Assigned in onCreate. sortAddressClick depends on it being set.
     */
    private lateinit var launcher: ActivityResultLauncher<Intent>

    private fun sort() {
        binding.llSortAddress.setOnClickListener { sortAddressClick() }
        binding.llSortStation.setOnClickListener { sortStationClick() }
        binding.llSortType.setOnClickListener { sortTypeClick() }
    }

    /****** 地区筛选 ******/
    private fun sortAddressClick() {
        val intent = Intent(this, SelectCityActivity::class.java)
        // The current label is sent as "address", and the picked value comes back in the launcher
        // callback set up in onCreate.
        intent.putExtra("address", binding.tvSortAddress.text.toString())
        launcher.launch(intent)
    }

    /****** 岗位筛选 ******/
    var selectStationParentView    : View ?   = null
    var selectStationTextView     : TextView   ? =null

    /**
     * Each click inflates a new popup and builds a new Retrofit client, then fills the popup
     * asynchronously through StationParentLoadedHandler once selectStationInfo succeeds. The popup
     * is already shown, so it is empty until that call returns.
     */
    @SuppressLint("CheckResult")
    private fun sortStationClick() {
        //设置布局内容
        val popu_station = layoutInflater.inflate(R.layout.popu_station_selected, null)
        //创建PopupWindow实例
        val stationPopupwindow = MyPopupwindow(
                this,
                popu_station,
                PhoneUtils.getScreenWidth(this),
                ScaleUtils.dip2px(this, 220F)
        )
        stationPopupwindow.showAsDropDown(binding.llSortStation)
        val retrofit = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
        val phoneManagerApi = retrofit.create(PhoneManagerApi::class.java)
        /**
         * 查询岗位信息
         */
        val selectStationInfo = phoneManagerApi.selectStationInfo()
        selectStationInfo.successHandler {
            StationParentLoadedHandler(popu_station,this)(it)
        }
        val btn_station_reset = popu_station.findViewById<View>(R.id.btn_station_reset) as TextView
        btn_station_reset.setOnClickListener { stationResetClick(stationPopupwindow) }
        val btn_station_sure = popu_station.findViewById<View>(R.id.btn_station_sure) as TextView
        btn_station_sure.setOnClickListener { stationSureClick(stationPopupwindow) }
    }



    /**
     * Clears every station selection field and the label, then reloads from page 1 with no station
     * filter.
     */
    private fun stationResetClick(popu: MyPopupwindow) {
        selectStationParentView = null
        selectStationTextView = null
        binding.tvSortStation.text = "岗位"
        station = null
        binding.tvSortStation.setTextColor(Color.parseColor("#FF333333"))
        popu.dismiss()
        page = 1
        data.clear()
        getData()
    }

    /**
     * Reloads from page 1 with whatever station is currently set. Closing the popup any other way
     * doesn't reload.
     */
    private fun stationSureClick(popu: MyPopupwindow) {
        popu.dismiss()
        page = 1
        data.clear()
        getData()
    }

    /****** 类型筛选 ******/
    private var selectTypeView: View? = null
    /**
     * The popup is rebuilt on each open with two fixed rows, each 50dp tall with a 1dp top margin,
     * and both rows share one layoutParams instance. Picking a row only changes state; the list
     * reloads on confirm or reset.
     */
    private fun sortTypeClick() {
        //设置布局内容
        val popu_salary = layoutInflater.inflate(R.layout.popu_salary_selected, null)
        //创建PopupWindow实例
        val salaryPopupwindow = MyPopupwindow(
                this,
                popu_salary,
                PhoneUtils.getScreenWidth(this),
                ScaleUtils.dip2px(this, 220F)
        )
        salaryPopupwindow.showAsDropDown(binding.llSortType)
        val ll_salary_container = popu_salary.findViewById<LinearLayout>(R.id.ll_salary_container)
        ll_salary_container.removeAllViews()
        val height = ScaleUtils.dip2px(this, 50F)
        val layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        layoutParams.topMargin = ScaleUtils.dip2px(this, 1F)
        val list = listOf("求职","招聘")
        for (type in list) {
            val view = layoutInflater.inflate(R.layout.item_dialog_category, null)
            val textView = view.findViewById<TextView>(R.id.rb_category_name)
            textView.text = type
            view.layoutParams = layoutParams
            ll_salary_container.addView(view)
            view.setOnClickListener { salaryItemClick(view) }
        }
        val btn_salary_reset = popu_salary.findViewById<View>(R.id.btn_salary_reset) as TextView
        btn_salary_reset.setOnClickListener { salaryResetClick(salaryPopupwindow) }
        val btn_salary_sure = popu_salary.findViewById<View>(R.id.btn_salary_sure) as TextView
        btn_salary_sure.setOnClickListener { salarySureClick(salaryPopupwindow) }
    }

    /**
     * The identity check makes a tap on the already selected row do nothing, so a row can't be
     * deselected here. Otherwise the previous row is dimmed and its check mark hidden, the new row
     * is highlighted, and its text becomes both the label and state.
     */
    private fun salaryItemClick(_selectTypeView: View) {
        if (selectTypeView !== _selectTypeView) {
            if (selectTypeView != null) {
                val textView = selectTypeView!!.findViewById<TextView>(R.id.rb_category_name)
                textView?.setTextColor(Color.parseColor("#333333"))
            }
            if (selectTypeView != null) {
                val imageView = selectTypeView!!.findViewById<ImageView>(R.id.iv_item_sure)
                imageView?.visibility = View.GONE
            }
            selectTypeView = _selectTypeView
            selectTypeView!!.findViewById<TextView>(R.id.rb_category_name)
                    .setTextColor(Color.parseColor("#46E3BC"))
            selectTypeView!!.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
            binding.tvSortType.text =
                    selectTypeView!!.findViewById<TextView>(R.id.rb_category_name).text
            state = binding.tvSortType.text.toString()
            binding.tvSortType.setTextColor(Color.parseColor("#46E3BC"))
        }
    }

    /**
     * Clears the type filter to null and reloads from page 1.
     */
    private fun salaryResetClick(popu: MyPopupwindow) {
        selectTypeView = null
        binding.tvSortType.text = "类型"
        state = null
        binding.tvSortType.setTextColor(Color.parseColor("#FF333333"))
        popu.dismiss()
        page = 1
        data.clear()
        getData()
    }

    private fun salarySureClick(popu: MyPopupwindow) {
        popu.dismiss()
        page = 1
        data.clear()
        getData()
    }

    /**
     * Counts pushed rows added while the newest row is off screen. The newMsg click resets it to
     * 0.
     */
    var msgCount = 0 // 新消息数，显示在提示信息后面

    /**
     * Walks every item in GoEasyConfig.subMessageChannel on each call and applies the same three
     * filters as the network query. Matching items are inserted at index 0, which the reversed
     * layout draws at the bottom as the newest row.
     */
    private suspend fun recSubMessage(){
        for (item in GoEasyConfig.subMessageChannel){

            if (location != null && location != "全国" && !item.noticeType.contains(location!!)){
                continue
            }

            if (station != null && station != "岗位" && !item.noticeInfo.station.contains(station!!)){
                continue
            }
            // A state of null or "类型" accepts every issueType. Otherwise issueType must equal it
            // exactly.
            if (state == null || state == "类型" || item.noticeInfo.issueType == state){
                data.add(0,MessageVoList(item.noticeInfo.auditDate,item.noticeInfo.avatar ?: "",
                        item.noticeInfo.city,item.noticeInfo.content ?: "","",item.noticeInfo.issueId,
                        item.noticeInfo.issueType,item.noticeInfo.issueUserId,item.noticeInfo.name
                        ?: item.noticeInfo.nickName ?: "",item.noticeInfo.nickName ?: "",item.noticeInfo.phone ?: "",
                        item.noticeInfo.realPhone ?: "",item.noticeInfo.releaseType,"", item.noticeInfo.station ))
                // When this is the only row, the list is refreshed at once.
                if (data.size == 1){
                    binding.recyclerView.models = data
                }else{
                    val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                    // Position 0 not visible means the user has scrolled up. The row is kept in
                    // data, but the adapter isn't refreshed, and the banner shows the running
                    // count instead. For example, two such items give "查看2条新消息".
                    if (layoutManager.findFirstVisibleItemPosition() != 0){
                        msgCount ++
                        binding.newMsg.text = "查看${msgCount}条新消息"
                        binding.newMsg.isVisible = true
                    }else{
                        binding.recyclerView.models = data
                    }
                }


            }
        }
    }


    private fun getData(){
        lifecycleScope.launch {
            // loadMessageList runs on IO. The branches below add its rows to data only on page 1.
            val list = withContext(Dispatchers.IO){
                loadMessageList()
            }
            // Page 1 starts from loadMessageList. Fewer than 10 rows, the page size sent to the
            // server, are topped up from the network; 10 or more are shown without a network call.
            if (page == 1) {
                if (list.isEmpty()){
                    getDataFromNetWork(page)
                }else{
                    if (list.size < 10){
                        data.addAll(list)
                        getDataFromNetWork(page)
                    }else{
                        data.addAll(list)
                        binding.recyclerView.models = data
                        binding.page.finishRefresh()
                    }
                }
            } else {
                // Past page 1, the network page is page - 1 when page 1 was the local rows alone
                // (10 or more), otherwise page itself, as page 1 fetched network page 1. For
                // example, page 3 after 10 local rows fetches page 2.
                val networkPage = if (list.size < 10) page else page - 1
                getDataFromNetWork(networkPage)
            }

            // On page 1 the list jumps to position 0, the newest row at the bottom of the reversed
            // layout.
            if (page == 1){
                val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                layoutManager.scrollToPosition(0)
            }

            // Pushed items are merged only after the page load above has finished, so they sit
            // below the loaded rows.
            recSubMessage()
        }
    }

    /**
     * Starts at 1. onRefresh increments it before loading, and getDataFromNetWork decrements it
     * when a page fails to load.
     */
    private var page = 1

    private suspend fun getDataFromNetWork(page : Int) {
        try {
            // "10" matches the threshold checked in getData. location, station and state may be
            // null when no filter is chosen; those are left out of the query.
            val params = mapOf("count" to "10",
                    "page" to page.toString(),
                    "location" to location,
                    "station" to station,
                    "state" to state)
            val usbMessageVoData = withContext(Dispatchers.IO) {
                // mapNotNull drops any filter whose value is null, so only chosen filters are
                // sent.
                fetchCommunityGroupMessage(params.mapNotNull { (k, v) -> v?.let { k to it } }.toMap())
            }
            usbMessageVoData.data?.run {
                if (messageVoList != null){
                    // Rows are reversed, then appended at higher positions, which the reversed
                    // layout draws above the rows already shown.
                    data.addAll(messageVoList.reversed())
                    binding.recyclerView.models = data
                }
                // A null or empty page reports no more data, which ends further up-fetching.
                binding.page.finish(hasMore = !messageVoList.isNullOrEmpty())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // this.page is the field, not the parameter. Rolling it back lets the next refresh
            // retry the same page, and page 1 is never lowered below 1.
            if (this.page > 1) this.page--
            binding.page.finish(false)
        }
    }


    /**
     * Shared by the loaders, the push merge and the filter resets. After each change, models is
     * set to this list again.
     */
    val data: MutableList<MessageVoList> = mutableListOf()
    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding.share.setOnClickListener {
                shareCommunityGroup(location ?: "全国",false)
        }
        binding.pub.run {
            setOnClickListener { startActivity<PubActivity>() }
        }
        // One popup is built here and shared by CommunityDetailItemBinder and
        // CommunityDetailScrollListener. llDetail opens a screen only for the three known
        // releaseType values, and any other value does nothing.
        val popBinding = PopCommunityGroupBinding.inflate(layoutInflater)
        popBinding.llDetail.setOnClickListener {
             when(releaseType){
                 "求职" -> {
                     startActivity<ResumeDetailActivity>("id" to id)
                 }
                "招聘" -> {
                    startActivity<JobDetailActivity>("id" to id)
                }
                 "动态" -> {
                     startActivity<MomentDetailActivity>("id" to id)
                 }
            }
        }
        popBinding.llZhuan.setOnClickListener {
            shareCommunityItem()
        }

        // Fixed 275 by 145 dp, with a transparent background.
        val window = PopupWindow(this).apply {
            width = com.pellelin.xianmai.foot.utils.PhoneUtils.dip2px(this@CommunityGroupDetailActivity, 275F)
            height = com.pellelin.xianmai.foot.utils.PhoneUtils.dip2px(this@CommunityGroupDetailActivity, 145F)
            contentView = popBinding.root
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }


        // reverseLayout together with stackFromEnd puts position 0 at the bottom and keeps short
        // lists anchored to the bottom.
        binding.recyclerView.linear(reverseLayout = true, stackFromEnd = true).divider {}.setup {
            addType<MessageVoList>(R.layout.item_community_detail)
            onBind(CommunityDetailItemBinder(this@CommunityGroupDetailActivity, window))
        }.models = data

        // With up-fetch enabled, the refresh gesture loads the next, older page instead of
        // reloading page 1.
        binding.page.upFetchEnabled = true
        binding.page.onRefresh{
            page ++
            getData()
        }


        // Hides the banner, resets the count and pushes the rows held back by recSubMessage to the
        // adapter, then scrolls to the newest row.
        binding.newMsg.setOnClickListener {
            binding.newMsg.isVisible = false
            msgCount = 0
            binding.recyclerView.models = data
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            layoutManager.scrollToPosition(0)
        }

        binding.recyclerView.addOnScrollListener(CommunityDetailScrollListener(window, this))
    }

}
