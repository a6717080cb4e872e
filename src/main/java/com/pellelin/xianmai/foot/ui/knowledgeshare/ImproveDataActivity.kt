/*
 * Shows a profile-completion form. On creation it fetches the current user's card from the server
 * and fills the fields. The user can pick a city from a province/city wheel, a career from a
 * two-level list read from a bundled JSON asset, up to three job positions from a second asset,
 * and a new avatar that is chosen from the gallery and uploaded. Both list pickers reuse one
 * bottom dialog, and each picker records its selection as references to the on-screen TextViews.
 * Submit sends every field as a map, and a verification code can first be requested for the typed
 * phone number.
 */
package com.pellelin.xianmai.foot.ui.knowledgeshare

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.AliYunOSSCommon
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.databinding.ActivityImproveDataBinding
import com.pellelin.xianmai.entity.UserPerfectCard
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import com.github.customview.MyFrameLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lljjcoder.Interface.OnCityItemClickListener
import com.lljjcoder.bean.CityBean
import com.lljjcoder.bean.DistrictBean
import com.lljjcoder.bean.ProvinceBean
import com.lljjcoder.citywheel.CityConfig
import com.lljjcoder.style.citypickerview.CityPickerView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ImproveDataActivity : FootBaseActivity() {

    lateinit var binding: ActivityImproveDataBinding

    private lateinit var mContext:Context
    /**
     * Created once in onCreate and shared by the career and job pickers; each show function
     * replaces its content view before showing it.
     */
    private lateinit var bottomSheetDialog:Dialog

    /**
     * The first-level category row that is currently highlighted in the career dialog; each time
     * the dialog is built it is reset to the first row.
     */
    private var selectStationParentView: View? = null
    /**
     * The career TextView that is currently highlighted, or null when nothing is chosen.
     * Confirming copies its text into the form and resets it to null.
     */
    var selectStationTextView: TextView? = null
    /**
     * Second-level names for the chosen career category. The list is cleared and refilled in
     * place, so mStationAdapter always reads the current contents.
     */
    val stations = ArrayList<String>()
    /**
     * Lazily built on first use, which happens inside a dialog, so mContext has already been
     * assigned in onCreate by then.
     */
    private val mStationAdapter by lazy {
        object : BaseAdapter<String>(mContext, stations) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Non-recyclable holders keep each TextView tied to one row, so a stored view
                // reference is not silently rebound to another item while scrolling.
                holder.setIsRecyclable(false)
                holder.itemView.findViewById<TextView>(R.id.tv_city).text = stations[position]
                // On every bind, a row whose text equals the selected view's text is highlighted
                // and becomes the new reference. This lets the selection survive
                // notifyDataSetChanged: if "Teacher" was chosen, the freshly bound "Teacher" row
                // is highlighted again.
                selectStationTextView?.let {
                    if (it.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))

                        selectStationTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                    }
                }

                // 选中的position
                holder.itemView.setOnClickListener {
                    // Single-choice toggle: with no selection, the tapped row is selected; tapping
                    // the selected row clears it; tapping another row unhighlights the old one and
                    // moves the selection to the new one.
                    if (selectStationTextView == null) {
                        selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                        holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                    } else {
                        if (selectStationTextView == holder.itemView.findViewById<TextView>(R.id.tv_city)) {
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#F7F7F7"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#FF333333"))
                            selectStationTextView = null
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))

                            selectStationTextView!!.setBackgroundColor(Color.parseColor("#F7F7F7"))
                            selectStationTextView!!.setTextColor(Color.parseColor("#FF333333"))
                            selectStationTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                        }
                    }
                }
            }
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }
        }
    }

    /**
     * Job names loaded from station.json each time the job dialog opens.
     */
    val socialBenefits = ArrayList<String>()
    /**
     * Highlighted job TextViews in the order they were tapped; their texts are joined into the
     * form on confirm.
     */
    val selectViews = ArrayList<TextView>()
    private val socialBenefitsAdapter by lazy {
        object : BaseAdapter<String>(mContext, socialBenefits) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                holder.setIsRecyclable(false)
                holder.itemView.findViewById<TextView>(R.id.tv_city).text = socialBenefits[position]
                // As in the career adapter, a rebound row whose text matches a stored selection
                // replaces the stored view at the same index and is highlighted, so the order of
                // picks is kept.
                if (selectViews.map { it.text.toString() }.contains(holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString())) {
                    selectViews[selectViews.indexOfFirst { it.text.toString() == holder.itemView.findViewById<TextView>(R.id.tv_city).text.toString() }] = holder.itemView.findViewById(R.id.tv_city)
                    holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                }

                // At most three picks: once three views are stored (size > 2), taps on unselected
                // rows are ignored, but a selected row can still be tapped off. Example: with A, B
                // and C chosen, tapping D does nothing, and tapping B leaves A and C.
                holder.itemView.setOnClickListener {

                    // 最多选择3个
                    if (selectViews.size > 2 && !selectViews.contains(holder.itemView.findViewById<TextView>(R.id.tv_city))) {
                        return@setOnClickListener
                    } else {
                        if (selectViews.contains(holder.itemView.findViewById<TextView>(R.id.tv_city))) {
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#F7F7F7"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#FF333333"))
                            selectViews.remove(holder.itemView.findViewById<TextView>(R.id.tv_city))
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                            holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                            selectViews.add(holder.itemView.findViewById<TextView>(R.id.tv_city))
                        }
                    }
                }
            }
            override fun getItemLayoutId(): Int {
                return R.layout.item_text
            }
        }
    }

    /**
     * Avatar URL sent on submit; it is filled from the fetched card in bindData or replaced by the
     * upload result in updateAvatar.
     */
    var avatar = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImproveDataBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // mContext must be set before the lazy adapters or the dialog are built, since both read
        // it.
        mContext = this

        // The picker must be initialised before the city row's click listener can call
        // showCityPicker.
        initCityPicker()

        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)

        binding.titleBar.back.setOnClickListener { finish() }
        binding.titleBar.title.text = "完善资料"

        binding.llSelectCity.setOnClickListener {
            mPicker.showCityPicker()
        }

        binding.llSelectProfession.setOnClickListener {
            // 选择职业或者行业
            showSelectProfession()
        }

        binding.llSelectJob.setOnClickListener {
            // 选择职位
            showSelectJob()
        }

        binding.ivAvatar.setOnClickListener {
            updateAvatar()
        }

        // The code request only runs when a phone number has been typed; otherwise a toast asks
        // for it.
        binding.btnGetCode.setOnClickListener {
            // 获取验证码
            if (binding.tvPhone.text.toString().isEmpty()) {
                Toast.makeText(this, "请输入本人手机号", Toast.LENGTH_SHORT).show()
            } else {
                getCode()
            }
        }

        // The check passes if either the phone or the code field has text. Only when both are
        // empty does it show the "enter code" toast and stop, so a filled phone with an empty code
        // still submits, with an empty verificationCode.
        binding.tvSubmit.setOnClickListener {
            // 点击，需要验证参数值，是否正确有效
            // 有一个不为空即可通过
            if (binding.tvPhone.text.isNotEmpty() || binding.tvCode.text.isNotEmpty()) {

            } else {
                Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            //  提交
            improveInformationByUser()
        }

        // Runs last, so the form is filled asynchronously after all listeners are in place.
        getUserInfo()
    }

    /**
     * Builds a field-name-to-text map, whose linked map keeps insertion order, and posts it. A 200
     * code shows the returned data (an empty toast when it is null) and closes the screen, any
     * other code shows the server message, and any exception shows a generic failure toast.
     */
    private fun improveInformationByUser() {
        val map = linkedMapOf<String, String>()
        map["avatar"] = avatar
        map["nickName"] = binding.tvName.text.toString()
        map["career"] = binding.tvProfession.text.toString()
        map["jobPosition"] = binding.tvJob.text.toString()
        map["locationAddress"] = binding.tvCity.text.toString()
        map["phone"] = binding.tvPhone.text.toString()
        map["weChatSignal"] = binding.tvWeixin.text.toString()
        map["verificationCode"] = binding.tvCode.text.toString()
        lifecycleScope.launch {
            try {
                // The service is built and called on the IO dispatcher. Only the response returns
                // to the main-thread coroutine, where the toasts and finish() run.
                val response = withContext(Dispatchers.IO) {
                    val servicePM = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.healthapp.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)

                    servicePM.improveInformationByUser(map)
                }

                if (response.code == 200) {
                    val data = response.data
                    Toast.makeText(this@ImproveDataActivity, data ?: "", Toast.LENGTH_SHORT).show()
                    finish()

                } else {
                    Toast.makeText(this@ImproveDataActivity, response.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@ImproveDataActivity, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fetches the card for Constants.userId, converted to Int. A null data field skips binding,
     * and any exception, including one from the conversion, is only printed, so the form keeps
     * whatever it showed.
     */
    private fun getUserInfo() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val servicePM = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.healthapp.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)

                    servicePM.queryUserCardByUserId(Constants.userId.toInt())
                }

                val data = response.data
                data?.let { bindData(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the fetched avatar so that a submit without a new upload sends the existing one back.
     * Only the WeChat and phone values are defaulted to an empty string when null; the other
     * values are passed to setText as they are.
     */
    private fun bindData(data: UserPerfectCard) {
        avatar = data.avatar
        loadImage(this, data.avatar, binding.ivAvatar)
        binding.tvName.setText(data.nickName)

        binding.tvCity.setText(data.locationAddress)
        binding.tvProfession.setText(data.career)
        binding.tvJob.setText(data.jobPosition)

        binding.tvWeixin.setText(data.weChatSignal?:"")
        binding.tvPhone.setText(data.phone?:"")
    }

    /**
     * Constructed with the activity, but not usable until initCityPicker calls init and setConfig.
     */
    private val mPicker = CityPickerView()

    /**
     * Configures a two-level province/city wheel with a default province and styled title and
     * confirm button; the selection callback writes the result into the city field.
     */
    private fun initCityPicker() {
        mPicker.init(this)

        //配置实体类
        val cityConfig = CityConfig.Builder().setCityWheelType(CityConfig.WheelType.PRO_CITY)//显示省市两级 ，可以根据需求动态配置
            .confirTextColor("#46E3BC") //确定按钮的字体颜色
            .province("北京")  //设置默认的选择的省份
            .titleBackgroundColor("#F7F7F7")
            .districtCyclic(false) //县级列表是否滚动循环
            .build()

        //设置配置属性
        mPicker.setConfig(cityConfig)

        //设置回调
        mPicker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            // The district is ignored and the province and city names are joined without a
            // separator. Because of the string template, a null bean shows up as the text "null".
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                //返回结果
                binding.tvCity.setText("${province?.getName()}${city?.getName()}")
            }
            override fun onCancel() {}
        })
    }

    /**
     * Re-reads and parses job.json on every open. The parsed data holds a "map" key that maps each
     * category name to a list of tag maps, and each tag's "tagName" is shown. The left column gets
     * one row per category and the right grid shows the chosen category's tags. Confirm copies the
     * selected tag into the career field.
     */
    private fun showSelectProfession() {

        val str: String = resources.assets.open("job.json").use { it.readBytes() }.toString(Charsets.UTF_8)
        val personBean: PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>> = Gson().fromJson(str, object : TypeToken<PMApiResponse<Map<String, Map<String, List<Map<String, Any>>>>>>() {}.type)

        val contentView = layoutInflater.inflate(R.layout.dialog_pub_zhaoping_station, null, false)
        contentView.findViewById<TextView>(R.id.title).text = "职业"

        contentView.findViewById<LinearLayout>(R.id.ll_station_parent).removeAllViews()
        // Despite its name, this value is the fixed row height of 60dp, used for every category
        // row.
        val width = ScaleUtils.dip2px(mContext, 60f)
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            width
        )
        // If data or its "map" entry is null, or the map has no keys, the loop never runs, so no
        // rows are added and the child grid never gets an adapter.
        personBean.data?.get("map")?.keys?.forEachIndexed { index, key ->
            val itemView = layoutInflater.inflate(R.layout.item_station_parent, null)
            itemView.layoutParams = layoutParams
            itemView.findViewById<TextView>(R.id.tv_parent_name).text = key
            // The first category starts highlighted, and its tags are loaded into stations before
            // the adapter is attached, so the grid opens already filled.
            if (index == 0) {
                selectStationParentView = itemView
                itemView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
                itemView.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.VISIBLE

                // 第一条全部二级目录显示
                personBean.data?.get("map")?.values?.take(1)?.forEach { secondLevel ->
                    stations.clear()
                    // Each tag is turned into a string through the template, so a missing
                    // "tagName" appears as "null".
                    stations.addAll(secondLevel.map { "${it["tagName"]}" })
                }
            } else {
                itemView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#333333"))
                itemView.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.GONE
            }

            contentView.findViewById<RecyclerView>(R.id.recycler_view_child).layoutManager = GridLayoutManager(mContext,2)
            contentView.findViewById<RecyclerView>(R.id.recycler_view_child).adapter = mStationAdapter

            // Tapping a category reloads stations from that key's list (empty if the key is
            // absent), refreshes the grid, and moves the highlight from the previous row to this
            // one. A selected tag stays highlighted only if the same text also appears in the new
            // list.
            itemView.findViewById<TextView>(R.id.tv_parent_name).setOnClickListener {
                stations.clear()
                personBean.data?.get("map")?.get(itemView.findViewById<TextView>(R.id.tv_parent_name).text.toString())?.map { "${it["tagName"]}" }?.let {
                    if (it.isNotEmpty()) {
                        stations.addAll(it)
                    }
                }
                mStationAdapter.notifyDataSetChanged()
                if (selectStationParentView != itemView) {
                    selectStationParentView?.findViewById<TextView>(R.id.tv_parent_name)?.setTextColor(Color.parseColor("#333333"))
                    selectStationParentView?.findViewById<MyFrameLayout>(R.id.view_selected)?.visibility = View.GONE
                    selectStationParentView = itemView
                }
                itemView.findViewById<TextView>(R.id.tv_parent_name).setTextColor(Color.parseColor("#46E3BC"))
                itemView.findViewById<MyFrameLayout>(R.id.view_selected).visibility = View.VISIBLE
            }
            contentView.findViewById<LinearLayout>(R.id.ll_station_parent).addView(itemView)
        }

        // The dialog is pinned to the bottom at full width and 60% of the screen height; for
        // example, a 2000px screen gives a 1200px dialog. The attributes are applied after show().
        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
        bottomSheetDialog.window!!.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height= (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            setAttributes(attributes)
        }
        //取消确认
        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { bottomSheetDialog.dismiss() }
        // An empty string is written when nothing is selected. The selection is then reset so the
        // next open starts clean, whereas cancel leaves the selection in place.
        contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // 返回值更新
            binding.tvProfession.text = selectStationTextView?.text?:""
            selectStationTextView = null
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Re-reads station.json on every open and shows its tags in a new four-column grid. data and
     * every "tagName" must be present, or the !! operators throw. Confirm writes the picks joined
     * by commas, in tap order, for example "A,B,C".
     */
    private fun showSelectJob() {
        val str: String = resources.assets.open("station.json").use { it.readBytes() }.toString(Charsets.UTF_8)
        val personBean: PMApiResponse<List<Map<String, String>>> = Gson().fromJson(str, object : TypeToken<PMApiResponse<List<Map<String, String>>>>() {}.type)

        val contentView = layoutInflater.inflate(R.layout.dialog_pub_category, null)
        contentView.findViewById<TextView>(R.id.tvTitle).text = "职位"

        val recyclerView = RecyclerView(mContext)
        recyclerView.layoutManager = GridLayoutManager(mContext,4)
        contentView.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
        contentView.findViewById<LinearLayout>(R.id.llCategory).addView(recyclerView)

        // The list is cleared before refilling, so repeated opens do not duplicate entries.
        socialBenefits.clear()
        socialBenefits.addAll(personBean.data!!.map { it["tagName"]!! })
        recyclerView.adapter = socialBenefitsAdapter

        bottomSheetDialog.setContentView(contentView)
        bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
        bottomSheetDialog.window!!.apply {
            attributes.width = WindowManager.LayoutParams.MATCH_PARENT
            attributes.height= (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            setAttributes(attributes)
        }
        //取消确认
        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener { bottomSheetDialog.dismiss() }
        contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // 返回值更新
            binding.tvJob.text = selectViews.joinToString(",") { it.text.toString() }
            // Clearing after confirm resets the limit of three. Cancel does not clear, so
            // reopening rehighlights earlier picks through the text match in bind.
            selectViews.clear()
            bottomSheetDialog.dismiss()
        }
    }

    /**
     * Picks one image, uploads it on the Default dispatcher, and only on success stores the
     * returned value as avatar and shows it. If the upload throws, the stack trace is printed and
     * the previous avatar is kept.
     */
    private fun updateAvatar() {
        pickImage { url ->
            lifecycleScope.launch {
                try {
                    avatar = withContext(Dispatchers.Default) {
                        AliYunOSSCommon.uploadFile(this@ImproveDataActivity, url)
                    }
                    Glide.with(this@ImproveDataActivity).load(avatar).into(binding.ivAvatar)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * 选择图片
     *
     * @param maxSelectNum 最大选择数
     */
    private fun pickImage(maxSelectNum: Int = 1, onResult: (url: String) -> Unit) {
        // Only the first result's realPath reaches the callback; an empty result or a cancel does
        // nothing.
        PictureSelector.create(this as AppCompatActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        onResult.invoke(result[0].realPath)
                    }
                }
                override fun onCancel() {}
            })
    }

    /**
     * Requests a verification code for the typed phone number, with an empty string as the second
     * argument. A 200 code shows the returned data, another code shows the server message, and any
     * exception shows a send-failure toast.
     */
    private fun getCode() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val servicePM = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.healthapp.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)

                    servicePM.sendMessageCode(binding.tvPhone.text.toString(), "")
                }

                if (response.code == 200) {
                    val data = response.data
                    Toast.makeText(this@ImproveDataActivity, data ?: "", Toast.LENGTH_SHORT).show()

                } else {
                    Toast.makeText(this@ImproveDataActivity, response.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@ImproveDataActivity, "验证码发送失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
