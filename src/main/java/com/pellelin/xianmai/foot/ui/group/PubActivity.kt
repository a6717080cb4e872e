/*
 * Lets a user publish a community post in one of two modes held in releaseType, "求职" or "招聘", and
 * each mode shows its own set of form rows. Picker dialogs fill the form's text fields: a fixed
 * city grid, a two-level station list from the server, a tag list chosen by tag key, and a region
 * wheel. The three list pickers share one bottomSheetDialog whose content is swapped on every
 * opening. On submit the fields are checked for the active mode, packed into a map nested under
 * the mode string, wrapped with Constants.userId and sent through groupIssue. In "求职" mode,
 * getMyResume fills the form from the user's saved resume.
 */
package com.pellelin.xianmai.foot.ui.group

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.ActivityPubBinding
import com.pellelin.xianmai.entity.CommunityPub
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.SoftKeyboardUtil
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.github.customview.MyFrameLayout
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Every network call here builds a new Retrofit instance with the same client, base URL, RxJava2
 * call adapter and Gson converter before it calls one PhoneManagerApi method.
 */
class PubActivity : FootBaseActivity() {

    /**
     * Assigned in onCreate before any listener is set; every handler reads form values from it and
     * writes results back to it.
     */
    internal lateinit var binding: ActivityPubBinding

    /**
     * Set to this at the start of onCreate; the lazy adapters read it on first access, which
     * happens only inside click handlers that run after onCreate.
     */
    internal lateinit var mContext: Context

    /**
     * One dialog reused by the city, station and tag pickers; setContentView replaces the previous
     * picker's view, so only one of them is up at a time.
     */
    internal lateinit var bottomSheetDialog: Dialog

    /**
     * The row currently marked in showCategoryDialog; the confirm handler sets it back to null, so
     * the next tag dialog starts with nothing marked.
     */
    private var selectCategoryView: View? = null

    /**
     * Parent row highlighted in the station dialog; it is set to the first row when the dialog is
     * built and moves to whichever parent is tapped.
     */
    internal var selectStationParentView: View? = null

    /**
     * Region wheel; init(mContext) runs in onCreate and selectArea sets its config and result
     * listener.
     */
    private val mPicker = CityPickerView()

    /**
     * Names shown in the city grid in this order, four per row.
     */
    internal val cityList = mutableListOf("河南", "广东", "江苏", "河北", "浙江", "上海", "山东", "福建", "江西", "陕西", "湖南", "四川", "湖北", "贵州", "安徽", "北京", "山西", "广西", "甘肃", "辽宁", "吉林", "重庆", "天津", "黑龙江", "云南", "内蒙古", "海南", "宁夏", "西藏", "青海", "新疆", "香港", "澳门", "台湾")
    /**
     * Views of the cities currently picked in the grid, at most three; the confirm handler joins
     * their text into tvCity. Membership is checked by view reference, not by name.
     */
    internal val selectViews = mutableListOf<TextView>()

    /**
     * Station names picked in the station dialog. Because they are stored as strings, a pick made
     * under one parent stays highlighted when the user comes back to that parent.
     */
    internal val selectStation = mutableListOf<String>()
    /**
     * Backing list of mStationAdapter; it is refilled with the tagName values of whichever parent
     * group is active.
     */
    internal val stations = mutableListOf<String>()

    /**
     * Built on the first city dialog and reused by every later one; each opening attaches it to a
     * new RecyclerView.
     */
    private val mCityAdapter by lazy {
        object : BaseAdapter<String>(mContext, cityList) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Holders are kept out of recycling because the highlight is set on the view
                // itself and selectViews stores view references, so a reused view would carry a
                // city's selected state to another city.
                holder.setIsRecyclable(false)

                holder.itemView.findViewById<TextView>(R.id.tv_city).text = cityList[position]

                // Only when selectCityTextView is non-null: the row whose text matches it gets the
                // highlight colours, and selectCityTextView is repointed at this row's view.
                if (selectCityTextView != null)
                    if (selectCityTextView?.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#46E3BC"))
                        selectCityTextView =
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                    }

                // Tapping toggles the row. A view already in selectViews gets its plain colours
                // back and is removed; otherwise it is highlighted and added. Example: with 河南, 广东
                // and 江苏 picked, tapping 河北 only shows the limit toast, while tapping 广东 first
                // frees a slot.
                holder.itemView.setOnClickListener {
                    if (selectViews.contains(holder.itemView.findViewById<TextView>(R.id.tv_city))) {
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#FF333333"))
                        selectViews.remove(holder.itemView.findViewById<TextView>(R.id.tv_city))
                    } else {
                        // The add branch is reached only while fewer than three are picked, so
                        // selectViews never holds more than three views.
                        if (selectViews.size == 3) {
                            Toast.makeText(
                                this@PubActivity,
                                "期望城市最多可选择3个",
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                                .setBackgroundColor(Color.parseColor("#3346e3bc"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                                .setTextColor(Color.parseColor("#46E3BC"))
                            selectViews.add(holder.itemView.findViewById<TextView>(R.id.tv_city))
                        }
                    }
                }
            }
        }
    }

    internal var selectCityTextView: TextView? = null
    /**
     * Shared by every station dialog; a parent-row tap changes stations and calls
     * notifyDataSetChanged on this adapter.
     */
    internal val mStationAdapter by lazy {
        object : BaseAdapter<String>(mContext, stations) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                holder.setIsRecyclable(false)

                holder.itemView.findViewById<TextView>(R.id.tv_city).text = stations[position]

                // A row is highlighted when its name is in selectStation, so earlier picks show
                // again after switching parents.
                if (selectStation.contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                        .setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                        .setTextColor(Color.parseColor("#46E3BC"))
                }

                // Toggles by name with no upper limit, unlike the three-city cap.
                holder.itemView.setOnClickListener {
                    if (selectStation.contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#F7F7F7"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#FF333333"))
                        selectStation.remove(
                            holder.itemView.findViewById<TextView>(
                                R.id.tv_city
                            ).text.toString()
                        )
                    } else {
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#46E3BC"))
                        selectStation.add(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())
                    }
                }
            }
        }
    }

    /**
     * Holds "求职" or "招聘". It chooses which checks run on submit and becomes the outer key of the
     * payload. The default matches the "求职" layout set up in onCreate.
     */
    private var releaseType = "求职"

    /**
     * Empty until one of the two sex buttons is checked; while it is empty, "求职" submit stops at
     * the first check.
     */
    private var sex = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext has to be set before mPicker.init and the Dialog constructor, both of which
        // receive it.
        mContext = this
        mPicker.init(mContext)

        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        binding = ActivityPubBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        binding.titleBar.title.text = "发布类型"

        // The first screen is the "求职" form, so the area and content rows start hidden.
        binding.llSelectArea.visibility = View.GONE
        binding.content.visibility = View.GONE
        // Switching to "求职" asks for the resume again so the fields refill; unlike the "招聘" switch
        // it does not clear phone or station first.
        binding.qiuzhi.setOnClickListener {
            getMyResume()
            releaseType = "求职"

            binding.qiuzhi.setSolidColor(Color.parseColor("#5C46E2BD"))
            binding.zhaopin.setSolidColor(Color.parseColor("#FFFAFAFA"))
            binding.qiuzhi.complete()
            binding.zhaopin.complete()
            binding.llSelectArea.visibility = View.GONE
            binding.content.visibility = View.GONE
            binding.llSelectSalary.visibility = View.VISIBLE
            binding.llSelectSex.visibility = View.VISIBLE
            binding.llSelectCity.visibility = View.VISIBLE
        }
        // Switching to "招聘" clears phone and station and resets the button label that getMyResume
        // may have changed to "更新简历信息".
        binding.zhaopin.setOnClickListener {
            releaseType = "招聘"

            binding.zhaopin.setSolidColor(Color.parseColor("#5C46E2BD"))
            binding.qiuzhi.setSolidColor(Color.parseColor("#FFFAFAFA"))
            binding.qiuzhi.complete()
            binding.zhaopin.complete()
            binding.llSelectArea.visibility = View.VISIBLE
            binding.content.visibility = View.VISIBLE
            binding.llSelectSalary.visibility = View.GONE
            binding.llSelectSex.visibility = View.GONE
            binding.llSelectCity.visibility = View.GONE
            binding.pub.text = "发布"
            binding.etPhone.text.clear()
            binding.tvStation.text = ""
        }

        // The two listeners keep the buttons exclusive: checking one sets sex and unchecks the
        // other. Unchecking never clears sex, so it keeps the last checked value.
        binding.sexNan.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sex = "男"
                binding.sexNv.isChecked = false
            }
        }

        binding.sexNv.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                sex = "女"
                binding.sexNan.isChecked = false
            }
        }

        // Checks run in order and the first empty field shows its toast and stops the click. Sex,
        // city and salary are checked only for "求职"; area and content only for "招聘".
        binding.pub.setOnClickListener {
            if (releaseType == "求职") {
                if (sex.isEmpty()) {
                    Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding.tvCity.text.isEmpty()) {
                    Toast.makeText(this, "请选择期望地区", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding.tvSalary.text.isEmpty()) {
                    Toast.makeText(this, "请选择期望薪资", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            } else {
                if (binding.tvArea.text.isEmpty()) {
                    Toast.makeText(this, "请选择所在区域", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                if (binding.content.text.isEmpty()) {
                    Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
            }
            // Station and phone are required in both modes.
            if (binding.tvStation.text.isEmpty()) {
                Toast.makeText(this, "请选择招聘岗位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.etPhone.text.isEmpty()) {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val userId = Constants.userId
            // Key names differ by mode. For example, "求职" sends chooseStation and phone, while
            // "招聘" sends issueStation and contactPhone and repeats the mode in issueType.
            val detail: Map<String, String> = if (releaseType == "求职") {
                mapOf(
                    "chooseStation" to binding.tvStation.text.toString(),
                    "expectedSalary" to binding.tvSalary.text.toString(),
                    "expectedCity" to binding.tvCity.text.toString(),
                    "phone" to binding.etPhone.text.toString(),
                    "sex" to sex
                )
            } else {
                mapOf(
                    "issueType" to "招聘",
                    "issueStation" to binding.tvStation.text.toString(),
                    "contactPhone" to binding.etPhone.text.toString(),
                    "position" to binding.tvArea.text.toString(),
                    "content" to binding.content.text.toString()
                )
            }

            // The detail map is nested under the mode. Example: {"求职": {"chooseStation": "...",
            // "expectedSalary": "...", ...}}.
            val param = mapOf(releaseType to detail)

            val pub = CommunityPub(userId, param)

            // groupIssue runs on Dispatchers.IO, and the code after withContext resumes on
            // lifecycleScope's main dispatcher, so the Toast and finish run on the UI thread.
            lifecycleScope.launch {
                try {
                    val result = withContext(Dispatchers.IO) {
                        Retrofit.Builder()
                            .client(OkHttpManager.instance)
                            .baseUrl("http://api.jobboard.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PhoneManagerApi::class.java)
                            .groupIssue(pub)
                    }
                    // Code 200 closes the screen. Any other code shows the server's message and
                    // keeps the form. A thrown exception shows a generic failure toast.
                    if (result.code == 200) {
                        Toast.makeText(this@PubActivity, "发布成功", Toast.LENGTH_SHORT).show()
                        finish()
                    } else {
                        Toast.makeText(this@PubActivity, result.message, Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    Toast.makeText(this@PubActivity, "发布失败，请稍后重试", Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Registers the picker click handlers, and getMyResume fills the form because the screen
        // opens in "求職" mode.
        selectCity()
        selectStation()
        selectSalary()
        getMyResume()
        selectArea()
    }


    /**
     * Fetches the saved resume. When data is non-null, it writes city, salary, station and phone
     * into the form and checks one sex button: sexNan when the sex value in scope equals "男",
     * sexNv otherwise. Checking a button fires the listeners above, which update the activity's
     * sex field.
     */
    private fun getMyResume() {
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.jobboard.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .queryMyResume()
            .successHandler {
                it.data?.apply {
                    // A returned resume relabels the submit button; the "招聘" switch sets the label
                    // back to "发布".
                    binding.pub.text = "更新简历信息"
                    binding.tvCity.text = expectedCity
                    binding.tvSalary.text = expectedSalary
                    binding.tvStation.text = chooseStation
                    binding.etPhone.setText(realPhone ?: "")
                    if (sex == "男") {
                        binding.sexNan.isChecked = true
                    } else {
                        binding.sexNv.isChecked = true
                    }
                }
            }
    }

    /**
     * 期望城市
     */
    @SuppressLint("SetTextI18n")
    private fun selectCity() {
        binding.llSelectCity.setOnClickListener {
            // The selection starts empty on every opening, so confirming replaces tvCity rather
            // than adding to it.
            selectViews.clear()
            val dialog =
                layoutInflater.inflate(R.layout.dialog_pub_category, null, false).apply {
                    findViewById<TextView>(R.id.tvTitle).text = "期望城市"
                    // A new RecyclerView with a 4-column grid is built on each opening, but it is
                    // bound to the same mCityAdapter.
                    val content = RecyclerView(mContext)
                    content.layoutManager = GridLayoutManager(mContext, 4)
                    content.adapter = mCityAdapter
                    findViewById<LinearLayout>(R.id.llCategory).apply {
                        removeAllViews()
                        addView(content)
                    }
                }
            bottomSheetDialog.setContentView(dialog)
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val bottomSheet = bottomSheetDialog.window!!
            val lp = bottomSheet.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // The sheet spans the full width and 60% of the screen height. Example: on a 2000 px
            // screen, lp.height = 1200.
            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            // The attributes are written back after show(), and the window uses the width and
            // height set on lp.
            bottomSheet.attributes = lp
            dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            dialog.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // Picked city names are joined with commas, e.g. "河南,广东"; confirming with none
                // picked leaves tvCity empty.
                binding.tvCity.text = selectViews.joinToString(",") { it.text }
                selectViews.clear()
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * 招聘岗位
     */
    @SuppressLint("SetTextI18n")
    private fun selectStation() {
        // Each tap fetches the station tree again, and the dialog is built and shown only inside
        // the success callback.
        binding.llSelectStation.setOnClickListener {
            Retrofit.Builder()
                .client(OkHttpManager.instance)
                .baseUrl("http://api.jobboard.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .selectStationInfo()
                .successHandler { result ->
                    val dialog =
                        layoutInflater.inflate(R.layout.dialog_pub_zhaoping_station, null, false)
                            .apply dialogView@{
                                findViewById<TextView>(R.id.title).text = "招聘岗位"
                                val layoutParent =
                                    findViewById<LinearLayout>(R.id.ll_station_parent)
                                layoutParent.removeAllViews()
                                val params: ViewGroup.LayoutParams =
                                    ViewGroup.LayoutParams(
                                        ViewGroup.LayoutParams.MATCH_PARENT,
                                        ScaleUtils.dip2px(mContext, 60f)
                                    )
                                // data["map"] maps each parent name to a list of item maps, and
                                // each item's "tagName" is a station name. The map's key order
                                // gives the order of the parent rows.
                                result.data?.apply {
                                    this["map"]?.run {
                                        keys.forEachIndexed { index, parent ->
                                            (layoutInflater.inflate(
                                                R.layout.item_station_parent,
                                                null
                                            ) as View).apply {
                                                layoutParams = params
                                                findViewById<TextView>(R.id.tv_parent_name).text =
                                                    parent
                                                // The first parent row starts highlighted, and its
                                                // items are loaded into stations so the grid is
                                                // filled before any tap.
                                                if (index == 0) {
                                                    selectStationParentView = this
                                                    findViewById<TextView>(R.id.tv_parent_name).setTextColor(
                                                        Color.parseColor("#46E3BC")
                                                    )
                                                    findViewById<MyFrameLayout>(R.id.view_selected).visibility =
                                                        View.VISIBLE
                                                    // values.take(1) picks the list for the first key,
                                                    // matching index 0 in keys.
                                                    result.data?.get("map")?.run {
                                                        values.take(1).forEach { item ->
                                                            stations.clear()
                                                            stations.addAll(item.map { value ->
                                                                value["tagName"].toString()
                                                            })
                                                        }
                                                    }
                                                } else {
                                                    findViewById<TextView>(R.id.tv_parent_name).setTextColor(
                                                        Color.parseColor("#333333")
                                                    )
                                                    findViewById<MyFrameLayout>(R.id.view_selected).visibility =
                                                        View.GONE
                                                }
                                                // This runs once per parent row and sets the same
                                                // child RecyclerView each time; every pass assigns a
                                                // 2-column grid and mStationAdapter.
                                                this@dialogView.findViewById<RecyclerView>(R.id.recycler_view_child)
                                                    .apply {
                                                        layoutManager =
                                                            GridLayoutManager(mContext, 2)
                                                        adapter = mStationAdapter
                                                    }
                                                // Tapping a parent looks up its list by the row's
                                                // own text and refills stations. If the name is
                                                // missing or its list is empty, stations stays
                                                // cleared. The highlight then moves to this row.
                                                findViewById<TextView>(R.id.tv_parent_name).setOnClickListener {
                                                    stations.clear()
                                                    result.data?.get("map")
                                                        ?.get(findViewById<TextView>(R.id.tv_parent_name).text.toString())
                                                        ?.map { value -> value["tagName"].toString() }
                                                        ?.run {
                                                            if (this.isNotEmpty()) {
                                                                stations.addAll(this)
                                                            }
                                                        }
                                                    mStationAdapter.notifyDataSetChanged()
                                                    // this@apply is the parent row view; the previous
                                                    // row is unmarked only when a different row is
                                                    // tapped.
                                                    if (selectStationParentView != this@apply) {
                                                        selectStationParentView?.findViewById<TextView>(
                                                            R.id.tv_parent_name
                                                        )
                                                            ?.setTextColor(
                                                                Color.parseColor(
                                                                    "#333333"
                                                                )
                                                            )
                                                        selectStationParentView?.findViewById<MyFrameLayout>(
                                                            R.id.view_selected
                                                        )?.visibility = View.GONE
                                                        selectStationParentView =
                                                            this@apply
                                                    }
                                                    findViewById<TextView>(R.id.tv_parent_name).setTextColor(
                                                        Color.parseColor("#46E3BC")
                                                    )
                                                    findViewById<MyFrameLayout>(R.id.view_selected).visibility =
                                                        View.VISIBLE
                                                }
                                            }.run(layoutParent::addView)
                                        }
                                    }
                                }
                            }
                    bottomSheetDialog.setContentView(dialog)
                    bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                    val bottomSheet = bottomSheetDialog.window!!
                    val lp = bottomSheet.attributes
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                    bottomSheetDialog.show()
                    bottomSheet.attributes = lp
                    dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                        bottomSheetDialog.dismiss()
                    }
                    dialog.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                        // Picked names are joined with commas into tvStation, and selectStation is
                        // cleared so the next opening starts with nothing picked.
                        binding.tvStation.text = selectStation.joinToString(",") { it }
                        selectStation.clear()
                        bottomSheetDialog.dismiss()
                    }
                }
        }
    }

    /**
     * 期望薪资
     */
    @SuppressLint("SetTextI18n")
    private fun selectSalary() {
        // The salary options are the server tags stored under the key "薪资范围".
        binding.llSelectSalary.setOnClickListener {
            showCategoryDialog("薪资范围", binding.tvSalary)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun selectArea() {
        // The wheel uses CityConfig's default settings.
        val cityConfig =
            CityConfig.Builder().build()
        mPicker.setConfig(cityConfig)
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean?,
                city: CityBean?,
                district: DistrictBean?
            ) {
                // Province, city and district names are concatenated with no separator.
                binding.tvArea.text = "${province?.name}${city?.name}${district?.name}"
            }

            override fun onCancel() {
            }

        })
        binding.llSelectArea.setOnClickListener {
            // The keyboard is hidden before the wheel opens so it does not sit over the picker.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            mPicker.showCityPicker()
        }
    }

    /**
     * 按标签加载选项，在底部弹窗中单选后写入 textView
     */
    private fun showCategoryDialog(title: String, textView: TextView) {
        // Request body for selectTagDateInfo: tagKey carries the dialog title and type is fixed to
        // "0".
        val map = mutableMapOf<String, String>()
        map["tagKey"] = title
        map["type"] = "0"
        Retrofit.Builder()
            .client(OkHttpManager.instance)
            .baseUrl("http://api.jobboard.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .selectTagDateInfo(map)
            .successHandler {
                val dialog = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
                    .apply dialogView@{
                        findViewById<TextView>(R.id.tvTitle).text = title
                        findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
                        val params: ViewGroup.MarginLayoutParams =
                            ViewGroup.MarginLayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ScaleUtils.dip2px(mContext, 50f)
                            )
                        params.topMargin = ScaleUtils.dip2px(mContext, 1f)
                        // One row per returned item, labelled with its tagName. Every row shares
                        // one params object: 50 dp high with a 1 dp top margin.
                        it.data?.forEach { item ->
                            layoutInflater.inflate(
                                R.layout.item_dialog_category,
                                null
                            )?.apply {
                                findViewById<TextView>(R.id.rb_category_name).text =
                                    item["tagName"]
                                layoutParams = params
                                this@dialogView.findViewById<LinearLayout>(R.id.llCategory).addView(this)
                                // Single choice: tapping a different row unmarks the previous one
                                // and marks this one. Tapping the row that is already marked does
                                // nothing, so a choice can only be replaced, not removed.
                                setOnClickListener {
                                    if (selectCategoryView != this) {
                                        selectCategoryView?.findViewById<TextView>(
                                            R.id.rb_category_name
                                        )
                                            ?.setTextColor(Color.parseColor("#333333"))
                                        selectCategoryView?.findViewById<ImageView>(
                                            R.id.iv_item_sure
                                        )?.visibility = View.GONE
                                        selectCategoryView = this
                                        findViewById<TextView>(R.id.rb_category_name).setTextColor(
                                            Color.parseColor("#46E3BC")
                                        )
                                        findViewById<ImageView>(R.id.iv_item_sure).visibility =
                                            View.VISIBLE
                                    }
                                }
                            }
                        }
                    }
                bottomSheetDialog.setContentView(dialog)
                bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                val bottomSheet = bottomSheetDialog.window!!
                val lp = bottomSheet.attributes
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                bottomSheetDialog.show()
                bottomSheet.attributes = lp
                dialog.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                // Writes the marked row's text, or "" when nothing is marked, so confirming with
                // no choice clears the field. selectCategoryView is then reset.
                dialog.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                    textView.text =
                        selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.text ?: ""
                    selectCategoryView = null
                    bottomSheetDialog.dismiss()
                }
            }
    }

}
