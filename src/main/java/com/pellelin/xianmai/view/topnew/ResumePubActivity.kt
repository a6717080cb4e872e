/*
 * Shows a job-seeking resume form where the user can publish a new resume or edit, republish or
 * delete an existing one. On load, getMyResume fetches the saved resume: when there is none, it
 * shows a red-packet promotion; when there is one, it fills the form through setData and sets up
 * the buttons and dialogs for its audit status. Sex, station, salary and city are picked in bottom
 * dialogs that all share the single bottomSheetDialog and the selectCategoryView highlight. The
 * avatar, life photos and work photos are uploaded through one shared path that uploadType routes.
 * Submitting runs pubAndUpdate's checks, then finishTask; a first publish must pass the agreement
 * screen (request 5000) before finishTask runs.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getUserName
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.uploadFile1
import com.pellelin.xianmai.common.uploadPhoto
import com.pellelin.xianmai.entity.pm.Resume
import com.pellelin.xianmai.entity.pm.ResumeManagement
import com.pellelin.xianmai.foot.ui.my.TechBaoActivity
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import top.zibin.luban.Luban

/**
 * resumeId stays 0 until getMyResume finds a saved resume, and its 0 or non-0 value picks create
 * or update in pubAndUpdate and finishTask. uploadType is 1 for the avatar, 2 for life photos and
 * 3 for work photos. Each upload click sets it, and it is read when an upload finishes to decide
 * where the returned URL goes.
 */
class ResumePubActivity : BaseActivity() {
    /**
     * 简历id
     */
    private var resumeId: Int = 0

    /**
     * 是否垫付
     */
    private var isGiveMoney = 0

    /**
     * 上传类型
     */
    private var uploadType: Int = 1

    /**
     * 当前选中的分类标签的View
     */
    private var selectCategoryView: View? = null

    /**
     * 底部动画弹窗
     */
    lateinit var bottomSheetDialog: Dialog

    var selectCityTextView: TextView? = null

    /**
     * 分类布局
     */
    var selectStationParentView: View? = null

    /**
     * 底部动画弹窗
     */
    private var uploadDialog: BottomSheetDialog? = null

    /**
     * photoChoose stores this so that onRequestPermissionsResult can reopen the gallery with the
     * same limit once the permission is granted.
     */
    private var maxSelectable: Int = 1

    /**
     * These codes serve both as permission request codes and as activity request codes; 5000 is
     * used separately for the agreement screen.
     */
    companion object {
        const val REQUEST_CODE_CAMERA_CHOOSE = 1
        const val REQUEST_CODE_PHOTO_CHOOSE = 2
    }

    /**
     * Loading the page means fetching the user's saved resume; the red-packet dialog, the form
     * contents and the button states all depend on that response.
     */
    override fun loadData() {
        getMyResume()
    }

    /**
     * Asks the packet service for the setting named "求职". The dialog appears only when data is
     * non-null, so a missing setting shows nothing.
     */
    private fun showRedPacketDialog() {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.resume-service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java).queryPacketSetByName("求职")
            .compose(bindToLifecycle())
            .async()
            .successHandler {
                if (it.data != null) {
                    val dialog = Dialog(mContext, R.style.Dialog)
                    val dView =
                            LayoutInflater.from(mContext)
                                    .inflate(R.layout.dialog_pub_red_packet, null)
                    dialog.setContentView(dView)
                    dView.findViewById<TextView>(R.id.redPacketWarning).visibility = View.VISIBLE
                    dialog.show()
                    // The width is applied after show(), at 80% of the phone width; for example,
                    // 1080 px gives 864 px.
                    val dialogWindow = dialog.window!!
                    val winParams = dialogWindow.attributes
                    val w = PhoneUtils.getPhoneWidth(mContext)
                    winParams.width = (w * 0.8).toInt()
                    dialogWindow.attributes = winParams
                    dView.findViewById<MyTextView>(R.id.tv_sure).setOnClickListener {
                        dialog.dismiss()
                    }
                    // data is read as a string map; passAuditMoney falls back to "" when the key
                    // is missing.
                    dView.findViewById<TextView>(R.id.tv_money).text = it.data!!["totalMoney"]
                    passAuditMoney = it.data!!["passAuditMoney"] ?: ""
                }
            }
    }

    /**
     * 简历信息
     */
    private fun getMyResume() {
        // Builds a Retrofit client against the resume service for this single call, as every
        // request in this class does.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.resume-service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java).queryMyResume()
            .compose(bindToLifecycle())
            .successHandler {
                // No saved resume means a first publish: resumeId stays 0, the red-packet
                // promotion is shown and the form starts empty.
                if (it.data == null) {
                    showRedPacketDialog()
                }
                it.data?.run {
                    resumeId = id
                    // For an existing resume, the verification-code row stays hidden until the
                    // phone field gains focus. pubAndUpdate demands a code only while this row is
                    // visible, so an unchanged phone needs no code.
                    findViewById<LinearLayout>(R.id.ll_send_code).visibility = View.GONE
                    findViewById<EditText>(R.id.et_resume_phone).onFocusChangeListener =
                        View.OnFocusChangeListener { v, hasFocus ->
                            //判断EditText 获得焦点
                            if (hasFocus) {
                                //弹出布局
                                findViewById<LinearLayout>(R.id.ll_send_code).visibility =
                                    View.VISIBLE
                            }
                        }
                    // Inside run, bare names such as auditStatus and id resolve to the resume.
                    // Statuses other than 2 and 3 ask for confirmation through
                    // GetMyResumeUpdateConfirmDialog, while 2 and 3 republish at once.
                    findViewById<TextView>(R.id.btn_update).setOnClickListener {
                        if (auditStatus != 3 && auditStatus != 2) {
                            showDialog(posAction = GetMyResumeUpdateConfirmDialog(this@ResumePubActivity))
                        } else {
                            pubAndUpdate()
                        }
                    }
                    // Deletion always goes through a confirmation dialog that carries the resume
                    // id.
                    findViewById<TextView>(R.id.btn_delete).setOnClickListener {
                        showDialog(posAction = GetMyResumeDeleteConfirmDialog(id, this@ResumePubActivity))
                    }


                    setData(this)

                    // Copied to the activity field explicitly, because inside this block the bare
                    // name refers to the resume's own property.
                    this@ResumePubActivity.auditStatus = this.auditStatus

                    // An existing resume is never submitted through the release button; it goes
                    // through the update row instead.
                    findViewById<TextView>(R.id.btn_release).visibility = View.GONE

                    // Status 0 hides the update/delete row entirely; any other status shows it.
                    if (auditStatus == 0) {
                        findViewById<LinearLayout>(R.id.ll_update).visibility = View.GONE
                    } else {
                        //设置“重新发布”、“删除”按钮可见
                        findViewById<LinearLayout>(R.id.ll_update).visibility = View.VISIBLE
                    }

                    // Every status except 1 pops the audit dialog with the server remark.
                    if (auditStatus != 1) {
                        showPubDialog(auditStatus, remark)
                    }
                }
            }
    }

    /**
     * Mirror of the loaded resume's audit status, written in getMyResume.
     */
    private var auditStatus: Int = 0
    /**
     * Read from the "taskType" intent extra in initView and sent unchanged in finishTask.
     */
    var taskType: String? = null;
    //审核通过金额
    var passAuditMoney = ""

    /**
     * Statuses 2 and 3 relabel the update button as "重新发布" before the dialog opens. A null remark
     * is passed as "" to ResumePubDialogContent.
     */
    private fun showPubDialog(auditStatus: Int, remark: String?) {
        if (auditStatus == 2 || auditStatus == 3) {
            findViewById<TextView>(R.id.btn_update).text = "重新发布"
        }
        mContext.showDialog {
            ResumePubDialogContent(auditStatus, remark ?: "")(this, it)
        }
    }

    /**
     * Copies the server resume into the form and into the fields that finishTask sends back.
     * isGiveMoney is returned unchanged.
     */
    private fun setData(resume: Resume) {
        isGiveMoney = resume.isGiveMoney
        // Keeping the avatar in the field means a republish sends the same URL unless the user
        // uploads a new one; a null avatar becomes "".
        avatar = resume.avatar ?: ""
        Glide.with(mContext).load(avatar).into(findViewById<CircleImageView>(R.id.iv_upload_cover))
        findViewById<EditText>(R.id.et_resume_name).setText(resume.name)
        findViewById<TextView>(R.id.tv_resume_sex).text = resume!!.sex
        findViewById<EditText>(R.id.et_resume_phone).setText(resume.phone)
        findViewById<TextView>(R.id.tv_resume_station).text = resume.chooseStation
        findViewById<TextView>(R.id.tv_resume_salary).text = resume.expectedSalary
        findViewById<TextView>(R.id.tv_resume_city).text = resume.expectedCity
        // The photo fields are comma-joined URL lists. For example, "a.jpg,b.jpg" adds two
        // thumbnails, which also re-enter the URL lists sent on submit.
        if (!resume.photoLife.isNullOrEmpty()) {
            resume.photoLife?.split(",")?.forEach {
                showUploadImage(it)
            }
        }
        if (!resume.photoWork.isNullOrEmpty()) {
            resume.photoWork?.split(",")?.forEach {
                showWorkUploadImage(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_resume_pub
    }

    /**
     * Wires every click handler on the form. Nothing here loads data; that happens in loadData.
     */
    override fun initView() {
        taskType = intent.getStringExtra("taskType")
        findViewById<ImageView>(R.id.banner).setOnClickListener {
            startActivity<TechBaoActivity>()
        }

        // This local only displays the stored avatar. The avatar field stays empty until setData
        // or an upload fills it, and pubAndUpdate falls back to this same preference.
        val avatar = SPUtils.getPrefString(this, "avatar", "")
        Glide.with(mContext).load(avatar).into(findViewById<CircleImageView>(R.id.iv_upload_cover))

        // All selectors reuse this one dialog. Clearing selectCategoryView on dismiss stops a
        // highlighted row from a closed dialog from being confirmed later.
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        bottomSheetDialog.setOnDismissListener { selectCategoryView = null }
        uploadDialog = BottomSheetDialog(this)
        //选择初始化
        initSelect()
        //头像
        findViewById<CircleImageView>(R.id.iv_upload_cover).setOnClickListener {
            // uploadType must be set before the picker opens, because the upload result handlers
            // read it to route the returned URL.
            uploadType = 1
            uploadPhoto(ChoosePhotoOneAction(this))
        }

        //上传照片
        findViewById<ImageView>(R.id.iv_upload).setOnClickListener {
            uploadType = 2
            uploadPhoto(ChoosePhotoThreeAction(this))
        }
        //上传工作照片
        findViewById<ImageView>(R.id.iv_upload_work).setOnClickListener {
            uploadType = 3
            uploadPhoto(ChoosePhotoThreeSecondAction(this))
        }
        //获取验证码
        findViewById<MyTextView>(R.id.send_code).setOnClickListener {
            // An empty phone field stops the request before any network call.
            if (findViewById<EditText>(R.id.et_resume_phone).text.isNullOrEmpty()) {
                Toast.makeText(this, "请填写手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            sendCode()

        }
        pub()
    }

    /**
     * Requests an SMS code and, on code 200, locks the button for a 59-second countdown. Any other
     * code leaves the button as it was. Exceptions are only printed.
     */
    private fun sendCode() {
        lifecycleScope.launch {
            try {
                // The request runs on the Default dispatcher; the coroutine resumes on the main
                // thread so the button can be updated, and lifecycleScope cancels the countdown
                // when the activity is destroyed.
                val resp = withContext(Dispatchers.Default) {
                    sendCodeRequest(this@ResumePubActivity)
                }
                if (resp.code == 200) {
                    findViewById<MyTextView>(R.id.send_code).isClickable = false
                    findViewById<MyTextView>(R.id.send_code).text = "59s后获取"
                    // 每秒倒计时一次，直到 0s
                    for (i in 58 downTo 0) {
                        delay(1000)

                        findViewById<MyTextView>(R.id.send_code).text = "${i}s后获取"
                    }
                    findViewById<MyTextView>(R.id.send_code).text = "获取验证码"

                    findViewById<MyTextView>(R.id.send_code).isClickable = true
                }
            } catch (e: Exception) {
                //处理错误
                e.printStackTrace()
            }
        }
    }

    /**
     * Opens the gallery for up to maxSelectable images. A cancelled pick does nothing.
     */
    fun photoChoose(maxSelectable: Int) {
        this.maxSelectable = maxSelectable
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectable)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        // Each picked image is compressed and uploaded on its own. flatMap merges
                        // the results, so URLs can arrive in a different order from the selection.
                        // The first failure ends the stream with a single toast.
                        Observable.fromIterable(result)
                            .flatMap {
                                // Luban's get() returns the compressed files for the given path;
                                // only the first one is uploaded.
                                val file = Luban.with(this@ResumePubActivity).load(it.realPath).get()[0]
                                uploadFile1(file)
                            }.compose(bindToLifecycle()).async().subscribe({
                                // Routing by uploadType: 1 replaces the avatar, 2 appends a life
                                // photo and anything else appends a work photo.
                                if (uploadType == 1) {
                                    avatar = it.response!!
                                    Glide.with(mContext).load(it.response)
                                        .into(findViewById<CircleImageView>(R.id.iv_upload_cover))
                                    findViewById<CircleImageView>(R.id.iv_upload_cover).visibility =
                                        View.VISIBLE
                                } else if (uploadType == 2) {
                                    showUploadImage(it.response!!)
                                } else {
                                    showWorkUploadImage(it.response!!)
                                }
                            }, { Toast.makeText(this@ResumePubActivity, "上传失败", Toast.LENGTH_SHORT).show() }, {})
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Sex and city use fixed lists held in this class; station and salary options come from the
     * server when their rows are tapped.
     */
    private fun initSelect() {
        //性别
        findViewById<LinearLayout>(R.id.llResumeSex).setOnClickListener {
            showSexDialog(this)
        }
        //岗位
        findViewById<LinearLayout>(R.id.llResumeStation).setOnClickListener {
            initSelectStation(this)
        }
        //薪资
        findViewById<LinearLayout>(R.id.llResumeSalary).setOnClickListener {
            // The dialog title doubles as the tag key sent to selectTagDateInfo.
            showCategoryDialog("薪资范围", findViewById(R.id.tv_resume_salary))
        }
        //城市
        findViewById<LinearLayout>(R.id.llResumeCity).setOnClickListener {
            showCityDialog(this)
        }
    }

    /**
     * 城市
     */
    val cityList = mutableListOf(
        "河南",
        "广东",
        "江苏",
        "河北",
        "浙江",
        "上海",
        "山东",
        "福建",
        "江西",
        "陕西",
        "湖南",
        "四川",
        "湖北",
        "贵州",
        "安徽",
        "北京",
        "山西",
        "广西",
        "甘肃",
        "辽宁",
        "吉林",
        "重庆",
        "天津",
        "黑龙江",
        "云南",
        "内蒙古",
        "海南",
        "宁夏",
        "西藏",
        "青海",
        "新疆",
        "香港",
        "澳门",
        "台湾",
    )

    /**
     * Builds one row per fixed option. Tapping a row only highlights it; the choice is written to
     * tv_resume_sex on confirm.
     */
    private fun showSexDialog(activity: ResumePubActivity) {
        val view = activity.layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
        //标题
        view.findViewById<TextView>(R.id.tvTitle).text = "性别要求"
        //列表
        view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
        // A single params instance is shared by every row, so they all get the same 50 dp height
        // and 1 dp top margin.
        val marginLayoutParams = ViewGroup.MarginLayoutParams(
            MATCH_PARENT,
            ScaleUtils.dip2px(mContext, 50f)
        )
        marginLayoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)

        val category = listOf("男", "女")
        category.forEach {
            val layout = activity.layoutInflater.inflate(R.layout.item_dialog_category, null)
            layout.findViewById<TextView>(R.id.rb_category_name).text = it
            layout.layoutParams = marginLayoutParams
            view.findViewById<LinearLayout>(R.id.llCategory).addView(layout)
            layout.setOnClickListener {
                selectCategory(activity, layout)
            }
        }
        // Content is set before show() and the window attributes after it. This pattern repeats in
        // every selector dialog.
        activity.bottomSheetDialog.setContentView(view)
        val dialogWindow = activity.bottomSheetDialog.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        // The dialog is 60% of the screen height; for example, a 2000 px screen gives a 1200 px
        // dialog.
        lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
        activity.bottomSheetDialog.show()
        dialogWindow.attributes = lp
        //取消
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            activity.bottomSheetDialog.dismiss()
        }
        //确定
        view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            confirmCategory(activity, findViewById(R.id.tv_resume_sex))
        }
    }

    /**
     * Single selection. The previous row is reset to #333333 with its check hidden, then the
     * tapped row turns #46E3BC with its check shown. Tapping the already-selected row does
     * nothing, so there is no toggle-off.
     */
    private fun selectCategory(activity: ResumePubActivity, layout: View) {
        if (activity.selectCategoryView != layout) {
            activity.selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)
                ?.setTextColor(
                    Color.parseColor("#333333")
                )
            activity.selectCategoryView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility =
                View.GONE
            activity.selectCategoryView = layout
            //选择
            layout.findViewById<TextView>(R.id.rb_category_name)
                .setTextColor(Color.parseColor("#46E3BC"))
            layout.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
        }
    }

    /**
     * If no row was tapped since the dialog opened, the target is set to "", which clears any
     * earlier value.
     */
    private fun confirmCategory(activity: ResumePubActivity, selectNameView: TextView) {
        selectNameView.text =
            activity.selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.text
                ?: ""
        activity.selectCategoryView = null
        activity.bottomSheetDialog.dismiss()
    }

    /**
     * Fetches the station options; StationDialogCallback then handles the response for this
     * activity.
     */
    private fun initSelectStation(activity: ResumePubActivity) {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.resume-service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java).selectStationInfo()
            .compose(bindToLifecycle())
            .successHandler { StationDialogCallback(activity)(it) }
    }

    /**
     * Created once over cityList and reused each time the city dialog opens.
     */
    private val mCityAdapter: BaseAdapter<String> by lazy { CityAdapter(this, mContext, cityList) }
    /**
     * Created once over the stations list.
     */
    val mStationAdapter: BaseAdapter<String> by lazy {
        ResumePubStationAdapter(
            this, mContext, stations
        )
    }

    val stations = mutableListOf<String>()

    val selectStation = mutableListOf<String>()

    /**
     * Multi-select city picker. selectViews is cleared both on open and on confirm, so unconfirmed
     * picks from an earlier opening are not carried over.
     */
    private fun showCityDialog(activity: ResumePubActivity) {
        activity.selectViews.clear()
        val view = activity.layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
        //标题
        view.findViewById<TextView>(R.id.tvTitle).text = "期望城市"
        //列表
        val recyclerView = RecyclerView(mContext)
        // Shows the cities in a four-column grid.
        recyclerView.layoutManager = GridLayoutManager(mContext, 4)
        recyclerView.adapter = mCityAdapter

        view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
        view.findViewById<LinearLayout>(R.id.llCategory).addView(recyclerView)
        activity.bottomSheetDialog.setContentView(view)
        val dialogWindow = activity.bottomSheetDialog.window
        dialogWindow!!.setGravity(Gravity.BOTTOM)
        val lp = dialogWindow.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
        activity.bottomSheetDialog.show()
        dialogWindow.attributes = lp
        //取消
        view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            activity.bottomSheetDialog.dismiss()
        }
        //确定
        view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
            // The chosen cities are written comma-joined, e.g. "河南,广东"; finishTask later splits
            // this text back into expectedCityList.
            activity.findViewById<TextView>(R.id.tv_resume_city).text =
                activity.selectViews.joinToString(",") { it.text }
            activity.selectViews.clear()
            activity.bottomSheetDialog.dismiss()
        }

    }

    /**
     * Holds the TextViews of the chosen cities; showCityDialog reads their text on confirm and
     * clears the list.
     */
    val selectViews = mutableListOf<TextView>()

    /**
     * 头像
     */
    private var avatar = ""

    /**
     * Adds a life-photo thumbnail and records its URL in mSelectedPhotoUrl. The URL is also stored
     * as the view tag so the cancel button can remove the matching entry.
     */
    private fun showUploadImage(url: String) {
        val fl_parent = findViewById<FlowLayout>(R.id.fl_add_img)
        val item_view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_upload_image, fl_parent, false)
        Glide.with(mContext).load(url).into(item_view.findViewById<ImageView>(R.id.iv_upload_img))
        item_view.tag = url
        // Inserting at childCount - 1 keeps the layout's last child in last place.
        fl_parent.addView(item_view, fl_parent.childCount - 1)
        mSelectedPhotoUrl.add(url)

        // Once the layout holds more than 3 children, the upload button is hidden. For example,
        // the third photo plus the last child makes 4, which hides it.
        if (fl_parent.childCount > 3) {
            findViewById<ImageView>(R.id.iv_upload).visibility = View.GONE
        }

        // Removing a thumbnail always shows the upload button again, so the limit can be refilled.
        item_view.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
            mSelectedPhotoUrl.remove(item_view.tag as String)
            findViewById<FlowLayout>(R.id.fl_add_img).removeView(item_view)
            findViewById<ImageView>(R.id.iv_upload).visibility = View.VISIBLE
        }
    }



    /**
     * URLs in insertion order. pubAndUpdate requires at least one life photo, and both lists are
     * sent comma-joined and as lists.
     */
    private val mSelectedPhotoUrl = mutableListOf<String>()
    private val mWorkSelectedPhotoUrl = mutableListOf<String>()

    /**
     * Same flow as showUploadImage, but the thumbnail is placed in fl_add_img_work, its URL goes
     * to mWorkSelectedPhotoUrl and the cap hides iv_upload_work.
     */
    private fun showWorkUploadImage(url: String) {
        val fl_parent = findViewById<FlowLayout>(R.id.fl_add_img)
        val item_view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_upload_image, fl_parent, false)
        Glide.with(mContext).load(url).into(item_view.findViewById<ImageView>(R.id.iv_upload_img))
        item_view.tag = url
        val flWork = findViewById<FlowLayout>(R.id.fl_add_img_work)
        flWork.addView(item_view, flWork.childCount - 1)
        mWorkSelectedPhotoUrl.add(url)

        if (flWork.childCount > 3) {
            findViewById<ImageView>(R.id.iv_upload_work).visibility = View.GONE
        }

        item_view.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
            mWorkSelectedPhotoUrl.remove(item_view.tag as String)
            findViewById<FlowLayout>(R.id.fl_add_img_work).removeView(item_view)
            findViewById<ImageView>(R.id.iv_upload_work).visibility = View.VISIBLE
        }
    }


    /**
     * 发布
     */
    private fun pub() {
        findViewById<TextView>(R.id.btn_release).setOnClickListener {
            pubAndUpdate()
        }
    }

    /**
     * Checks the fields in form order and stops at the first failure with a toast. Only then does
     * it pick between the agreement screen (new resume) and a direct update.
     */
    fun pubAndUpdate() {
        if (avatar.isEmpty()) {
            // If no avatar was loaded or uploaded, the one stored in preferences is used instead.
            avatar = SPUtils.getPrefString(this, "avatar", "")
        }
        if (findViewById<EditText>(R.id.et_resume_name).text.isEmpty()) {
            Toast.makeText(this, "请填写姓名", Toast.LENGTH_SHORT).show()
            return
        }
        //校验是否选择性别
        if (findViewById<TextView>(R.id.tv_resume_sex).text.isEmpty()) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show()
            return
        }
        //校验是否输入手机号码
        if (findViewById<EditText>(R.id.et_resume_phone).text.isEmpty()) {
            Toast.makeText(this, "请填写手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        val phone = findViewById<EditText>(R.id.et_resume_phone).text.toString()
        // Exactly 11 characters are required; for example, a 10-digit number is rejected. A masked
        // number with "*" can still pass this check.
        if (phone.length != 11) {
            Toast.makeText(this, "手机号码输入错误", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<TextView>(R.id.tv_resume_station).text.isEmpty()) {
            Toast.makeText(this, "请选择求职岗位", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<TextView>(R.id.tv_resume_salary).text.isEmpty()) {
            Toast.makeText(this, "请选择期望薪资", Toast.LENGTH_SHORT).show()
            return
        }
        if (findViewById<TextView>(R.id.tv_resume_city).text.isEmpty()) {
            Toast.makeText(this, "请选择期望省份", Toast.LENGTH_SHORT).show()
            return
        }
        // At least one life photo is required; work photos are optional.
        if (mSelectedPhotoUrl.isEmpty() || mSelectedPhotoUrl.size < 1) {
            Toast.makeText(this, "请上传照片", Toast.LENGTH_SHORT).show()
            return
        }
        // The code is required only while the code row is visible. For an existing resume, that
        // means after the phone field gained focus.
        if (findViewById<EditText>(R.id.et_resume_code).text.isEmpty() && findViewById<LinearLayout>(R.id.ll_send_code).visibility == View.VISIBLE) {
            Toast.makeText(this, "请填写手机验证码", Toast.LENGTH_SHORT).show()
            return
        }
        // A first publish opens the agreement page with request 5000; finishTask runs only when
        // that screen returns RESULT_OK.
        if (resumeId == 0) {//如果第一次发布
            Toast.makeText(this, "发布1", Toast.LENGTH_SHORT).show()
            startActivityForResult<TechAgreementActivity>(
                5000,
                "url" to "http://m.agreement-site.example/tech_agreement.html"
            )
        } else { //如果修改
            finishTask()
        }
    }

    /**
     * 完成任务
     */
    private fun finishTask() {
        // Builds the request from the current form and sends it as a create or an update,
        // depending on resumeId. The progress dialog is handed to both response handlers.
        val progressDialog = ProgressDialog(this)
        progressDialog.show()

        // userId comes from Integer.parseInt, which throws on a non-numeric stored id. A phone
        // containing "*" is sent as null. Station and city texts are split on commas into their
        // list fields. Fields the form lacks, such as advantage, birthday and title, go out empty.
        val resumeManagement = ResumeManagement(
            userId = Integer.parseInt(getUserId(this)),
            userName = getUserName(),
            advantage = "", advantageList = mutableListOf(), birthday = "", jobExperience = "", jobState = "",
            avatar = avatar,
            chooseStation = findViewById<TextView>(R.id.tv_resume_station).text.toString(),
            expectedCity = findViewById<TextView>(R.id.tv_resume_city).text.toString(),
            expectedCityList = findViewById<TextView>(R.id.tv_resume_city).text.toString()
                .split(",").toMutableList(),
            expectedSalary = findViewById<TextView>(R.id.tv_resume_salary).text.toString(),
            name = findViewById<EditText>(com.pellelin.xianmai.R.id.et_resume_name).text.toString(),
            phone = if (findViewById<EditText>(R.id.et_resume_phone).text.toString()
                    .contains("*")
            ) null else findViewById<EditText>(R.id.et_resume_phone).text.toString(),
            photoWork = mWorkSelectedPhotoUrl.joinToString(",") { it },
            photoWorkList = mWorkSelectedPhotoUrl,
            photoLife = mSelectedPhotoUrl.joinToString(",") { it },
            photoLifeList = mSelectedPhotoUrl,
            selfIntroduction = null,
            sex = findViewById<TextView>(R.id.tv_resume_sex).text.toString(),
            stationList = findViewById<TextView>(R.id.tv_resume_station).text.toString()
                .split(","),
            title = "",
            isGiveMoney = isGiveMoney,
            verificationCode = findViewById<EditText>(R.id.et_resume_code).text.toString(),
            taskType = taskType
        )

        // Create path: FinishTaskResponseHandler receives the built resume along with the dialog.
        if (resumeId == 0) {//如果第一次发布
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.resume-service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).pubResume(resumeManagement)
                .compose(bindToLifecycle())
                .successHandler({ progressDialog.dismiss() }) {
                    FinishTaskResponseHandler(progressDialog, resumeManagement, this)(it)
                }
        } else {
            // Update path: the loaded id is attached so the server can update that record.
            resumeManagement.id = resumeId
            Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("http://api.resume-service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java).updateResumeById(resumeManagement)
                .compose(bindToLifecycle())
                .successHandler({ progressDialog.dismiss() }) {
                    FinishTaskUpdateResponseHandler(progressDialog, this)(it)
                }
        }
    }

    /**
     * Loads the options for the given tag (type "0") and builds the same row-per-option dialog as
     * showSexDialog, confirming into the given TextView.
     */
    private fun showCategoryDialog(title: String, textView: TextView) {
        val map = mutableMapOf<String, String>()
        map["tagKey"] = title
        map["type"] = "0"
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.resume-service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java).selectTagDateInfo(map)
            .compose(bindToLifecycle())
            .successHandler {
                val view = layoutInflater
                        .inflate(R.layout.dialog_pub_category, null, false)
                //标题
                view.findViewById<TextView>(R.id.tvTitle).text = title
                view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
                val marginLayoutParams = ViewGroup.MarginLayoutParams(
                        MATCH_PARENT,
                        ScaleUtils.dip2px(mContext, 50f)
                )
                marginLayoutParams.topMargin = ScaleUtils.dip2px(mContext, 1f)

                // Each entry's "tagName" becomes a row. Null data opens the dialog with no rows.
                it.data?.forEach {
                    val layout = layoutInflater.inflate(R.layout.item_dialog_category, null)
                    layout.findViewById<TextView>(R.id.rb_category_name).text = it["tagName"]
                    layout.layoutParams = marginLayoutParams
                    view.findViewById<LinearLayout>(R.id.llCategory).addView(layout)

                    layout.setOnClickListener {
                        selectCategory(this, layout)
                    }
                }
                bottomSheetDialog.setContentView(view)
                val dialogWindow = bottomSheetDialog.window
                dialogWindow!!.setGravity(Gravity.BOTTOM)
                val lp = dialogWindow.attributes
                lp.width = WindowManager.LayoutParams.MATCH_PARENT
                lp.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                bottomSheetDialog.show()
                dialogWindow.attributes = lp
                //取消
                view.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                //确定
                view.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                    confirmCategory(this, textView)
                }
            }
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "简历详情"
    }

    /**
     * If the first grant result is positive, the request is retried; a denial or an empty result
     * does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_PHOTO_CHOOSE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoChoose(maxSelectable)
            }
            REQUEST_CODE_CAMERA_CHOOSE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(REQUEST_CODE_CAMERA_CHOOSE)
            }
        }
    }

    /**
     * Any non-OK result is ignored. Cancelling the camera or leaving the agreement screen
     * therefore submits and uploads nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        when (requestCode) {
            REQUEST_CODE_CAMERA_CHOOSE -> {
                // The photo at mImagePath is compressed and uploaded, then routed by uploadType
                // like a gallery pick.
                Observable.just(mImagePath)
                        .flatMap { t ->
                            val file = Luban.with(this@ResumePubActivity).load(t).get()[0]
                            uploadFile1(file)
                        }.compose(bindToLifecycle()).async().subscribe({
                            if (uploadType == 1) {
                                avatar = it.response!!
                                Glide.with(mContext).load(it.response)
                                        .into(findViewById<CircleImageView>(R.id.iv_upload_cover))
                                findViewById<CircleImageView>(R.id.iv_upload_cover).visibility = View.VISIBLE
                            } else if (uploadType == 2) {
                                showUploadImage(it.response!!)
                            } else {
                                showWorkUploadImage(it.response!!)
                            }
                        }, { Toast.makeText(this, "上传失败", Toast.LENGTH_SHORT).show() }, {})
            }
            // The agreement was accepted, so the first-time publish request is sent now.
            5000 -> {
                finishTask()
            }
        }
    }

}
