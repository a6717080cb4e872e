/*
 * Shows a paged list of user business cards under the viewer's own card, filtered by location,
 * career and a typed name. getData sends the page number and the three filters to
 * queryUserPerfectCardList on the IO dispatcher, and bindData fills the header and appends the
 * returned cards to the shared data list. The page widget's refresh sets page to 1 and clears data
 * before fetching, while load-more raises page first. Each filter control (city picker, career
 * dialog, Enter in the search box) sets its field and then calls refresh, so the field must be set
 * first. The career dialog reads job.json from assets and shares stations and
 * selectStationTextView with mStationAdapter.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.databinding.FragmentBusinessCardBinding
import com.pellelin.xianmai.databinding.ItemUserCardBinding
import com.pellelin.xianmai.entity.Card
import com.pellelin.xianmai.entity.MyselfCard
import com.pellelin.xianmai.entity.UserPerfectCardVo
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.divider
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.github.customview.MyFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import kotlin.io.readBytes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

//知识分享->名片Fragment
class BusinessCardFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView; binding throws outside that span, so the
     * failure path in getData reads _binding instead.
     */
    private var _binding: FragmentBusinessCardBinding? = null
    private val binding get() = _binding!!
    /**
     * Created once in onCreate and reused each time the career dialog opens; its content view is
     * replaced on every showing.
     */
    private lateinit var bottomSheetDialog: Dialog
    /**
     * The career TextView highlighted in the dialog, or null when none is chosen; its text becomes
     * career when the user confirms.
     */
    var selectStationTextView: TextView? = null

    /**
     * Filters sent with every request; a null value is sent as an empty string.
     */
    private var location: String? = null
    private var career: String? = null
    private var searchName: String? = null

    /**
     * The category row that is highlighted now, kept so its colors can be reset when another row
     * is tapped.
     */
    private var selectStationParentView: View? = null

    /**
     * Own card taken from the first page's response and reused for the header while later pages
     * load.
     */
    private var myselfCard: MyselfCard? = null

    /**
     * Lazy, so mContext from onCreate is ready at first use. It reads stations directly, so
     * stations must be refilled before notifyDataSetChanged.
     */
    private val mStationAdapter: BaseAdapter<String> by lazy {
        object : BaseAdapter<String>(mContext, stations) {
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Recycling is off, so each row keeps its own TextView and a stored selection
                // reference stays tied to one row.
                holder.setIsRecyclable(false)
                holder.itemView.findViewById<TextView>(R.id.tv_city).text = stations[position]
                // On bind, the highlight is restored by matching text rather than position: a row
                // whose text equals the selected view's text is colored and becomes the selection.
                if (selectStationTextView?.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                        .setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.findViewById<TextView>(R.id.tv_city)
                        .setTextColor(Color.parseColor("#46E3BC"))
                    selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
                }
                // Single selection toggle: the first tap selects, tapping the selected row clears
                // it, and tapping another row moves the highlight after restoring the old view's
                // colors.
                holder.itemView.setOnClickListener {
                    if (selectStationTextView == null) {
                        selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city)
                            .setTextColor(Color.parseColor("#46E3BC"))
                    } else {
                        if (selectStationTextView == holder.itemView.findViewById<TextView>(R.id.tv_city)) {
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                                .setBackgroundColor(Color.parseColor("#F7F7F7"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                                .setTextColor(Color.parseColor("#FF333333"))
                            selectStationTextView = null
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                                .setBackgroundColor(Color.parseColor("#3346e3bc"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city)
                                .setTextColor(Color.parseColor("#46E3BC"))
                            selectStationTextView?.setBackgroundColor(Color.parseColor("#F7F7F7"))
                            selectStationTextView?.setTextColor(Color.parseColor("#FF333333"))
                            selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
                        }

                    }
                }
            }

        }
    }

    /**
     * 1-based page sent to the server; refresh resets it to 1, load-more increments it, and a
     * failed request steps it back.
     */
    private var page = 1

    /**
     * Cards gathered across pages; the recycler's models are set to this same list.
     */
    private val data: MutableList<Card> = mutableListOf()

    private lateinit var mContext: Context


    private val mPicker = CityPickerView()


    /**
     * Career names of the category chosen in the dialog; these are the rows of mStationAdapter.
     */
    val stations = mutableListOf<String>() //职位列表

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Context and dialog are created here, before onViewCreated and the dialog code use them.
        mContext = requireContext()
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentBusinessCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler and its refresh/load-more handlers are set up before the first fetch, so
        // the first response has a list to bind into.
        initView()
        initCityPicker()
        getData()
        searchData()
    }

    //搜索数据
    private fun searchData() {
        binding.tvSearchAddress.setOnClickListener {
            mPicker.showCityPicker()
        }

        binding.tvSearchJob.setOnClickListener {
            showSelectProfession()
        }

        // Enter stores the typed text as searchName and reloads from page 1; returning false
        // leaves the key event unconsumed.
        binding.etSearchJob.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                searchName = binding.etSearchJob.text.toString()
                binding.page.refresh()
            }
            false
        }
    }

    //初始化View
    private fun initView() {
        // Vertical list with 10-unit dividers; models is bound to data at the end of setup.
        binding.recyclerView.linear().divider {
            setDivider(10, true)
            orientation = DividerOrientation.VERTICAL
        }.setup {
            addType<Card>(R.layout.item_user_card)
            onBind {
                val item = getModel<Card>()
                val binding = ItemUserCardBinding.bind(itemView)
                // Missing fields fall back to fixed display texts, and a missing avatar is passed
                // as an empty string.
                loadImage(itemView.context, item.avatar ?: "", binding.ivAvatar)
                binding.tvName.text = item.nickName ?: "闲买用户"
                binding.tvCity.text = item.locationAddress ?: "未知"
                binding.tvJob.text = item.career ?: "自由职业"
                // jobPosition is comma-separated, and at most its first three parts fill the three
                // tags. Example: "a,b" splits to size 2, showing two tags and hiding the third;
                // "a,b,c,d" goes to else and shows only a, b and c.
                val jobs = item.jobPosition
                if (jobs.isNullOrEmpty()) {
                    binding.tvJobOne.isVisible = false
                    binding.tvJobSecond.isVisible = false
                    binding.tvJobThird.isVisible = false
                } else {
                    val listRecommend = jobs.split(",")
                    when (listRecommend.size) {
                        1 -> {
                            binding.tvJobOne.isVisible = true
                            binding.tvJobSecond.isVisible = false
                            binding.tvJobThird.isVisible = false
                            binding.tvJobOne.setText(listRecommend[0])
                        }
                        2 -> {

                            binding.tvJobOne.isVisible = true
                            binding.tvJobSecond.isVisible = true
                            binding.tvJobThird.isVisible = false
                            binding.tvJobOne.setText(listRecommend[0])
                            binding.tvJobSecond.setText(listRecommend[1])
                        }
                        else -> {
                            binding.tvJobOne.isVisible = true
                            binding.tvJobSecond.isVisible = true
                            binding.tvJobThird.isVisible = true
                            binding.tvJobOne.setText(listRecommend[0])
                            binding.tvJobSecond.setText(listRecommend[1])
                            binding.tvJobThird.setText(listRecommend[2])
                        }
                    }
                }
                // Opens the detail screen with the card's userId under the "id" key.
                itemView.setOnClickListener {
                    startActivity(
                        Intent(
                            requireContext(),
                            BusinessCardDetailActivity::class.java
                        ).also {
                            it.putExtra("id", item.userId)
                        }
                    )
                }
            }
        }.models = data

        // Load-more asks for the next page; bindData appends it to data.
        binding.page.onLoadMore {
            page++
            getData()
        }

        // Refresh starts again at page 1 and clears data first, because bindData always appends.
        binding.page.onRefresh {
            page = 1
            data.clear()
            getData()
        }
    }


    private fun getData() {
        // Query map: a fixed count of 10 per page, the page as text, and empty strings for unset
        // filters.
        val map = mapOf(
            "count" to "10",
            "page" to "$page",
            "location" to (location ?: ""),
            "career" to (career ?: ""),
            "searchName" to (searchName ?: "")
        )
        // Runs in the view's owner lifecycle scope; the network call is moved to IO, and the
        // result is bound back on the main thread.
        lifecycleScope.launch {

            try {
                val vo = withContext(Dispatchers.IO) {
                    val apiManagerService = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.cardservice.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    apiManagerService.queryUserPerfectCardList(map).data
                }

                // Only a non-null data body is bound.
                vo?.let {
                    // The header card is replaced only on page 1; later pages reuse the stored
                    // one.
                    if (page == 1) {
                        myselfCard = it.myselfCard
                    }
                    bindData(myselfCard, it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Stepping page back makes the next load-more ask for the same page again;
                // finish(false) ends the loading state as failed.
                if (page > 1) page--
                _binding?.page?.finish(false)
            }
        }

    }

    private fun bindData(myselfCard: MyselfCard?, vo: UserPerfectCardVo) {
        // The header is filled only when an own card is present.
        myselfCard?.let {
            loadImage(
                requireContext(),
                it.avatar ?: "",
                binding.ivAvatar
            )
            binding.tvName.text = it.nickName
            binding.tvCity.text = it.locationAddress ?: "未知"
            binding.tvJob.text = it.career ?: "自由职业"
            // A blank WeChat ID or phone number shows a prompt text instead. Tapping these views
            // or the improve-info view opens ImproveDataActivity.
            binding.tvWx.text = if (it.weChatSignal.isNullOrBlank()) {
                "填写微信号"
            } else {
                it.weChatSignal
            }
            binding.tvPhone.text = if (it.phone.isNullOrBlank()) {
                "填写手机号"
            } else {
                it.phone
            }
            binding.tvImproveInfo.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        ImproveDataActivity::class.java
                    )
                )
            }
            binding.tvWx.setOnClickListener {
                startActivity(
                    Intent(
                        requireContext(),
                        ImproveDataActivity::class.java
                    )
                )
            }
            binding.tvPhone.setOnClickListener {
                startActivity(Intent(requireContext(), ImproveDataActivity::class.java))
            }
        }
        // Appends instead of replacing; refresh has already cleared the list for page 1.
        data.addAll(vo.cardList)
        // The empty layout shows only when the first page has no cards; an empty later page keeps
        // the list shown.
        if (page == 1 && vo.cardList.isEmpty()) {
            binding.emptyLayout.isVisible = true
            binding.recyclerView.isVisible = false
        } else {
            binding.emptyLayout.isVisible = false
            binding.recyclerView.isVisible = true
        }
        // Only an empty page stops load-more; any non-empty page allows another, even when it
        // holds fewer than 10 cards.
        binding.page.finish(hasMore = vo.cardList.isNotEmpty())

        // Setting models again gives the adapter the grown list.
        binding.recyclerView.models = data

    }

    private fun initCityPicker() {
        mPicker.init(requireContext())
        // Province and city wheels only, with the cancel button labeled as reset.
        val cityConfig: CityConfig = CityConfig.Builder().run {
            setCityWheelType(CityConfig.WheelType.PRO_CITY)
            confirTextColor("#46E3BC")
            province("北京")
            titleBackgroundColor("#F7F7F7")
            districtCyclic(false)
            cancelText("重置")
            build()
        }
        mPicker.setConfig(cityConfig)
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(
                province: ProvinceBean,
                city: CityBean,
                district: DistrictBean
            ) {
                // The location filter joins the province name and the city name; the district is
                // not used.
                location = province.name + city.name
                binding.page.refresh()
            }

            // Cancel acts as reset: it clears the location filter and reloads.
            override fun onCancel() {
                location = null
                binding.page.refresh()
            }
        })

    }

    /**
     *显示职业选择的底部Dialog
     *
     *
     */
    private fun showSelectProfession() {
        // job.json is read in full as UTF-8 each time the dialog opens.
        val reader = resources.assets.open("job.json").use { it.readBytes() }.toString(Charsets.UTF_8)
        // Expected shape: data holds a "map" key that maps each category name to a list of
        // entries, and each entry has a "tagName".
        val type =
            object :
                TypeToken<PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>>() {}.type
        val apiResponse =
            Gson().fromJson<PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>>(
                reader,
                type
            )
        val dialogView: View =
            layoutInflater.inflate(R.layout.dialog_pub_zhaoping_station, null, false)
        dialogView.findViewById<TextView>(R.id.title).text = "职业"
        dialogView.findViewById<TextView>(R.id.tvCancel).text = "重置"
        val llStationParent = dialogView.findViewById<LinearLayout>(R.id.ll_station_parent)
        val recyclerViewChild = dialogView.findViewById<RecyclerView>(R.id.recycler_view_child)
        // Removes the category rows left from the previous showing.
        llStationParent.removeAllViews()

        // Each category row is 60dp high.
        val height = ScaleUtils.dip2px(mContext, 60f)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            height
        )
        // One row per category key, in map order; the first row starts highlighted and its careers
        // fill stations.
        apiResponse.data?.get("map")?.keys?.forEachIndexed { index, s ->
            val stationParentLayout =
                layoutInflater.inflate(R.layout.item_station_parent, null)
            stationParentLayout.layoutParams = params
            stationParentLayout.findViewById<TextView>(R.id.tv_parent_name).text = s
            if (index == 0) {
                selectStationParentView = stationParentLayout
                stationParentLayout.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#46E3BC"))
                stationParentLayout.findViewById<MyFrameLayout>(R.id.view_selected).isVisible = true
                // take(1) takes the first category's list, which matches the index-0 row.
                apiResponse.data?.get("map")?.values?.take(1)?.forEach { value ->
                    stations.clear()
                    stations.addAll(value.map { item ->
                        item["tagName"].toString()
                    })
                }
            } else {
                stationParentLayout.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#333333"))
                stationParentLayout.findViewById<MyFrameLayout>(R.id.view_selected).isVisible = false
            }
            // Careers appear in a two-column grid backed by the shared adapter.
            recyclerViewChild.layoutManager = GridLayoutManager(mContext, 2)
            dialogView.findViewById<RecyclerView>(R.id.recycler_view_child)
                .adapter = mStationAdapter
            // A tap looks up the category by the row's shown name and reloads stations; an unknown
            // name or empty list leaves stations empty. The highlight then moves from the previous
            // row.
            stationParentLayout.findViewById<TextView>(R.id.tv_parent_name).setOnClickListener {
                stations.clear()
                val tagNames = apiResponse.data?.get("map")?.get(
                    stationParentLayout.findViewById<TextView>(R.id.tv_parent_name).text.toString()
                )?.map {
                    it["tagName"].toString()
                }
                if (!tagNames.isNullOrEmpty()) {
                    stations.addAll(tagNames)
                }
                mStationAdapter.notifyDataSetChanged()
                if (selectStationParentView != stationParentLayout) {
                    selectStationParentView?.findViewById<TextView>(R.id.tv_parent_name)
                        ?.setTextColor(Color.parseColor("#333333"))
                    selectStationParentView?.findViewById<MyFrameLayout>(R.id.view_selected)
                        ?.isVisible = false
                    selectStationParentView = stationParentLayout
                }
                stationParentLayout.findViewById<TextView>(R.id.tv_parent_name)
                    .setTextColor(Color.parseColor("#46E3BC"))
                stationParentLayout.findViewById<MyFrameLayout>(R.id.view_selected).isVisible = true
            }
            llStationParent.addView(stationParentLayout)
        }
        bottomSheetDialog.setContentView(dialogView)
        // The dialog sits at the bottom, full width and 60% of screen height; for example, a
        // 2000px screen gives 1200px. The attributes are applied after show().
        bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
        val lp = bottomSheetDialog.window!!.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
        bottomSheetDialog.show()
        bottomSheetDialog.window!!.attributes = lp
        // Reset clears the career filter, reloads and closes the dialog.
        dialogView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            career = null
            binding.page.refresh()
            bottomSheetDialog.dismiss()
        }
        // Confirm takes the highlighted career, or null if none is chosen, which drops the filter.
        // It then reloads and clears the selection for the next opening.
        dialogView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            career = selectStationTextView?.text?.toString()
            binding.page.refresh()
            selectStationTextView = null
            bottomSheetDialog.dismiss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }
}
