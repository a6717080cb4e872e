/*
 * Drives a screen for posting a shop-purchase request or editing an existing one. loadData picks
 * edit mode when the "id" extra is nonzero: it fetches the record, fills the form and offers
 * update and delete. Otherwise it is create mode, and the form is restored from a JSON draft kept
 * in preferences. initView wires the two pickers, which share one bottom dialog, plus the draft
 * button. pubAndUpdate validates the form and builds a BuyShopManagement; an approved record is
 * updated in place, and any other case saves the body and opens PubPayActivity. The fields id,
 * auditStatus, isGiveMoney and redPacketMoney carry state between these steps.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getUserName
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.pm.BuyShopDetail
import com.pellelin.xianmai.entity.pm.BuyShopManagement
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import com.google.gson.Gson
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class BuyShopPubActivity: BaseActivity() {
    /**
     * Zero means create mode. A nonzero value is the record being edited; it is sent to delete,
     * attached to updates, and reused as the body id when republishing.
     */
    private var id = 0
    /**
     * Copied from the fetched detail in setData and passed unchanged into the publish body; it
     * stays 0 in create mode.
     */
    private var isGiveMoney = 0

    override fun loadData() {
        // The default of 0 is what selects create mode below.
        id = intent.getIntExtra("id", 0)
        // Status passed in by the launching screen. It only decides whether the update button asks
        // for confirmation first.
        val state = intent.getIntExtra("state", 0)
        if(id != 0) {
            // Edit mode hides both create-mode buttons and shows the update/delete row instead.
            findViewById<TextView>(R.id.btn_save).visibility = View.GONE
            //编辑
            findViewById<TextView>(R.id.btn_release).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_update).visibility = View.VISIBLE
            // For state 2 or 3, pubAndUpdate runs at once. For any other state the user must first
            // confirm that the record will go back to review.
            findViewById<TextView>(R.id.btn_update).setOnClickListener {
                if(state == 2 || state == 3) {
                    pubAndUpdate()
                }else {
                    showDialog { dialog: Dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                        findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"
                        findViewById<TextView>(R.id.sure).text = "确定"
                        findViewById<TextView>(R.id.cancel).setOnClickListener {
                            dialog.dismiss()
                        }
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                            pubAndUpdate()
                        }
                    }
                }
            }

            // Deleting always asks first. Only the confirm button sends the request.
            findViewById<TextView>(R.id.btn_delete).setOnClickListener {
                showDialog { dialog: Dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.dialog_content).text = "删除后信息将不再展示，且不可恢复！是否确认删除？"
                    findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                    findViewById<TextView>(R.id.sure).text = "确定"
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()

                        // The request is bound to the activity lifecycle, so its result is dropped
                        // if the screen is already gone.
                        val single = Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build().create(PhoneManagerApi::class.java)
                            .deleteBuyShopById(this@BuyShopPubActivity.id, "empty")
                            .compose(bindToLifecycle())
                        // On success, "pub" is posted on RxBus so any subscriber can refresh its
                        // list, and then the screen closes.
                        single.successHandler {
                            RxBus.getInstance().post("pub")
                            finish()
                        }
                    }
                }
            }

            // Loads the record being edited. Until this response arrives, auditStatus stays 0, so
            // a tap on update before then takes the save-and-pay branch of pubAndUpdate.
            val single = Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
                .queryBuyShopDetailById(id)
                .compose(this.bindToLifecycle())
            // When the response has no data, the form stays empty and auditStatus is not changed.
            single.successHandler { it: PMApiResponse<BuyShopDetail> ->
                it.data?.let {
                    setData(it)
                    // pubAndUpdate reads this value to choose between an in-place update (1) and
                    // republishing (2 or 3).
                    auditStatus = it.auditStatus
                    // Any status other than 1 opens showPubDialog, but that dialog only gets
                    // specific text for 2 and 3.
                    if(it.auditStatus != 1) {
                        showPubDialog(it.auditStatus, it.remark)
                    }
                }
            }
        }else {
            findViewById<TextView>(R.id.btn_save).visibility = View.VISIBLE
            //发布
            val json = SPUtils.getPrefString("pub", mContext, "BuyShopManagement", "")
            if(json.isNotEmpty()) {
                //有缓存
                val adapter = Gson().getAdapter(BuyShopManagement::class.java)
                // Parses with the Gson type adapter directly; the same class is serialized by
                // saveCache.
                val buyShopManagement = adapter.fromJson(json)
                setCacheData(buyShopManagement)
            }

        }
    }

    /**
     * Fills the form from a saved draft. The field order mirrors setData, but this path takes the
     * draft type, not the server detail type.
     */
    private fun setCacheData(detail: BuyShopManagement) {
        findViewById<EditText>(R.id.et_buy_shop_pub_title).setText(detail.title)
        findViewById<EditText>(R.id.et_buy_shop_pub_area).setText(detail.buyArea)
        findViewById<TextView>(R.id.tv_buy_shop_pub_way).setText(detail.buyWay)
        findViewById<EditText>(R.id.et_buy_shop_pub_budget).setText(detail.buyBudget)
        // A draft saved with an empty floor number stores null, so the field is left blank instead
        // of being set.
        if(detail.shopFloorNumber != null) {
            findViewById<EditText>(R.id.et_buy_shop_pub_floor_number).setText(detail.shopFloorNumber.toString())
        }
        findViewById<EditText>(R.id.et_buy_shop_pub_floor_height).setText(detail.shopFloorHigh)
        findViewById<EditText>(R.id.et_buy_shop_pub_contact).setText(detail.contactName)
        findViewById<EditText>(R.id.et_buy_shop_pub_phone).setText(detail.contactPhone)
        findViewById<TextView>(R.id.tv_buy_shop_pub_location).setText(detail.buyLocation)
        findViewById<EditText>(R.id.et_buy_shop_pub_req).setText(detail.otherRequirement)
    }

    /**
     * Fills the form from the fetched record. isGiveMoney is kept first so a later pubAndUpdate
     * sends it back unchanged.
     */
    private fun setData(detail: BuyShopDetail) {
        isGiveMoney = detail.isGiveMoney
        findViewById<EditText>(R.id.et_buy_shop_pub_title).setText(detail.title)
        findViewById<EditText>(R.id.et_buy_shop_pub_area).setText(detail.buyArea)
        findViewById<TextView>(R.id.tv_buy_shop_pub_way).setText(detail.buyWay)
        findViewById<EditText>(R.id.et_buy_shop_pub_budget).setText(detail.buyBudget)
        // The floor number is converted without a null check, unlike setCacheData.
        findViewById<EditText>(R.id.et_buy_shop_pub_floor_number).setText(detail.shopFloorNumber.toString())
        findViewById<EditText>(R.id.et_buy_shop_pub_floor_height).setText(detail.shopFloorHigh)
        findViewById<EditText>(R.id.et_buy_shop_pub_contact).setText(detail.contactName)
        findViewById<EditText>(R.id.et_buy_shop_pub_phone).setText(detail.contactPhone)
        findViewById<TextView>(R.id.tv_buy_shop_pub_location).setText(detail.buyLocation)
        findViewById<EditText>(R.id.et_buy_shop_pub_req).setText(detail.otherRequirement)
    }
    /**
     * Starts at 0 and is set only by the detail response. 1 means approved and updated in place; 2
     * and 3 are republished with the same id through the payment screen.
     */
    private var auditStatus = 0
    /**
     * For states 2 and 3 the update button is relabelled before the dialog opens. State 2 shows
     * the server remark as the reason; state 3 shows a fixed expiry notice. Other states open the
     * dialog without changing its content.
     */
    private fun showPubDialog(state: Int, remark: String?) {
        if(state == 2 || state == 3) {
            findViewById<TextView>(R.id.btn_update).text = "重新发布"

        }
        mContext.showDialog { _: Dialog ->
            if(state == 2) {
                findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                findViewById<TextView>(R.id.dialog_content).text = "未通过原因：${remark}"
                findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }else if(state == 3) {
                findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                findViewById<TextView>(R.id.dialog_content).text = "已下架原因：付费发布年费已到期，如需继续使用请重新付费发布！"
                findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
        }

    }


    /**
     * Provinces offered in the location grid, in display order. A chosen entry's text is copied
     * verbatim into the location field.
     */
    val cityList = mutableListOf(
        "河南", "广东", "江苏", "河北", "浙江",
        "上海", "山东", "福建", "江西", "陕西",
        "湖南", "四川", "湖北", "贵州", "安徽",
        "北京", "山西", "广西", "甘肃", "辽宁",
        "吉林", "重庆", "天津", "黑龙江",
        "云南", "内蒙古", "海南", "宁夏",
        "西藏", "青海", "新疆", "香港",
        "澳门", "台湾")

    /**
     * Created lazily on the first opening of the location picker and reused for every later
     * opening. The rows therefore bind against whatever selectCityTextView and selectViews hold at
     * that time.
     */
    private val mCityAdapter by lazy {
        object: BaseAdapter<String>(mContext, cityList) {
            override fun getItemLayoutId(): Int = R.layout.item_text

            override fun bindData(holder: BaseViewHolder, position: Int) {
                // Bind only ever sets the highlight colours and never resets them. Disabling
                // recycling stops one row's colours from reappearing on another row.
                holder.setIsRecyclable(false)
                holder.itemView.findViewById<TextView>(R.id.tv_city).text = cityList[position]
                // Highlights the row whose text equals the remembered TextView and then points the
                // field at this row's own view.
                if(selectCityTextView != null && selectCityTextView!!.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
                    holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                    holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                    selectCityTextView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                }
                // Each tap toggles the row in and out of selectViews and swaps between the
                // highlighted and the plain colours.
                holder.itemView.setOnClickListener {
                    var textView = holder.itemView.findViewById<TextView>(R.id.tv_city)
                    if(selectViews.contains(textView)) {
                        textView.setBackgroundColor(Color.parseColor("#F7F7F7"))
                        textView.setTextColor(Color.parseColor("#FF333333"))
                        selectViews.remove(textView)
                    }else {
                        textView.setBackgroundColor(Color.parseColor("#3346e3bc"))
                        textView.setTextColor(Color.parseColor("#46E3BC"))
                        selectViews.add(textView)
                    }
                }
            }

        }
    }
    /**
     * Compared by text in bindData; nothing in this screen assigns it outside that comparison.
     */
    var selectCityTextView: TextView? = null
    /**
     * Rows toggled in the currently open location dialog. Their order is the tap order, which
     * becomes the order of the saved text; tapping 上海 and then 北京 yields "上海,北京".
     */
    val selectViews = arrayListOf<TextView>()
    /**
     * One dialog is shared by both pickers. Each opening replaces its content view, so only one
     * picker can be shown at a time.
     */
    private lateinit var bottomSheetDialog: Dialog
    /**
     * bottomSheetDialog is assigned before initSelect; its listeners use the lateinit field only
     * on click, but it must exist by then. The red-packet query is started first so its dialog can
     * appear while the user fills the form.
     */
    override fun initView() {
        showRedPacketDialog()
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        initSelect()
        pub()
        findViewById<TextView>(R.id.btn_save).setOnClickListener {
            // Saving requires at least one checked field to be filled. haveSaveCached then
            // suppresses the draft prompt on leaving.
            if(canSaveCache()) {
                saveCache()
                haveSaveCached = true
                showDialog { _: Dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.dialog_content).text = "保存草稿成功！"
                }
            }
        }

    }

    /**
     * True when any of seven fields has text. Floor number, floor height and other requirements
     * are not checked, so a form holding only those counts as empty.
     */
    private fun canSaveCache(): Boolean {
        return findViewById<EditText>(R.id.et_buy_shop_pub_title).text.isNotEmpty() ||
                findViewById<EditText>(R.id.et_buy_shop_pub_area).text.isNotEmpty() ||
                findViewById<TextView>(R.id.tv_buy_shop_pub_way).text.isNotEmpty() ||
                findViewById<EditText>(R.id.et_buy_shop_pub_budget).text.isNotEmpty() ||
                findViewById<EditText>(R.id.et_buy_shop_pub_contact).text.isNotEmpty() ||
                findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.isNotEmpty() ||
                findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.isNotEmpty()
    }

    /**
     * Set only by the explicit save button, so the exit prompt still appears if the user edits
     * again after saving.
     */
    private var haveSaveCached = false
    /**
     * Builds the same body as pubAndUpdate, minus isGiveMoney, and overwrites any earlier draft.
     * The location text is passed both whole and split on commas. A phone value containing "*" is
     * stored as null. An empty floor number becomes null; other text goes through toInt.
     */
    fun saveCache() {
        val buyShopManagement = BuyShopManagement(
            getUserId(this).toInt(),
            getUserName(),
            findViewById<EditText>(R.id.et_buy_shop_pub_area).text.toString(),
            findViewById<EditText>(R.id.et_buy_shop_pub_budget).text.toString(),
            findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.toString(),
            findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.toString().split(","),
            findViewById<TextView>(R.id.tv_buy_shop_pub_way).text.toString(),
            findViewById<EditText>(R.id.et_buy_shop_pub_contact).text.toString(),
            if (findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.toString()
                    .contains("*")
            ) null
            else findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.toString(),
            findViewById<EditText>(R.id.et_buy_shop_pub_req).text.toString(),
            findViewById<EditText>(R.id.et_buy_shop_pub_floor_height).text.toString(),
            if (findViewById<EditText>(R.id.et_buy_shop_pub_floor_number).text.isEmpty()) null
            else findViewById<EditText>(R.id.et_buy_shop_pub_floor_number).text.toString().toInt(),
            findViewById<EditText>(R.id.et_buy_shop_pub_title).text.toString()
        )
        val json = Gson().toJson(buyShopManagement)
        // Written to the same file and key that loadData reads and that the exit prompt removes.
        SPUtils.setPrefString("pub", mContext, "BuyShopManagement", json)
    }

    /**
     * Both pickers only write into the form's text views; nothing is sent until pubAndUpdate.
     */
    private fun initSelect() {
        findViewById<LinearLayout>(R.id.llPubBuyShopWay).setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_buy_shop_pub_way)
            showCategoryDialog("购入方式", textView)
        }
        findViewById<LinearLayout>(R.id.llPubBuyShopLocation).setOnClickListener {
            // Every opening starts with no rows selected, even if the location field already has
            // text.
            selectViews.clear()
            val view = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            view.findViewById<TextView>(R.id.tvTitle).setText("期望省市")
            val cityRecycler = RecyclerView(mContext)
            // Four columns, so the 34 provinces fill nine rows.
            cityRecycler.layoutManager = GridLayoutManager(mContext, 4)
            cityRecycler.adapter = mCityAdapter
            view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            view.findViewById<LinearLayout>(R.id.llCategory).addView(cityRecycler)

            // Replaces whatever the way picker left in the shared dialog.
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val dialogWindow = bottomSheetDialog.window
            val lp = dialogWindow!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Height is 60% of the screen; a 2000 px screen gives 1200 px.
            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            // The width and height are applied after show(), so the size takes effect on the
            // displayed window.
            dialogWindow.attributes = lp
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // Writes the chosen names joined by commas. Confirming with nothing selected
                // clears the field.
                findViewById<TextView>(R.id.tv_buy_shop_pub_location).text = selectViews.joinToString(",") {
                    it.text
                }
                selectViews.clear()
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Connects the create-mode release button to the same path that the edit-mode update button
     * uses.
     */
    private fun pub() {
        findViewById<TextView>(R.id.btn_release).setOnClickListener {
            pubAndUpdate()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_buy_shop_pub

    /**
     * Checks run in order, and the first empty or invalid field shows a toast and stops. The phone
     * must be exactly 11 characters, so a masked number of 11 characters passes here and is then
     * sent as null.
     */
    fun pubAndUpdate() {
        if (findViewById<EditText>(R.id.et_buy_shop_pub_title).text.isEmpty()) {
            Toast.makeText(this, "请填写买店标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<EditText>(R.id.et_buy_shop_pub_area).text.isEmpty()) {
            Toast.makeText(this, "请填写求购面积", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<TextView>(R.id.tv_buy_shop_pub_way).text.isEmpty()) {
            Toast.makeText(this, "请选择求购方式", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<EditText>(R.id.et_buy_shop_pub_budget).text.isEmpty()) {
            Toast.makeText(this, "请填写求购预算", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<EditText>(R.id.et_buy_shop_pub_contact).text.isEmpty()) {
            Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.isEmpty()) {
            Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.length != 11) {
            Toast.makeText(this, "联系方式为11位手机号", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.isEmpty()) {
            Toast.makeText(this, "请选择求购区域", Toast.LENGTH_SHORT).show()
            return
        }
        // Catches failures while building the body, such as a non-numeric floor number or user id
        // in toInt, and reports them as bad input.
        try {
            val buyShopManagement = BuyShopManagement(
                getUserId(this).toInt(),
                getUserName(),
                findViewById<EditText>(R.id.et_buy_shop_pub_area).text.toString(),
                findViewById<EditText>(R.id.et_buy_shop_pub_budget).text.toString(),
                findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.toString(),
                findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.toString().split(","),
                findViewById<TextView>(R.id.tv_buy_shop_pub_way).text.toString(),
                findViewById<EditText>(R.id.et_buy_shop_pub_contact).text.toString(),
                if (findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.toString()
                        .contains("*")
                ) null
                else findViewById<EditText>(R.id.et_buy_shop_pub_phone).text.toString(),
                findViewById<EditText>(R.id.et_buy_shop_pub_req).text.toString(),
                findViewById<EditText>(R.id.et_buy_shop_pub_floor_height).text.toString(),
                if (findViewById<EditText>(R.id.et_buy_shop_pub_floor_number).text.isEmpty()) null
                else findViewById<EditText>(R.id.et_buy_shop_pub_floor_number).text.toString().toInt(),
                findViewById<EditText>(R.id.et_buy_shop_pub_title).text.toString(),
                isGiveMoney = isGiveMoney

            )
            // An in-place update needs both an edit id and an approved status. Every other case
            // goes through save and payment.
            if(id != 0 && auditStatus == 1) {
                buyShopManagement.id = id
                //更新
                val single = Retrofit.Builder()
                    .client(OkHttpManager.getInstance())
                    .baseUrl("http://api.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(PhoneManagerApi::class.java)
                    .updateBuyShopById(buyShopManagement)
                    .compose(this.bindToLifecycle())
                // The user must tap confirm on the success dialog before "pub" is broadcast and
                // the screen closes.
                single.successHandler { it: PMApiResponse<Any> ->
                    showDialog { dialog: Dialog ->
                        findViewById<TextView>(R.id.dialog_title).text = "更新成功"
                        findViewById<TextView>(R.id.dialog_content).text = "平台将在24小时内完成审核，请耐心等待！"
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                            RxBus.getInstance().post("pub")
                            finish()
                        }
                    }
                }
            }else {
                // Rejected or expired records keep their id so the server republishes the same
                // record. New posts have no id.
                if(auditStatus == 2 || auditStatus == 3) {
                    buyShopManagement.id = this.id
                }
                // The save is fired without waiting; the payment screen opens at once, whatever
                // the outcome.
                savePub(buyShopManagement)
                // redPacketMoney is still empty if the red-packet query returned no data or has
                // not answered yet.
                startActivity<PubPayActivity>("body" to buyShopManagement, "redPacketMoney" to redPacketMoney)
            }
        }catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "信息输入有误", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * The request is not bound to the lifecycle and its result is ignored.
     */
    private fun savePub(body: BuyShopManagement) {
        val single = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java)
            .saveBuyShop(body)
        single.async().successHandler { it: PMApiResponse<Map<String, Boolean>> ->

        }
    }


    /**
     * Asks the server for the packet set named "买店". Only a non-null response opens the dialog and
     * records totalMoney.
     */
    private fun showRedPacketDialog() {
        val single = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java)
            .queryPacketSetByName("买店")
        single.compose(bindToLifecycle()).async().successHandler { it: PMApiResponse<Map<String, String>> ->
            it.data?.let {
                val dialog = Dialog(mContext, R.style.Dialog)
                val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pub_red_packet, null)
                dialog.setContentView(view)
                dialog.show()
                val dialogWindow = dialog.window
                val lp = dialogWindow!!.attributes
                // The dialog is 80% of the screen width, for example 864 px on a 1080 px screen.
                lp.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
                dialog.window!!.attributes = lp
                view.findViewById<MyTextView>(R.id.tv_sure).setOnClickListener {
                    dialog.dismiss()
                }
                view.findViewById<TextView>(R.id.tv_money).text = it["totalMoney"]
                // A missing totalMoney is stored as an empty string, matching the initial value.
                redPacketMoney = it["totalMoney"]?:""
            }
        }
    }

    /**
     * The highlighted row of the open way picker. Tapping another row moves the highlight, and
     * confirm resets it to null.
     */
    private var selectCategoryView: View? = null
    /**
     * Each opening fetches the tag list for the given title with type "1" and rebuilds the dialog
     * from the response.
     */
    private fun showCategoryDialog(title: String, textView: TextView) {
        var params = LinkedHashMap<String, String>()
        params["tagKey"] = title
        params["type"] = "1"

        val single = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java)
            .selectTagDateInfo(params)
            .compose(this.bindToLifecycle())
        single.successHandler { it: PMApiResponse<List<Map<String, String>>> ->
            val view = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            view.findViewById<TextView>(R.id.tvTitle).setText(title)
            view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            // One layout-params object is shared by every row: 50 dp tall with a 1 dp top gap that
            // acts as a divider.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScaleUtils.dip2px(mContext, 50f)
            )
            params.topMargin = ScaleUtils.dip2px(mContext, 1f)
            it.data?.forEach {
                val item = layoutInflater.inflate(R.layout.item_dialog_category, null)
                item.findViewById<TextView>(R.id.rb_category_name).text = it["tagName"]
                item.layoutParams = params
                view.findViewById<LinearLayout>(R.id.llCategory).addView(item)
                item.setOnClickListener { it: View ->
                    if(selectCategoryView != it) {
                        //点击了其他Item(或者初次选择)
                        selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                        selectCategoryView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE

                        selectCategoryView = it
                        it.findViewById<TextView>(R.id.rb_category_name)
                            .setTextColor(Color.parseColor("#46E3BC"))
                        it.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                    }

                }
            }


            // Same sizing and placement as the location picker: full width, 60% of the screen
            // height, at the bottom.
            bottomSheetDialog.setContentView(view)
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val dialogWindow = bottomSheetDialog.window
            val lp = dialogWindow!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            dialogWindow.attributes = lp
            view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            view.findViewById<TextView>(R.id.tvSure).apply {
                this.setOnClickListener {
                    // With nothing chosen, confirm writes an empty string and clears the field.
                    val text = selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.text?:""
                    textView.setText(text)
                    selectCategoryView = null
                    bottomSheetDialog.dismiss()
                }
            }

        }
    }
    /**
     * Filled from the red-packet response and handed to PubPayActivity.
     */
    private var redPacketMoney = ""

    /**
     * The toolbar back icon repeats the onBackPressed logic, so both exits treat drafts the same
     * way.
     */
    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "买店发布"
        findViewById<ImageView>(R.id.iv_toolbar_ic).setOnClickListener {
            if(id != 0) {
                finish()
            }else {
                // The draft prompt appears only in create mode, only when some field has text, and
                // only if the user has not already saved with the draft button.
                if(canSaveCache() && !haveSaveCached) {
                    showDialog { dialog: Dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                        findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
                        findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.sure).text = "是"
                        findViewById<TextView>(R.id.cancel).setOnClickListener {
                            // Declining removes any draft saved before, so the next create screen
                            // opens empty.
                            SPUtils.removeKey("pub", mContext, "BuyShopManagement")
                            dialog.dismiss()
                            finish()
                        }
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            saveCache()
                            dialog.dismiss()
                            finish()
                        }
                    }
                }else {
                    finish()
                }
            }
        }
    }

    /**
     * Edit mode never writes drafts. Create mode offers to save one unless the form is empty or
     * was saved already.
     */
    override fun onBackPressed() {
        if(id != 0) {
            finish()
        }else {
            if(canSaveCache() && !haveSaveCached) {
                showDialog { dialog: Dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
                    findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.sure).text = "是"
                    findViewById<TextView>(R.id.cancel).setOnClickListener {
                        SPUtils.removeKey("pub", mContext, "BuyShopManagement")
                        dialog.dismiss()
                        finish()
                    }
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        saveCache()
                        dialog.dismiss()
                        finish()
                    }
                }
            }else {
                finish()
            }
        }
    }


}
