/*
 * Shows one recruitment post, loaded by id, and handles what a viewer can do with it: collect or
 * uncollect it, share it, deliver a resume, call through a virtual number, take or cancel a reward
 * order, and confirm arrival with a code. loadData calls getDetail. getDetail reads the id from
 * the intent, fetches the post through a PhoneManagerApi built for that call, and passes the bean
 * to finishTask. finishTask stores the bean, binds all text and listeners, and chooses between the
 * plain recruitment layout and the reward layout using isReward, receiveOrderStatus and whether
 * the viewer owns the post. Verify, cancel and take-order calls run in lifecycleScope and call
 * getDetail again on success, so the page is rebuilt from fresh server data.
 */
package com.pellelin.xianmai.view.topnew

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.onClick
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.databinding.DialogJobDetailRecommandBinding
import com.pellelin.xianmai.databinding.DialogVerifyCodeBinding
import com.pellelin.xianmai.databinding.ItemOrderPeopleBinding
import com.pellelin.xianmai.entity.pm.RecruitBean
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.PhotoViewActivity
import com.pellelin.xianmai.view.publish.ReportActivity
import com.bumptech.glide.Glide
import com.github.androidtools.PhoneUtils
import com.github.androidtools.SPUtils
import com.github.customview.FlowLayout
import com.github.customview.MyFrameLayout
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.m7.imkfsdk.KfStartHelper

import kotlinx.android.synthetic.main.activity_zhao_pin_detail.*
import kotlinx.android.synthetic.main.dialog_pub.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.dip
import org.jetbrains.anko.selector
import org.jetbrains.anko.startActivity

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Activity state is the post id, the launch flags type and fromMyPub, and the last loaded bean.
 * getDetail reads the intent again on each call, so a reload always targets the same post.
 */
class JobDetailActivity : BaseActivity() {

    /**
     * Read from the "type" extra. When it is 1 and the post has no reward, the main button shows
     * the contact and opens the virtual phone dialog instead of the resume flow.
     */
    private var type: Int = 0
    /**
     * A value of 1 means the post is the viewer's own. After each successful load, the report and
     * bottom bars are hidden and the audit status dialog is shown.
     */
    private var fromMyPub: Int = 0
    /**
     * Taken from the "id" int extra. If that is 0, the intent data URI's id query parameter is
     * used, and 0 if that is absent. The share URL, the collect requests and the detail request
     * all use it.
     */
    private var id: Int = 0
    /**
     * The last bean passed to finishTask. collect and cancelCollect reset its collectState when
     * the server rejects the change.
     */
    private var recruitDetail: RecruitBean? = null
    /**
     * Assigned only in showTopDialog. Because it is lateinit, reading it before the recommend icon
     * has been tapped throws.
     */
    lateinit var sheetDialog: BottomSheetDialog

    /**
     * The synthetic view references used throughout (ll_share, tab_layout, time1 to time7 and so
     * on) come from this layout.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_zhao_pin_detail
    }

    /**
     * Left empty; views are bound in loadData and, once data arrives, in finishTask.
     */
    override fun initView() {}

    /**
     * Sends the detail request and wires the share row. The share URL can read id in the click
     * because getDetail assigns id synchronously before it returns.
     */
    override fun loadData() {
        getDetail()
        onClick(this, ll_share) {
            // The callback receives the clicked view, and only ll_share is acted on.
            if (it == ll_share) {
                val url = "http://share.example/share/zhaopinDetils.html?id=$id"
                // Share type 6 is passed with an empty callback, so nothing runs here after
                // sharing finishes.
                showShareDialog(title = "职位详情", type = 6, shareUrl = url, shareCallback = {})
            }

        }
    }

    //显示验证码
    private fun showVerifyCodeDialog(id: Int) {
        // Builds a plain Dialog around the verify-code layout for the post id passed in;
        // finishTask passes detail.id. The dialog stays open until a verify request succeeds or
        // close is tapped.
        val dialog = Dialog(this)
        val binding = DialogVerifyCodeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        // A Dialog built with a context already has its window, so the !! holds. The transparent
        // background lets the layout's own shape show.
        val window = dialog.window!!
        //去除背景
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val attributes = window.attributes
        // Width is 85% of the screen width, truncated to an int; a 1080 px wide screen gives 918
        // px. Height stays as the layout sets it.
        attributes.width = (PhoneUtils.getPhoneWidth(this) * 0.85).toInt()
        // Assigning the attributes back to the window is what makes it apply the new width.
        window.attributes = attributes
        dialog.show()
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        binding.sure.setOnClickListener {
            // The code is sent only when it is exactly four characters long. Shorter or longer
            // input is ignored without a message.
            if (binding.verifyCode.textString != null && binding.verifyCode.textString.length == 4) {
                val textString = binding.verifyCode.textString
                postVerifyCodeNetWork(id, textString, dialog)
            }
        }

    }

    //验证验证码
    private fun postVerifyCodeNetWork(id: Int, textString: String, dialog: Dialog) {
        // Runs in lifecycleScope, so the coroutine is cancelled with the activity. The request
        // runs on the IO dispatcher and its result is handled back on the main thread.
        lifecycleScope.launch {
            try {
                val invoke = withContext(Dispatchers.IO) { postVerifyCodeRequest(id, textString) }
                // On code 200, getDetail reloads the page so the new order state appears, then the
                // server's data text (or a default) is toasted and the dialog closes. On any other
                // code, data is toasted, falling back to message, and the dialog stays open for
                // another try.
                if (invoke.code == 200) {
                    //重新更新页面 首先更新详情
                    getDetail()
                    Toast.makeText(this@JobDetailActivity, invoke.data ?: "验证成功", Toast.LENGTH_SHORT).show()
                    dialog.dismiss()
                } else {
                    Toast.makeText(this@JobDetailActivity, invoke.data ?: invoke.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                // Any exception from the request lands here with a generic network toast, and the
                // dialog stays open.
                e.printStackTrace()
                Toast.makeText(this@JobDetailActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Collects optimistically: the filled icon is shown before the request, and the click in
     * finishTask has already set collectState to true. A non-200 code restores the empty icon,
     * resets recruitDetail's flag and toasts message. A 200 toasts data, or an empty string when
     * data is null.
     */
    private fun collect() {
        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        // The body holds the post id and the fixed collect type for recruitment posts; capacity 2
        // matches the two keys.
        val map = LinkedHashMap<String, String>(2)
        map["collectId"] = id.toString()
        map["collectType"] = "招聘"
        val okHttp = OkHttpManager.getInstance()
        // Each call builds a new Retrofit instance and API proxy on the shared OkHttp client. The
        // RxJava2 adapter makes the method return an observable, and Gson parses the JSON body.
        val api = Retrofit.Builder()
                .client(okHttp)
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
        val collect = api.collect(map)
        // The observable is composed with the activity's bindToLifecycle transformer and handled
        // through successHandler, the pattern every Rx call in this activity follows.
        val bindCollect = collect.compose(bindToLifecycle())
        bindCollect.successHandler {
            if (it.code != 200) {
                recruitDetail?.collectState = false
                iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
                val toast = Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                val toast = Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Works like collect in reverse: the empty icon is shown first, and a non-200 code restores
     * the filled icon and sets collectState back to true.
     */
    private fun cancelCollect() {
        iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        val map = LinkedHashMap<String, String>(2)
        map["collectId"] = id.toString()
        map["collectType"] = "招聘"
        val okHttp = OkHttpManager.getInstance()
        val api = Retrofit.Builder()
                .client(okHttp)
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
        val cancelCollect = api.cancelCollect(map)
        val bindToLifecycle = cancelCollect.compose(bindToLifecycle())
        bindToLifecycle.successHandler {
            if (it.code != 200) {
                recruitDetail?.collectState = true
                iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
                val toast = Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                toast.show()
            } else {
                val toast = Toast.makeText(this, it.data ?: "", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Called from loadData and again after a successful verify, reward cancel, order cancel or
     * order take. It rebinds the reward-gift and recommend listeners, reads the intent again and
     * sends a fresh detail request whose result goes to finishTask.
     */
    private fun getDetail() {
        ll_reward_gift.setOnClickListener {
            startActivity<RewardFlowActivity>()
        }
        // A non-zero extra wins. Otherwise the URI's id query parameter is used, so a URI ending
        // in ?id=42 gives 42. A missing parameter leaves 0, and a non-numeric one makes toInt
        // throw.
        id = intent.getIntExtra("id", 0)
        if (id == 0) {
            val data = intent.data
            id = data?.getQueryParameter("id")?.toInt() ?: 0
        }
        // Both flags default to 0 when absent. That selects the resume path and skips the audit
        // dialog.
        type = intent.getIntExtra("type", 0)
        fromMyPub = intent.getIntExtra("fromMyPub", 0)
        val okHttpManager = OkHttpManager.getInstance()
        val api = Retrofit.Builder()
                .client(okHttpManager)
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
        // This local shadows the recruitDetail field. The field itself is set only inside
        // finishTask.
        val recruitDetail = api.recruitDetail(id)
        val bindLiftcycle = recruitDetail.compose(bindToLifecycle())
        bindLiftcycle.successHandler {
            // A response with null data is dropped without a message, and the page keeps its
            // previous content.
            if (it.data != null) {
                val detail = it.data!!
                finishTask(detail)
                // The audit dialog step runs after finishTask, so hiding the report and bottom
                // bars there overrides the visibility finishTask chose.
                if (fromMyPub == 1) {
                    showPubDialog(detail.auditStatus)
                }
            }
        }
        iv_help_recommend.setOnClickListener {
            showTopDialog(id)
        }

    }

    /**
     * Creates a new bottom sheet on each tap, replacing sheetDialog, and shows it before its
     * content is filled. fillTopDialog then runs in lifecycleScope with the binding, this activity
     * and the post id.
     */
    private fun showTopDialog(id: Int) {
        sheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialog)
        val binding = DialogJobDetailRecommandBinding.inflate(layoutInflater)
        sheetDialog.setContentView(binding.root)
        sheetDialog.show()
        binding.close.setOnClickListener {
            sheetDialog.dismiss()
        }
        lifecycleScope.launch {
            fillTopDialog(binding, this@JobDetailActivity, id)
        }
    }

    /**
     * Binds one loaded post. The order matters: recruitDetail is stored first so collect rollbacks
     * reach this same bean, then the reward bar listeners are bound, sections are shown or hidden,
     * and finally the text, tags, images and remaining listeners are set. Click handlers use
     * setOnClickListener, which replaces the earlier handler, so a reload does not leave handlers
     * bound to an older bean.
     */
    private fun finishTask(detail: RecruitBean) {
        recruitDetail = detail
        //底部点击事件
        rewardBottomClick(detail)
        //点击到店按钮
        tv_arrive.setOnClickListener {
            // The arrival button opens the four-character code dialog for this post.
            showVerifyCodeDialog(detail.id)
        }
        //底部悬赏布局显示隐藏
        if (detail.isReward == 0) {
            iv_help_recommend.visibility = View.VISIBLE
            ll_reward_tag.visibility = View.GONE
            ll_job_contact.visibility = View.VISIBLE
        } else {
            // The order view needs a non-null order status together with either a verification
            // code or a taker list. Otherwise the else branch shows the reward post with the
            // normal take-order bottom bar.
            if ((detail.receiveOrderStatus != null && detail.receiptVerificationCode != null) ||
                    (detail.receiveOrderStatus != null && detail.receiveOrderUserList != null)) {//状态不为空的时候
                // Status 2 hides the tabs, the code row and both bottom bars and shows only the
                // recruitment detail. Any other status shows the tabbed order view with the reward
                // bottom bar and the code row.
                if (detail.receiveOrderStatus != 2) {
                    ll_pub_report.visibility = View.GONE
                    ll_reward_gift.visibility = View.GONE
                    ll_recruit_detail.visibility = View.GONE
                    tab_layout.visibility = View.VISIBLE
                    ll_bottom.visibility = View.GONE
                    ll_reward_bottom.visibility = View.VISIBLE
                    ll_code.visibility = View.VISIBLE

                    // Ownership compares the post's userId, as text, with Constants.userId. The
                    // owner sees the taker list under a renamed first tab, a cancel-reward label,
                    // and no money, phone or code rows. A taker sees the timeline instead.
                    if (detail.userId.toString() == Constants.userId) {
                        // The !! requires the layout to define at least one tab.
                        val tabAt = tab_layout.getTabAt(0)!!
                        tabAt.text = "接单明细"
                        ll_time_line.visibility = View.GONE
                        tv_reward_cancel.text = "取消悬赏"
                        ll_reward_money.visibility = View.GONE
                        ll_reward_phone.visibility = View.GONE
                        ll_code.visibility = View.GONE
                        ll_order_list.visibility = View.VISIBLE
                        // In this branch the status is already not 2, so the arrival row shows
                        // exactly when the status is not 1.
                        if (detail.receiveOrderStatus != 2 && detail.receiveOrderStatus != 1) {//不是成单不是接单
                            ll_arrive.visibility = View.VISIBLE
                        } else {
                            ll_arrive.visibility = View.GONE
                        }
                    } else {
                        ll_time_line.visibility = View.VISIBLE
                        ll_order_list.visibility = View.GONE
                    }
                    // Set for owner and taker alike. For the owner the row is hidden just above,
                    // and a null code clears the text.
                    tv_code.text = detail.receiptVerificationCode
                } else {
                    ll_pub_report.visibility = View.GONE
                    ll_reward_gift.visibility = View.GONE
                    ll_recruit_detail.visibility = View.VISIBLE
                    tab_layout.visibility = View.GONE
                    ll_bottom.visibility = View.GONE//老板招聘的布局全部隐藏
                    ll_reward_bottom.visibility = View.GONE
                    ll_code.visibility = View.GONE
                }
                // Fills the timeline in the map's iteration order: entry 0 goes to time1, entry 1
                // to time2, and so on up to entry 6 and time7. Later entries are ignored, and
                // steps past the map's size are left untouched. removeRange(0..4) drops the first
                // five characters, so "xxxxx12:30" becomes "12:30"; a value shorter than five
                // characters throws.
                detail.receiveOrderScheduleMap?.entries?.forEachIndexed { index, entry ->
                    when (index) {
                        0 -> {
                            time1.text = entry.value.removeRange(0..4).toString()
                            tv_title_1.setTextColor(Color.parseColor("#333333"))
                            iv_selected_1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                        1 -> {
                            time2.text = entry.value.removeRange(0..4).toString()
                            tv_title_2.setTextColor(Color.parseColor("#333333"))
                            iv_selected_2.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                        2 -> {
                            time3.text = entry.value.removeRange(0..4).toString()
                            tv_title_3.setTextColor(Color.parseColor("#333333"))
                            iv_selected_3.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                        3 -> {
                            time4.text = entry.value.removeRange(0..4).toString()
                            tv_title_4.setTextColor(Color.parseColor("#333333"))
                            iv_selected_4.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                        4 -> {
                            time5.text = entry.value.removeRange(0..4).toString()
                            tv_title_5.setTextColor(Color.parseColor("#333333"))
                            iv_selected_5.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                        5 -> {
                            time6.text = entry.value.removeRange(0..4).toString()
                            tv_title_6.setTextColor(Color.parseColor("#333333"))
                            iv_selected_6.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                        6 -> {
                            time7.text = entry.value.removeRange(0..4).toString()
                            tv_title_7.setTextColor(Color.parseColor("#333333"))
                            iv_selected_7.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.icon_time_selected))
                        }
                    }
                }
                //接单人列表--每次请求需要重新移除视图
                ll_order_list.removeAllViews()
                // Each taker is a string map read by key: avatar (empty string when absent, with
                // an error image if loading fails), createDate, nickName and receiverStatus.
                // Status "0" shows the not-arrived label; "1", any other value or a missing key
                // show the arrived label.
                detail.receiveOrderUserList?.forEach {
                    val binding = ItemOrderPeopleBinding.inflate(layoutInflater)
                    Glide.with(this).load(it["avatar"] ?: "").error(R.drawable.default_avatar).into(binding.avatar)
                    binding.time.text = it["createDate"]
                    binding.nickName.text = it["nickName"]
                    binding.tvProgress.text = when (it["receiverStatus"]) {
                        "0" -> {
                            "技师未到店"
                        }
                        "1" -> {
                            "技师已到店"
                        }
                        else -> {
                            "技师已到店"
                        }
                    }
                    ll_order_list.addView(binding.root)//添加到父布局
                }
                // Old tab listeners are cleared first so reloads do not stack listeners that hold
                // older beans. Tab 0 shows the owner's taker list or the taker's timeline and
                // hides the recruitment detail; any other tab does the reverse. Nothing runs until
                // the selection changes.
                tab_layout.clearOnTabSelectedListeners()
                tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabSelected(tab: TabLayout.Tab) {
                        if (tab.position == 0) {
                            ll_recruit_detail.visibility = View.GONE
                            if (detail.userId.toString() == Constants.userId) {
                                ll_order_list.visibility = View.VISIBLE
                            } else {
                                ll_time_line.visibility = View.VISIBLE
                            }
                        } else {
                            ll_recruit_detail.visibility = View.VISIBLE
                            if (detail.userId.toString() == Constants.userId) {
                                ll_order_list.visibility = View.GONE
                            } else {
                                ll_time_line.visibility = View.GONE
                            }
                        }
                    }

                })
            } else {
                // This is a reward post with no order data yet: only the recruitment detail, the
                // reward gift entry and the normal bottom bar are visible.
                ll_reward_gift.visibility = View.VISIBLE
                ll_recruit_detail.visibility = View.VISIBLE
                ll_order_list.visibility = View.GONE
                tab_layout.visibility = View.GONE
                ll_code.visibility = View.GONE
                ll_time_line.visibility = View.GONE
                ll_bottom.visibility = View.VISIBLE
                ll_reward_bottom.visibility = View.GONE
            }
            // Applies to every reward post whatever its order state: the main button becomes
            // take-order, the contact and recommend entries hide, and the reward tag shows the
            // amount per person.
            ll_resume_post.text = "我要接单"
            ll_job_contact.visibility = View.GONE
            iv_help_recommend.visibility = View.GONE
            ll_reward_tag.visibility = View.VISIBLE
            // For example, rewardAmount 50 renders as the reward prefix, 50 and the per-person
            // suffix joined into one string.
            tv_reward_money.text = "赏" + detail.rewardAmount + "元/人"
            // Html.fromHtml turns the font tags into colored spans. The one-argument form is the
            // older overload.
            tv_reward_ruler.text = Html.fromHtml("自推送技师到店入职后，每天到账赏金<font color='#FF552E'>10%</font>，每晚八点到账，<font color='#FF552E'>十天</font>内发放完成。")
        }

        // The click flips collectState immediately, before the server replies. collect and
        // cancelCollect reset it on a non-200 code, and because recruitDetail refers to this same
        // bean, that reset is seen here on the next click.
        ll_collect.setOnClickListener {
            //添加或取消收藏
            if (detail.collectState) {
                cancelCollect()
                detail.collectState = false
            } else {
                collect()
                detail.collectState = true
            }
        }
        // The initial icon follows the server's collectState on each load.
        if (detail.collectState) {
            iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.collect_1))
        } else {
            iv_collect.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_collect))
        }

        // Sets the main button. A plain post opened with type 1 shows the contact name and phone
        // and opens the virtual phone dialog. A plain post opened with any other type runs the
        // resume check in postResume. A reward post always takes the order.
        if (detail.isReward == 0) {//0代表没有悬赏
            if (type == 1) {
                ll_resume_post.text = detail.contactName + " " + detail.contactPhone
                ll_resume_post.setOnClickListener {
                    // VirtualPhoneDialogAction receives the activity and the bean. Unlike the
                    // contact row, this path does no resume check.
                    showDialog(onDialogViewCreate = VirtualPhoneDialogAction(this, detail))
                }
            } else {
                ll_resume_post.setOnClickListener {
                    //获取简历,有简历直接投递,没简历跳转到填写简历页面
                    postResume(detail.id, detail)
                }
            }
        } else {
            ll_resume_post.setOnClickListener {
                receiveOrder(detail.id)
            }
        }
        // The report screen gets the post id and title as extras.
        ll_pub_report.setOnClickListener {
            startActivity<ReportActivity>("id" to detail.id, "title" to detail.title)
        }
        tv_zhao_title.text = detail.title
        tv_zhao_company_desc.text = detail.shopIntroduction
        tv_zhao_company_name.text = detail.shopName
        tv_zhao_date.text = detail.createDate
        tv_zhao_positionDesc.text = detail.jobDescription
        tv_zhao_salary.text = detail.salary
        tv_zhao_views.text = "浏览：${detail.browseNumber}人"
        tv_zhao_station.text = detail.recruitStation
        tv_zhao_people_num.text = "${detail.recruitNumber}人"
        tv_zhao_shop_type.text = detail.shopType
        // shopArea is turned into a string before the square-metre suffix is appended, so an area
        // of 120 shows as 120 followed by the unit.
        tv_zhao_shop_area.text = detail.shopArea.toString() + " ㎡"
        tv_zhao_age_require.text = detail.recruitAge
        tv_zhao_sex_require.text = detail.recruitSex
        tv_zhao_exp_require.text = detail.jobExperience
        tv_job_contact.text = detail.contactPhone
        // location and shopAddress are joined with no separator.
        tv_zhao_location.text = detail.location + detail.shopAddress
        // Benefit tags: the flow layout is cleared, then one centered 64 by 20 dp TextView is
        // added per entry. All of them share one LayoutParams with 5 dp right and bottom margins.
        // A null list leaves the layout empty.
        fl_treatment.removeAllViews()
        val layoutParams = FlowLayout.LayoutParams(fl_treatment.layoutParams)
        layoutParams.width = ScaleUtils.dip2px(mContext, 64f)
        layoutParams.height = ScaleUtils.dip2px(mContext, 20f)
        layoutParams.rightMargin = dip(5)
        layoutParams.bottomMargin = dip(5)
        detail.socialBenefitList?.forEach {
            val textView = TextView(mContext)
            textView.layoutParams = layoutParams
            textView.text = it
            textView.gravity = Gravity.CENTER
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.b6))
            textView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.f5f5))
            fl_treatment.addView(textView)
        }
        // The cover loads from detail.avatar, and tapping it opens the photo viewer with the same
        // URL.
        Glide.with(mContext).load(detail.avatar).into(iv_zhao_cover)
        // Shop photos: shopEnvironment is a comma-separated URL list, split into one ImageView per
        // URL, and an empty string adds nothing. All images share params with WRAP_CONTENT height
        // and a 5 dp bottom margin, and adjustViewBounds lets each image set its own height.
        ll_company_pic.removeAllViews()
        val params = LinearLayout.LayoutParams(ll_company_pic.layoutParams)
        params.weight = com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(mContext).toFloat()
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT
        params.bottomMargin = dip(5)
        if (detail.shopEnvironment.isNotEmpty()) {
            val imageUrls = detail.shopEnvironment.split(",")
            imageUrls.forEach {
                val imageView = ImageView(mContext)
                imageView.adjustViewBounds = true
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(mContext).load(it).into(imageView)
                imageView.layoutParams = params
                ll_company_pic.addView(imageView)
            }
        }
        iv_zhao_cover.setOnClickListener {
            startActivity<PhotoViewActivity>("url" to detail.avatar)
        }
        // Opens a selector with three map app names. MapNavigationAction receives the bean and
        // this activity to handle the chosen item.
        ll_address.setOnClickListener {
            val maps = listOf("百度地图", "高德地图", "腾讯地图")
            mContext.selector(items = maps, onClick = MapNavigationAction(detail, this@JobDetailActivity))
        }
        // The contact row goes through canCall, which checks the viewer's resume before calling.
        ll_job_contact.setOnClickListener {
            canCall(detail.id, detail)
        }
    }

    /**
     * Shows the shared confirm dialog with the virtual-number privacy notice and a red confirm
     * button. Only confirm acts: it dismisses the dialog, requests the virtual number for this
     * post through getVirtualPhoneNumber, and then records the call.
     */
    private fun callPhone(detail: RecruitBean) {
        showDialog(onDialogViewCreate = { dialog ->
            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
            findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.sure).text = "确定"
            findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
            findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
                // The call record links the post owner, the post and the current user id from
                // getUserId, all as strings. Its response is ignored by the empty successHandler.
                getVirtualPhoneNumber(this@JobDetailActivity, detail.id, "招聘")
                //插入拨打电话记录
                val map = mapOf(
                        "recruitUserId" to detail.userId.toString(),
                        "recruitId" to detail.id.toString(),
                        "resumeUserId" to getUserId(this@JobDetailActivity)
                )
                // As with the other Rx calls, a new Retrofit service is built inside the click.
                val okHttp = OkHttpManager.getInstance()
                val api = Retrofit.Builder()
                        .client(okHttp)
                        .baseUrl("http://api.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java)
                val observable = api.insertCallResumeRecord(map)
                val bindToLifecycle = observable.compose(bindToLifecycle())
                bindToLifecycle.successHandler { }
            }
        })
    }

    /**
     * Binds the reward bottom bar. Cancel removes the whole reward when the viewer owns the post
     * and otherwise cancels only the viewer's own order; both reload the page on success.
     */
    private fun rewardBottomClick(detail: RecruitBean) {
        ll_reward_cancel.setOnClickListener {
            //取消可以取消自己建立的招聘以及取消自己领取的招聘信息
            if (detail.userId.toString() == Constants.userId) {
                cancelRewardByUserId(detail.id)
            } else {
                cancelReceiveOrder(detail.id)
            }
        }
        // The phone button goes through the same resume check as the contact row.
        ll_reward_phone.setOnClickListener {
            canCall(detail.id, detail)
        }
        ll_reward_kf.setOnClickListener {
            // The nickname and mobile are read from shared preferences, defaulting to empty
            // strings, and passed to KfStartHelper to start the chat.
            val nickName = SPUtils.getPrefString(this, "nick_name", "")
            val mobile = SPUtils.getPrefString(this, "user_name", "")
            val kfStartHelper = KfStartHelper(this)
            kfStartHelper.initSdkChat("YOUR_KF_ACCESS_ID", nickName, mobile);
        }
        ll_reward_money.setOnClickListener {
            startActivity<MoneyTaskActivity>()
        }
    }


    /**
     * 取消悬赏
     */
    private fun cancelRewardByUserId(id: Int) {
        // Uses the same pattern as the verify call. On code 200, data or a default is toasted and
        // getDetail reloads the page. Other codes toast data or message, and exceptions toast a
        // generic network error.
        lifecycleScope.launch {
            try {
                val invoke = withContext(Dispatchers.IO) { cancelRewardRequest(id) }
                if (invoke.code == 200) {
                    Toast.makeText(this@JobDetailActivity, invoke.data ?: "取消成功", Toast.LENGTH_SHORT).show()
                    getDetail()
                } else {
                    Toast.makeText(this@JobDetailActivity, invoke.data ?: invoke.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@JobDetailActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 取消领取订单
     */
    private fun cancelReceiveOrder(id: Int) {
        // Used for non-owners. The handling matches cancelRewardByUserId; only the request
        // differs.
        lifecycleScope.launch {
            try {
                val invoke = withContext(Dispatchers.IO) { cancelReceiveOrderRequest(id) }
                if (invoke.code == 200) {
                    Toast.makeText(this@JobDetailActivity, invoke.data ?: "取消成功", Toast.LENGTH_SHORT).show()
                    getDetail()
                } else {
                    Toast.makeText(this@JobDetailActivity, invoke.data ?: invoke.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@JobDetailActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * 领取订单
     */
    private fun receiveOrder(id: Int) {
        // Unlike the cancel calls, success toasts a fixed text and failure toasts only message,
        // never data.
        lifecycleScope.launch {
            try {
                val invoke = withContext(Dispatchers.IO) { receiveOrderRequest(id) }
                if (invoke.code == 200) {
                    Toast.makeText(this@JobDetailActivity, "接单成功", Toast.LENGTH_SHORT).show()
                    getDetail()
                } else {
                    Toast.makeText(this@JobDetailActivity, invoke.message, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@JobDetailActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Runs after each load of the viewer's own post. It hides the report and bottom bars, then
     * hands auditStatus to PubDialogSetup for the dialog content.
     */
    private fun showPubDialog(auditStatus: Int) {
        ll_pub_report.visibility = View.GONE
        ll_bottom.visibility = View.GONE
        showDialog(onDialogViewCreate = PubDialogSetup(auditStatus))
    }

    /**
     * Fetches the viewer's own resume and branches on it. With no resume, the publish prompt
     * shows. auditStatus 0 toasts that review is pending. Status 1 delivers the resume for
     * recruitId and opens a private chat with the post owner. Statuses 2 and 3 show the publish
     * prompt with a rejected or taken-down message, and other statuses do nothing.
     */
    private fun postResume(recruitId: Int, detail: RecruitBean) {
        val api = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
                .queryMyResume()
        // The chain above already called queryMyResume, so api holds the observable, not the
        // service.
        val bindToLifecycle = api.compose(bindToLifecycle())
        bindToLifecycle.successHandler {
            if (it.data == null) {
                // Prompt dialog: the inflated layout is sized to 90% of the screen width by 400 dp
                // and wrapped in MyFrameLayout, and after show() the window is given the same
                // size. For example, a 1080 px wide screen gives 972 px.
                val frameLayout = MyFrameLayout(this)
                val params = LinearLayout.LayoutParams((com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9
                ).toInt(), dip(400f))
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_pub, null)
                view.layoutParams = params
                frameLayout.addView(view)
                val dialog = AlertDialog.Builder(this).setView(frameLayout).create()
                val window = dialog
                        .window!!
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val attributes = window.attributes
                attributes.width = (com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
                attributes.height = com.pellelin.xianmai.utils.PhoneUtils.dip2px(this,400f)
                window.attributes = attributes
                view.content.text = "您还未发布简历，请先前往发布简历吧！"
                view.cancel.setOnClickListener { dialog.dismiss() }
                // The publish button opens ResumePubActivity but leaves the prompt open.
                view.pub.setOnClickListener { startActivity<ResumePubActivity>() }
            } else {
                // data is non-null here because the null case was handled above.
                when (it.data!!.auditStatus) {
                    0 -> {
                        Toast.makeText(this, "您的简历正在审核中,请审核通过后联系", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        //投递简历
                        deliverInfo(recruitId, it.data!!.id, 0)

                        startActivity<PrivateChatActivity>(
                                //用户id
                                "userId" to Constants.userId,
                                //用户头像
                                "userAvatar" to Constants.avatar,
                                //招聘信息人的id
                                "friendId" to detail.userId.toString(),
                                //招聘信息人的头像
                                "friendAvatar" to detail.avatar,
                                //招聘信息人的昵称
                                "friendNickName" to detail.contactName,
                                //用户昵称
                                "userNickName" to Constants.nickName,
                                //简历id
                                "resumeId" to it.data!!.id
                        )
                    }
                    // Shows the same prompt as the no-resume case, with the rejected-resume
                    // message.
                    2 -> {

                        val frameLayout = MyFrameLayout(this)
                        val params = LinearLayout.LayoutParams((com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9
                        ).toInt(), dip(400f))
                        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pub, null)
                        view.layoutParams = params
                        frameLayout.addView(view)
                        val dialog = AlertDialog.Builder(this).setView(frameLayout).create()
                        val window = dialog
                                .window!!
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                        val attributes = window.attributes
                        attributes.width = (com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
                        attributes.height = com.pellelin.xianmai.utils.PhoneUtils.dip2px(this,400f)
                        window.attributes = attributes
                        view.content.text = "您的简历审核失败,请更新简历后联系！"
                        view.cancel.setOnClickListener { dialog.dismiss() }
                        view.pub.setOnClickListener { startActivity<ResumePubActivity>() }
                    }
                    // Shows the same prompt again, with the taken-down message.
                    3 -> {
                        val frameLayout = MyFrameLayout(this)
                        val params = LinearLayout.LayoutParams((com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9
                        ).toInt(), dip(400f))
                        val view = LayoutInflater.from(this).inflate(R.layout.dialog_pub, null)
                        view.layoutParams = params
                        frameLayout.addView(view)
                        val dialog = AlertDialog.Builder(this).setView(frameLayout).create()
                        val window = dialog
                                .window!!
                        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                        val attributes = window.attributes
                        attributes.width = (com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
                        attributes.height =com.pellelin.xianmai.utils.PhoneUtils.dip2px(this,400f)
                        window.attributes = attributes
                        view.content.text = "您的简历已被下架,请重新发布后联系"
                        view.cancel.setOnClickListener { dialog.dismiss() }
                        view.pub.setOnClickListener { startActivity<ResumePubActivity>() }
                    }
                }
            }
        }
    }

    /**
     * Runs the same resume lookup as postResume before any phone call. Only an approved resume,
     * status 1, reaches callPhone. Pending, rejected and taken-down statuses give toasts, a
     * missing resume gives the publish prompt, and other statuses do nothing.
     */
    private fun canCall(recruitId: Int, detail: RecruitBean) {
        val api = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
                .queryMyResume()
        val bindToLifecycle = api.compose(bindToLifecycle())
        bindToLifecycle.successHandler {
            if (it.data == null) {
                val frameLayout = MyFrameLayout(this)
                val params = LinearLayout.LayoutParams((com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9
                ).toInt(), dip(400f))
                val view = LayoutInflater.from(this).inflate(R.layout.dialog_pub, null)
                view.layoutParams = params
                frameLayout.addView(view)
                val dialog = AlertDialog.Builder(this).setView(frameLayout).create()
                val window = dialog
                        .window!!
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
                val attributes = window.attributes
                attributes.width = (com.pellelin.xianmai.utils.PhoneUtils.getPhoneWidth(this) * 0.9).toInt()
                attributes.height = com.pellelin.xianmai.utils.PhoneUtils.dip2px(this,400f)
                window.attributes = attributes
                view.content.text = "您还未发布简历，请先前往发布简历吧！"
                view.cancel.setOnClickListener { dialog.dismiss() }
                view.pub.setOnClickListener { startActivity<ResumePubActivity>() }
            } else {
                when (it.data!!.auditStatus) {
                    0 -> {
                        Toast.makeText(this, "您的简历正在审核中,请审核通过后联系", Toast.LENGTH_SHORT).show()
                    }
                    1 -> {
                        callPhone(detail)
                    }
                    2 -> {
                        Toast.makeText(this, "您的简历审核失败,请更新简历后联系", Toast.LENGTH_SHORT).show()
                    }
                    3 -> {
                        Toast.makeText(this, "您的简历已被下架,请重新发布后联系", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Sends the resume delivery with the given ids, the status and the fixed extra argument passed
     * here. Code 200 shows DeliverSuccessDialogAction; anything else shows
     * DeliverFailureDialogAction built from the whole response.
     */
    private fun deliverInfo(recruitId: Int, resumeId: Int, status: Int) {
        val api = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
                .deliverInfo(recruitId, resumeId, status,"empty")
        val bindToLifecycle = api.compose(bindToLifecycle())
        bindToLifecycle.successHandler {
            if (it.code == 200) {
                showDialog(onDialogViewCreate = DeliverSuccessDialogAction)
            } else {
                showDialog(onDialogViewCreate = DeliverFailureDialogAction(it))
            }
        }
    }

}
