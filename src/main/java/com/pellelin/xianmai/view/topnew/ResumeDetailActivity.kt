/*
 * Shows one job seeker's resume and handles the viewer's ways to contact that person. loadData
 * first fetches the viewer's own published recruits to decide whether photos stay blurred
 * (mLocked). It then calls getResumeDetail, which resolves the resume id and fetches the detail;
 * load renders that detail and wires the buttons. Contact actions are checked by the server:
 * checkWhetherToAllowDialing gates virtual-number calls, checkPublish chooses between dialing and
 * a pay dialog, and buyPhone exchanges the contact and then reloads the detail. Each request
 * builds its own Retrofit client on the shared OkHttp instance, and all but buyPhone are bound to
 * the activity lifecycle.
 */
package com.pellelin.xianmai.view.topnew

import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.BlurTransformation
import com.pellelin.xianmai.common.dialPhoneNumber
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.showDialogMessage
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.DialogFlBinding
import com.pellelin.xianmai.databinding.DialogResumeReportBinding
import com.pellelin.xianmai.entity.pm.ResumeDetail
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.foot.ui.my.MyPurseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.github.androidtools.DateUtils
import com.github.customview.MyFrameLayout
import com.github.customview.MyLinearLayout
import com.github.customview.MyTextView

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.dip
import org.jetbrains.anko.startActivity

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.Retrofit

import java.util.Date

/**
 * 简历详情
 */
class ResumeDetailActivity : BaseActivity() {

    /**
     * Resume id shown on this screen, set in getResumeDetail; the report and share actions read
     * this field, so they only carry the real id after getResumeDetail has run.
     */
    private var id = 0
    /**
     * Row currently highlighted in the recruit picker; it lives on the activity so the confirm
     * button can read the recruit id stored in its tag.
     */
    private var selectCategoryView: View? = null

    /**
     * Value of the intent "type" extra; 1 selects the virtual-number contact flow in load, and any
     * other value selects the exchange-or-pay flow.
     */
    private var type = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_pub_resume_detail
    }

    override fun initView() {

    }

    /**
     * Starts true, so the avatar and life photos render blurred with a lock icon unless loadData
     * finds an unexpired recruit; load reads it, so it must be settled before the detail is
     * rendered.
     */
    private var mLocked = true

    /**
     * Pay button of the open exchange dialog, kept so buyPhone can enable it again when the
     * exchange fails or throws.
     */
    private var payButton: View? = null

    /**
     * Two requests run in order: the viewer's recruit list decides mLocked, and only its success
     * handler starts getResumeDetail, so rendering always sees the final lock state.
     */
    override fun loadData() {
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .getMyPublishRecruitList()
                .compose(bindToLifecycle())
                .successHandler { response ->
                    if (response.data != null) {
                        // Example: if one published recruit's expireDate parses to a time later
                        // than now, any() is true and mLocked becomes false; recruits with a null
                        // expireDate never unlock.
                        if (response.data.myPublishList.isNotEmpty()) {
                            // unlocked once any published recruit has not expired yet
                            if (response.data.myPublishList.any {
                                        it.expireDate != null && DateUtils.stringToDate(it.expireDate).after(Date())
                                    }) {
                                mLocked = false
                            }
                        }
                    }
                    // Called outside the null checks, so the detail still loads when the list has
                    // no data, with mLocked left true.
                    getResumeDetail()
                }
    }

    /**
     * Resolves the resume id, fetches the detail and passes non-null data to load. It also runs
     * again after a successful buyPhone to refresh the contact state.
     */
    fun getResumeDetail() {
        // The "id" extra wins; 0 means it was absent, and the id is then taken from a deep-link
        // query, e.g. a data URI ending in ?id=42 gives 42.
        id = intent.getIntExtra("id", 0)
        if (id == 0) {
            with(intent.data?.getQueryParameter("id")) {
                this?.toInt()?.let { id = it }
            }
        }
        // Read on every call, so a refetch keeps the same contact flow.
        type = intent.getIntExtra("type", 0)
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .queryDetailById(id)
                .compose(bindToLifecycle())
                .successHandler {
                    // A response without data renders nothing and leaves the previous views as
                    // they were.
                    it.data?.let { data ->
                        load(data)
                    }
                }
        // Registered here rather than in initView because the id is only known at this point.
        findViewById<MyTextView>(R.id.jubao).setOnClickListener {
            startActivity<ResumeReportActivity>("id" to id)
        }
    }

    /**
     * Fills every view from the detail and attaches the click handlers. The contact handlers
     * branch on type, callState and exchangeContact, and the image loads branch on mLocked.
     */
    private fun load(data: ResumeDetail) {
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .checkWhetherToAllowDialing(data.id, "empty")
                .compose(bindToLifecycle())
                .successHandler {
                    // Only code 200 updates the counter; e.g. data 3 shows that three free resume
                    // calls remain today.
                    if (it.code == 200) {
                        findViewById<TextView>(R.id.phone_count).text = "您今日还可免费${it.data}次拨打简历电话"
                    }
                }
        // Delivering a recruit is only offered when callState is true; otherwise a notice says the
        // viewer's posted job can only contact technicians of the same station.
        findViewById<MyTextView>(R.id.tv_tech_send).setOnClickListener {
            if (data.callState) {
                showCategoryDialog("选择招聘信息", data.id, data)
            } else {
                showDialog { dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.dialog_content).text = "你发布的岗位只能联系相同岗位的技师"
                    findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.sure).text = "确定"
                    findViewById<TextView>(R.id.sure).setTextColor(
                            Color.RED
                    )
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
        }

        // type 1 shows name and phone and always calls through a virtual number after a privacy
        // notice.
        if (type == 1) {
            findViewById<TextView>(R.id.tv_resume_shop_contact).text = "${data.name} ${data.phone}"
            findViewById<MyLinearLayout>(R.id.ll_sell_resume_contact).setOnClickListener {
                if (data.callState) {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility =
                                View.GONE
                        findViewById<TextView>(R.id.dialog_content).text =
                                "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
                        findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.sure).text = "确定"
                        findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                            // The dialog is dismissed before requesting the virtual number for
                            // this resume, and the label is passed as it stands.
                            getVirtualPhoneNumber(this@ResumeDetailActivity, data.id, "求职")
                        }
                    }
                } else {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility =
                                View.GONE
                        findViewById<TextView>(R.id.dialog_content).text = "你发布的岗位只能联系相同岗位的技师"
                        findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.sure).text = "确定"
                        findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }
        } else {
            // Other types show only the phone and go through the exchange flow below.
            findViewById<TextView>(R.id.tv_resume_shop_contact).text = data.phone
            findViewById<MyLinearLayout>(R.id.ll_sell_resume_contact).setOnClickListener {
                // These ids identify caller, resume and resume owner for the call record that
                // checkResumePhone posts after a permitted dial check.
                val params = mapOf(
                        "recruitUserId" to getUserId(this),
                        "resumeId" to "${data.id}",
                        "resumeUserId" to "${data.userId}"
                )
                if (data.callState) {
                    // An already exchanged contact is dialed directly on realPhone, then the
                    // report prompt opens.
                    if (data.exchangeContact) {
                        dialPhoneNumber(this, data.realPhone ?: "")
                        showReportDialog()
                    } else {
                        // Not exchanged yet: a viewer with any published recruit goes to
                        // checkResumePhone; a viewer without one receives the server's recruit
                        // price.
                        checkPublish({
                            checkResumePhone(data.id, params)

                        }, {
                            // A price of 0.0 shows no pay dialog, so the tap does nothing visible.
                            if (it != 0.0) {
                                //弹窗选择支付方式获取手机号
                                showDialog(data.id, it)
                            }
                        })
                    }

                } else {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility =
                                View.GONE
                        findViewById<TextView>(R.id.dialog_content).text = "你发布的岗位只能联系相同岗位的技师"
                        findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.sure).text = "确定"
                        findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                        findViewById<TextView>(R.id.sure).setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }
        }
        // Only the exact value "男" picks the male label and the boy default avatar; any other
        // value, including empty, gets the female label and the girl default.
        if (data.sex == "男") {
            findViewById<TextView>(R.id.tv_tech_name).text = "${data.name} (男)"
            Glide.with(mContext)
                    .load(data.avatar)
                    .run {
                        // While locked, the avatar is blurred and the lock icon shown; otherwise
                        // the icon is hidden.
                        if (mLocked) {
                            transform(BlurTransformation(mContext))
                            findViewById<ImageView>(R.id.locked).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.locked).visibility = View.GONE
                        }
                        error(ContextCompat.getDrawable(mContext, R.drawable.avatar_boy_defalut))
                                .into(findViewById<CircleImageView>(R.id.iv_tech_avatar))
                    }
        } else {
            findViewById<TextView>(R.id.tv_tech_name).text = "${data.name} (女)"
            Glide.with(mContext)
                    .load(data.avatar)
                    .run {
                        if (mLocked) {
                            transform(BlurTransformation(mContext))
                            findViewById<ImageView>(R.id.locked).visibility = View.VISIBLE
                        } else {
                            findViewById<ImageView>(R.id.locked).visibility = View.GONE
                        }
                        error(ContextCompat.getDrawable(mContext, R.drawable.avatar_girl_default))
                                .into(findViewById<CircleImageView>(R.id.iv_tech_avatar))
                    }
        }
        // The viewer receives the lock state as 1 or 0, so it can keep the photo blurred.
        findViewById<CircleImageView>(R.id.iv_tech_avatar).setOnClickListener {
            startActivity<RecruitPhotoViewActivity>("url" to data.avatar, "locked" to if (mLocked) 1 else 0)
        }
        findViewById<TextView>(R.id.tv_tech_salary).text = data.expectedSalary
        // replaceAfter keeps the text up to and including the first space, dropping the time part;
        // a value with no space is shown unchanged.
        findViewById<TextView>(R.id.tv_tech_date).text = data.createDate.replaceAfter(" ", "")
        findViewById<TextView>(R.id.tv_tech_views).text = "浏览: ${data.browseNumber}人"
        findViewById<TextView>(R.id.tv_tech_station).text = data.chooseStation
        findViewById<TextView>(R.id.tv_tech_city).text = data.expectedCity
        // Cleared first because load runs again after buyPhone, and the photos would otherwise be
        // added twice.
        findViewById<LinearLayout>(R.id.ll_tech_pic).removeAllViews()
        // One LayoutParams instance is shared by every photo: full phone width, wrap height and a
        // 10dp bottom margin; parButton is a 30dp square for the centred lock icon.
        val par =
                FrameLayout.LayoutParams(PhoneUtils.getPhoneWidth(mContext), ViewGroup.LayoutParams.WRAP_CONTENT)
        val parButton = FrameLayout.LayoutParams(PhoneUtils.dip2px(mContext, 30f), PhoneUtils.dip2px(mContext, 30f))

        par.bottomMargin = dip(10)
        // Each photo gets a FrameLayout with the image below and a lock icon on top; a null list
        // adds nothing.
        data.photoLifeList?.forEach { item ->
            val view = ImageView(mContext)
            val button = ImageView(mContext)
            view.adjustViewBounds = true
            view.scaleType = ImageView.ScaleType.FIT_XY
            val layout = FrameLayout(this)
            layout.addView(view)
            layout.addView(button)
            findViewById<LinearLayout>(R.id.ll_tech_pic).addView(layout)
            par.gravity = Gravity.CENTER
            parButton.gravity = Gravity.CENTER
            view.layoutParams = par
            button.layoutParams = parButton
            button.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.locked))
            // Every photo gets rounded corners, and while locked it also gets a blur; when
            // unlocked the lock icon is hidden.
            Glide.with(mContext)
                    .load(item)
                    .apply(RequestOptions.bitmapTransform(RoundedCorners(10)))
                    .run {
                        if (mLocked) {
                            transform(BlurTransformation(mContext, 30, 3))
                        } else {
                            button.visibility = View.GONE
                        }
                        into(view)
                    }

            // Like the avatar, the viewer receives the photo URL and the lock state as 1 or 0.
            view.setOnClickListener {
                startActivity<RecruitPhotoViewActivity>("url" to item, "locked" to if (mLocked) 1 else 0)
            }
        }
        // The share link embeds the id field set in getResumeDetail.
        findViewById<LinearLayout>(R.id.ll_share).setOnClickListener {
            val url = "http://m.jobs.example/share/qiuzhiDetils.html?id=${id}"
            showShareDialog(
                    title = "技师详情", type = 6,
                    web = (url),
            ) {}
        }
    }

    /**
     * Shown right after a direct dial: a 292dp-wide dialog on a transparent background that either
     * closes or opens the report screen for this resume.
     */
    private fun showReportDialog() {
        val dialog = Dialog(this)
        val report = DialogResumeReportBinding.inflate(layoutInflater)
        dialog.setContentView(report.root)
        val params =
                dialog.window!!.attributes.apply {
                    width = PhoneUtils.dip2px(this@ResumeDetailActivity, 292f)
                }
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Assigned back after changing the width so the window applies it; show() comes next.
        dialog.window!!.attributes = params
        dialog.show()
        report.cancel.setOnClickListener {
            dialog.dismiss()
        }

        report.report.setOnClickListener {
            dialog.dismiss()
            startActivity<ResumeReportActivity>("id" to id)
        }
    }

    /**
     * Reports through callbacks: success when the viewer has at least one published recruit;
     * otherwise fail with the server's issueRecruitPrice, or 0.0 when there is no data.
     */
    private fun checkPublish(success: () -> Unit, fail: (Double) -> Unit) {
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .getMyPublishRecruitList()
                .compose(bindToLifecycle())
                .successHandler {
                    if (it.data != null && it.data.myPublishList.isNotEmpty()) {
                        success()
                    } else {
                        fail(it.data?.issueRecruitPrice ?: 0.0)
                    }
                }
    }


    /**
     * Fetches the viewer's recruits again and shows one of two dialogs. With none, it shows a
     * centred prompt to publish. With some, it shows a bottom list to pick the recruit to deliver
     * to this resume.
     */
    private fun showCategoryDialog(title: String, resumeId: Int, data: ResumeDetail) {
        val dialog = Dialog(mContext, R.style.MyDialog)
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .getMyPublishRecruitList()
                .compose(bindToLifecycle())
                .successHandler { response ->
                    val contentView =
                            layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
                    contentView.findViewById<TextView>(R.id.tvTitle).text = title
                    val llCategory = contentView.findViewById<LinearLayout>(R.id.llCategory)
                    llCategory.removeAllViews()
                    // Each row is 50dp tall with a 1dp gap above; the same params object is reused
                    // for every row.
                    val param = ViewGroup.MarginLayoutParams(-1, ScaleUtils.dip2px(mContext, 50f)).apply {
                        topMargin = ScaleUtils.dip2px(mContext, 1f)
                    }
                    // Empty case: an AlertDialog 90% of the phone width and 400dp tall, e.g.
                    // 1080px wide gives 972px. The attributes are set after show().
                    if (response.data == null || response.data.myPublishList.isEmpty()) {
                        val mLayout=MyFrameLayout(this)
                        val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                                (PhoneUtils.getPhoneWidth(this) * 0.90).toInt(), dip(400F)
                        )
                        val noPublishRecruitDialogBinding =
                                LayoutInflater.from(this).inflate(R.layout.dialog_pub, null)
                        noPublishRecruitDialogBinding.layoutParams = params
                        mLayout.addView(noPublishRecruitDialogBinding)
                        val dialog = AlertDialog.Builder(this).setView(mLayout).create()
                        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.show()
                        val p: WindowManager.LayoutParams = dialog.window!!.attributes
                        p.width = (PhoneUtils.getPhoneWidth(this) * 0.90).toInt()
                        p.height = PhoneUtils.dip2px(this, 400F)
                        dialog.window!!.attributes = p
                        // data may be null in this branch, so the flag is read null-safely, and a
                        // null counts as false and picks the second message.
                        if (response.data?.issueUnitaryRecruit == true) {
                            noPublishRecruitDialogBinding.findViewById<TextView>(R.id.content).text = "您还未发布招聘信息，请先前往发布招聘信息吧！"
                        } else {
                            noPublishRecruitDialogBinding.findViewById<TextView>(R.id.content).text = "您还未发布有效的招聘展示信息，请先发布后再拨打电话/投递信息"
                        }
                        noPublishRecruitDialogBinding.findViewById<TextView>(R.id.cancel).setOnClickListener {
                            dialog.dismiss()
                        }
                        noPublishRecruitDialogBinding.findViewById<MyTextView>(R.id.pub).setOnClickListener {
                            // Opens the publish screen with this resume's id; the prompt stays
                            // open.
                            startActivity<PubZhaoPinActivity>("resumeId" to resumeId)
                        }
                    } else {
                        // One selectable row per recruit, titled with the recruit title.
                        for (item in response.data.myPublishList) {
                            val recruitView = layoutInflater.inflate(
                                    R.layout.item_dialog_category,
                                    null
                            )
                            recruitView.findViewById<TextView>(R.id.rb_category_name).text =
                                    item.title

                            recruitView.layoutParams = param
                            contentView.findViewById<LinearLayout>(R.id.llCategory)
                                    .addView(recruitView)
                            recruitView.setOnClickListener {
                                // Tapping a new row restores the previous row's text color and
                                // hides its check mark, then highlights this row. The recruit id
                                // is stored as the tag only at this point, so only rows that were
                                // tapped carry one.
                                if (selectCategoryView != recruitView) {
                                    selectCategoryView
                                            ?.findViewById<TextView>(R.id.rb_category_name)
                                            ?.setTextColor(Color.parseColor("#333333"))
                                    selectCategoryView
                                            ?.findViewById<ImageView>(R.id.iv_item_sure)
                                            ?.visibility = View.GONE
                                    selectCategoryView = recruitView
                                    recruitView.tag = item.id
                                    recruitView.findViewById<TextView>(R.id.rb_category_name)
                                            .setTextColor(Color.parseColor("#46E3BC"))
                                    recruitView.findViewById<ImageView>(R.id.iv_item_sure)
                                            .visibility = View.VISIBLE
                                }
                            }
                        }
                        // Shown at the bottom, full width and 60% of the screen height, e.g.
                        // 2340px gives 1404px. The attributes are applied after show().
                        dialog.setContentView(contentView)
                        dialog.window!!.setGravity(Gravity.BOTTOM)
                        val p = dialog.window!!.attributes
                        p.width = ViewGroup.LayoutParams.MATCH_PARENT
                        p.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                        dialog.show()
                        dialog.window!!.attributes = p
                        contentView.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                            dialog.dismiss()
                        }
                        contentView.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                            // Nothing is delivered without a selection. If the selected row's tag
                            // is not an Int, the first recruit's id is used instead.
                            if (selectCategoryView != null && response.data.myPublishList.isNotEmpty()) {
                                // the selected item carries its recruit id as tag
                                val recruitId = selectCategoryView?.tag as? Int
                                        ?: response.data.myPublishList[0].id
                                // Delivery and opening the chat start together; the chat receives
                                // both users' ids, avatars and nicknames plus the chosen recruit
                                // id.
                                deliverInfo(recruitId, data.id, 1)
                                val intent = Intent(
                                        this@ResumeDetailActivity,
                                        PrivateChatActivity::class.java
                                )
                                intent.putExtra("userId", Constants.userId.toString())
                                intent.putExtra("userAvatar", Constants.avatar)
                                intent.putExtra("friendId", data.userId.toString())
                                intent.putExtra("friendAvatar", data.avatar)
                                intent.putExtra("friendNickName", data.name)
                                intent.putExtra("userNickName", Constants.nickName)
                                intent.putExtra("recruitId", recruitId)
                                this@ResumeDetailActivity.startActivity(intent)
                            }
                            // Dismissed in every case, including when nothing was selected.
                            dialog.dismiss()
                        }
                    }
                }
    }

    /**
     * Sends the chosen recruit to the resume with the given status; the result dialog shows a
     * success notice on code 200, or the server's message otherwise.
     */
    private fun deliverInfo(recruitId: Int, resumeId: Int, status: Int) {
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .deliverInfo(recruitId, resumeId, status, "empty")
                .compose(bindToLifecycle())
                .successHandler { response ->
                    if (response.code == 200) {
                        showDialog {
                            findViewById<TextView>(R.id.dialog_title).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.dialog_content).text = "投递成功，请耐心等待对方回复！"
                            findViewById<TextView>(R.id.sure).setTextColor(
                                Color.parseColor(
                                        "#FFFF0000"
                                )
                            )
                        }
                    } else {
                        showDialog {
                            findViewById<TextView>(R.id.dialog_title).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.dialog_content).text =
                                response.message.toString()
                            findViewById<TextView>(R.id.sure).setTextColor(
                                Color.parseColor(
                                        "#FFFF0000"
                                )
                            )
                        }
                    }
                }
    }

    /**
     * 拨打简历电话
     */
    fun checkResumePhone(resumeId: Int, map: Map<String, String>) {
        // Asks the server whether dialing this resume is allowed. On code 200 it shows the privacy
        // notice, whose confirm requests a virtual number, and posts the call record; any other
        // code shows the server message as a toast.
        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.jobs.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(PhoneManagerApi::class.java)
                .checkWhetherToAllowDialing(resumeId, "empty")
                .compose(bindToLifecycle())
                .successHandler {
                    if (it.code == 200) {
                        showDialog { dialog ->
                            findViewById<TextView>(R.id.dialog_title).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.dialog_content).text =
                                "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
                            findViewById<TextView>(R.id.cancel).visibility =
                                View.VISIBLE
                            findViewById<TextView>(R.id.sure).text = "确定"
                            findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
                            findViewById<TextView>(R.id.sure).setOnClickListener {
                                dialog.dismiss()
                                getVirtualPhoneNumber(this@ResumeDetailActivity, resumeId, "求职")
                            }
                        }
                        // Records the call with the ids built in load; the response is ignored.
                        Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("http://api.jobs.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(PhoneManagerApi::class.java)
                                .insertCallResumeRecord(map)
                                .compose(bindToLifecycle())
                                .successHandler { }

                    } else {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                }
    }

    /**
     * 兑换简历电话弹话框
     */
    private fun showDialog(resumeId: Int, money: Double) {
        // Selected option: 0 sends the viewer to publish a recruit, 1 pays to exchange the
        // contact. It starts at 0, which matches the initial "去发布" text.
        var dialogPayType = 0
        val dialog = Dialog(this)
        dialog.setCanceledOnTouchOutside(false)
        val flBinding = DialogFlBinding.inflate(layoutInflater)
        dialog.setContentView(flBinding.root)
        val params =
            dialog.window!!.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
            }.attributes
        // Dialog width is 84% of the phone width, e.g. 1080px gives 907px.
        params.width = (PhoneUtils.getPhoneWidth(this) * 0.84).toInt()
        dialog.window!!.attributes = params
        dialog.show()
        flBinding.close.setOnClickListener {
            dialog.dismiss()
        }
        // Example: money 98.0 shows "￥98.0元/年".
        flBinding.price.text = "￥$money" + "元/年"
        flBinding.pay.text = "去发布"
        flBinding.llPrice.setOnClickListener {
            dialogPayType = 0
            flBinding.pay.text = "去发布"
            // Each option tap swaps the highlight border between the two price boxes, and
            // complete() makes them apply the new color.
            flBinding.llPrice.setBorderColor(Color.parseColor("#46E3BC"))
            flBinding.llPrice2.setBorderColor(Color.parseColor("#E7E7E7"))
            flBinding.llPrice.complete()
            flBinding.llPrice2.complete()
        }
        flBinding.llPrice2.setOnClickListener {
            dialogPayType = 1
            flBinding.pay.text = "立即支付"
            flBinding.llPrice.setBorderColor(Color.parseColor("#E7E7E7"))
            flBinding.llPrice2.setBorderColor(Color.parseColor("#46E3BC"))
            flBinding.llPrice.complete()
            flBinding.llPrice2.complete()
        }
        flBinding.pay.setOnClickListener {
            if (dialogPayType == 0) {
                dialog.dismiss()
                this.startActivity<PubZhaoPinActivity>("resumeId" to resumeId)

            } else {
                // Disabled until the exchange finishes so repeated taps send no second payment;
                // payButton keeps a handle so buyPhone's failure paths can enable it again.
                flBinding.pay.isEnabled = false
                payButton = flBinding.pay
                buyPhone(resumeId) {
                    flBinding.pay.isEnabled = true
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * 兑换简历电话
     */
    private fun buyPhone(resumeId: Int, block: () -> Unit) {
        // Runs exchangeContact on the IO dispatcher inside lifecycleScope. The caller's block runs
        // only on code 200; other codes offer the wallet, and exceptions show a network toast.
        lifecycleScope.launch {
            try {
                val baseResp = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.jobs.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PhoneManagerApi::class.java)
                            .exchangeContact(resumeId)
                }
                // Failure keeps the pay dialog open with the button enabled and offers to open the
                // wallet to top up.
                if (baseResp.code != 200) {
                    payButton?.isEnabled = true
                    showDialogMessage(this@ResumeDetailActivity, baseResp.message, "去充值") {
                        startActivity<MyPurseActivity>()
                    }
                } else {
                    // block closes the dialog first; getResumeDetail then refetches, so
                    // exchangeContact turns true and the next contact tap dials directly.
                    block()
                    getResumeDetail()
                    showDialogMessage(
                            this@ResumeDetailActivity,
                            "支付成功，请在简历详情页面拨打电话", "确定"
                    ) {
                        it.dismiss()
                    }
                }
            }catch (e:Exception){
                // Any exception during the call, such as a network failure, ends here; the button
                // is enabled again so the user can retry.
                e.printStackTrace()
                payButton?.isEnabled = true
                Toast.makeText(this@ResumeDetailActivity, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }

    }


    /**
     * The toolbar share builds its link from the id field, which getResumeDetail fills in after
     * the recruit list has loaded.
     */
    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "技师详情"
        findViewById<ImageView>(R.id.iv_toolbar_right).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_toolbar_right).setOnClickListener {
            val url = "http://m.jobs.example/share/qiuzhiDetils.html?id=${id}"
            showShareDialog(
                    title = "技师详情", type = 6,
                    web = (url),
            ) {}
        }
    }
}
