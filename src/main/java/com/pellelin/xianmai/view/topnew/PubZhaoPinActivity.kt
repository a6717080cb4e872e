/*
 * Runs a two-page form that creates or edits a recruitment post. The first page holds the cover
 * photo, title, position and requirement fields, and the second holds shop details, contact
 * details and environment photos. A non-zero "id" extra loads an existing record from the server;
 * submitting it then either updates the record or opens the payment screen. A zero id restores a
 * local draft from shared preferences, and submitting saves the post to the server before opening
 * the payment screen. The step field, changed by pubAndUpdate, the toolbar icon and the back
 * button, decides which page is shown, while uploadType sends each uploaded photo to either the
 * cover or the environment list.
 */
package com.pellelin.xianmai.view.topnew

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.getUserName
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.uploadFile1
import com.pellelin.xianmai.common.uploadPhoto
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.pm.PubEmployment
import com.pellelin.xianmai.entity.pm.RecruitBean
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.pellelin.xianmai.utils.SoftKeyboardUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.publish.JobDescActivity
import com.pellelin.xianmai.view.widget.MyDialogFragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import com.google.gson.Gson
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

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_zhaopin_pub.*
import kotlinx.android.synthetic.main.dialog_poi_address.view.*

import org.jetbrains.anko.startActivity
import org.jetbrains.anko.startActivityForResult

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import top.zibin.luban.Luban

/**
 * Form state lives in the views and a few private fields, and saveCache and finishTask each
 * rebuild a PubEmployment from them when they run.
 */
class PubZhaoPinActivity :BaseActivity(){

    /**
     * Request codes shared by permission requests and activity results; the location permission
     * uses the literal 3 and the job description screen the literal 5.
     */
    companion object {
        const val REQUEST_CODE_CAMERA_CHOOSE = 1
        const val REQUEST_CODE_PHOTO_CHOOSE = 2
    }

    /**
     * Copied from the loaded record. Values 1, 4 and 5 make finishTask call the update endpoint,
     * and 0, 2 and 3 trigger the status dialog on load.
     */
    private var auditStatus = 0
    /**
     * Read from the intent in onCreate; when it is null, a successful update shows the finish
     * dialog instead of opening VerifyResultActivity.
     */
    private var taskType :String ?= null
    /**
     * Read from the "resumeId" extra and only passed on to PubPayActivity.
     */
    private var resumeId =0
    private var mDialogFragment: MyDialogFragment? = null
    /**
     * Wires the location row, then chooses edit mode or new-post mode from the "id" extra.
     */
    override fun loadData() {
        ll_location.setOnClickListener {
            getLocation()

        }
        // Stored in a field because pubAndUpdate, finishTask and saveDraft also branch on
        // recruitId being non-zero.
        recruitId = intent.getIntExtra("id",0)
        val state = intent.getIntExtra("state",0)
        // Edit mode shows the update and delete row and hides the draft, release and
        // upload-placeholder controls, because the loaded record already has a cover.
        if (recruitId!=0){
            btn_save.visibility = View.GONE
            iv_cover.visibility = View.VISIBLE
            iv_upload_cover.visibility = View.GONE
            tv_upload.visibility = View.GONE
            btn_release.visibility = View.GONE
            ll_update.visibility = View.VISIBLE
            ll_pub_report.visibility = View.GONE

            if (step == 1){
                btn_update.text = "下一步"
            }
            // For state 2 or 3 every tap goes through pubAndUpdate, which moves step 1 to step 2
            // and submits on step 2. For other states only step 1 advances directly, and step 2
            // asks for confirmation first.
            btn_update.setOnClickListener {
                if(state==2 || state==3 ){
                    pubAndUpdate(true)
                }else{
                    if (step==1){
                        pubAndUpdate(true)
                    }else{
                        showDialog(posAction = UpdateConfirmDialogHandler(this ))
                    }
                }


            }
            btn_delete.setOnClickListener {
                showDialog(posAction = DeleteConfirmDialogHandler(recruitId,this))
            }
            // Loads the record, and the lifecycle binding drops the result if the activity is
            // destroyed first.
            Retrofit.Builder().client(OkHttpManager.instance)
                    .baseUrl("http://api.recruit.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create()).build()
                    .create(PhoneManagerApi::class.java)
                    .recruitDetail(recruitId)
                    .compose(this.bindToLifecycle())
                    .successHandler { response ->
                        val result = response.data
                        if (result!=null){
                            setData(result)
                            // Kept so that finishTask can choose between updating the record and
                            // sending the user to payment.
                            auditStatus = result.auditStatus
                            // Statuses 0, 2 and 3 show a dialog with the server remark; status 1,
                            // 4 or 5 loads silently.
                            if(result.auditStatus==0 ||result.auditStatus==2 || result.auditStatus==3){
                                showPubDialog(result.auditStatus,result.remark)
                            }

                        }
                    }
        }else{
            btn_save.visibility = View.VISIBLE
            // Must match the key used by saveCache and saveDraft, because all three share the
            // "pub" preference file.
            val key = "PubEmployment"
            val getString = SPUtils.getPrefString("pub", mContext, key, "")
            // An empty string means there is no draft, so the form stays blank.
            if (getString.isNotEmpty()){
                val result = Gson().getAdapter(PubEmployment::class.java).fromJson(getString)
                // Shows the cover image only when the draft has an avatar, so an empty draft cover
                // keeps the upload placeholder visible.
                if (result.avatar.isNotEmpty()){
                    iv_cover.visibility = View.VISIBLE
                    iv_upload_cover.visibility = View.GONE
                    tv_upload.visibility = View.GONE
                }
                setCacheData(result)
            }
        }

    }

    /**
     * Fills both pages from a stored draft. coverPic is set here so that pubAndUpdate's cover
     * check passes without a new upload.
     */
    private fun setCacheData(result: PubEmployment) {
        coverPic = result.avatar
        Glide.with(mContext).load(coverPic).into(iv_cover)
        et_title.setText(result.title)
        tv_station.text = result.recruitStation
        et_people_num.setText(result.recruitNumber)
        tv_sex_require.text =result.recruitSex
        tv_age_require.text = result.recruitAge
        tv_experience_require.text = result.jobExperience
        tv_treatment.text = result.socialBenefits
        tv_salary.text = result.salary
        tv_shop_type.text = result.shopType
        et_zhao_shop_area.setText(result.shopArea)
        tv_shop_area.text = result.location
        et_address.setText(result.shopAddress)
        et_contact.setText(result.contactName)
        et_phone.setText(result.contactPhone)
        et_shop_name.setText(result.shopName)
        et_position_desc.text = result.jobDescription
        et_shop_desc.setText(result.shopIntroduction)
        // Each draft photo goes through showUploadImage, which also adds it to mSelectedPhotoUrl,
        // so the restored photos are submitted again.
        if(result.shopEnvironmentList!=null && result.shopEnvironmentList.isNotEmpty()){
            for (it in result.shopEnvironmentList){
                showUploadImage(it)
            }
        }
    }

    /**
     * Fills the form from a server record. It also copies issueType, isGiveMoney, isReward and
     * rewardAmount, which have no views and are sent back unchanged by finishTask.
     */
    private fun setData(result: RecruitBean) {
        issueType = result.issueType
        isGiveMoney = result.isGiveMoney
        isReward = result.isReward
        rewardAmount = result.rewardAmount
        coverPic = result.avatar
        Glide.with(mContext).load(coverPic).into(iv_cover)
        et_title.setText(result.title)
        tv_station.text = result.recruitStation
        et_people_num.setText(result.recruitNumber)
        tv_sex_require.text =result.recruitSex
        tv_age_require.text = result.recruitAge
        tv_experience_require.text = result.jobExperience
        tv_treatment.text = result.socialBenefits
        tv_salary.text = result.salary
        tv_shop_type.text = result.shopType
        et_zhao_shop_area.setText(result.shopArea)
        tv_shop_area.text = result.location
        et_address.setText(result.shopAddress)
        et_contact.setText(result.contactName)
        et_phone.setText(result.contactPhone)
        et_shop_name.setText(result.shopName)
        et_position_desc.text = result.jobDescription
        et_shop_desc.setText(result.shopIntroduction)
        if(result.shopEnvironmentList!=null && result.shopEnvironmentList.isNotEmpty()){
            for (it in result.shopEnvironmentList){
                // A null entry becomes an empty string, which showUploadImage ignores.
                showUploadImage(it ?: "")
            }
        }
    }
    /**
     * Sets up the shared picker dialog, the city picker and the photo, description, release and
     * draft buttons.
     */
    override fun initView() {
        mDialogFragment = MyDialogFragment()
        initDialog()
        selectCity()
        // uploadType 1 sends the next upload to the cover, and 2 adds it to the environment
        // photos. It must be set before uploadPhoto because the upload result is routed on it
        // later.
        iv_upload_cover.setOnClickListener {
            uploadType = 1
            uploadPhoto(PhotoChooseFirstAction(this))

        }
        iv_cover.setOnClickListener {
            uploadType = 1
            uploadPhoto(PhotoChooseSecondAction(this))

        }
        iv_upload.setOnClickListener {
            uploadType = 2
            uploadPhoto(PhotoChooseSixAction(this))
        }

        // Opens the editor with request code 5 and the current text; onActivityResult writes the
        // returned "job_desc" back into this field.
        et_position_desc.setOnClickListener {
            startActivityForResult<JobDescActivity>(5,"job_desc" to et_position_desc.text.toString())
        }
        btn_release.setOnClickListener {
            pubAndUpdate()
        }
        // Saving is allowed once any tracked field has content. haveSaveCached stops saveDraft
        // from asking again when the user leaves.
        btn_save.setOnClickListener {
            if(canSaveCache()){
                saveCache()
                haveSaveCached = true
                showDialog(posAction = SaveDraftSuccessDialog)
            }
        }
    }

    /**
     * Posts a new recruitment and runs block only on success, which is how finishTask delays the
     * payment screen until the server has stored the post.
     */
    private fun savePub(result: PubEmployment, block : () -> Unit) {
        val realApi = Retrofit.Builder().client(OkHttpManager.instance)
                .baseUrl("http://api.recruit.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java)
                .saveZhaoPing(result)
        realApi.async()
                .successHandler {
                    block()
                }
    }

    /**
     * Serialises the whole form to JSON under the "PubEmployment" key, overwriting any earlier
     * draft.
     */
    private fun saveCache() {
        // A phone number containing "*" is treated as masked and stored as null. The benefits text
        // is also split on commas, so "A,B" gives ["A","B"], and photo URLs are stored both joined
        // by commas and as a list.
        val result = PubEmployment(getUserId(this).toInt(),getUserName(),et_title.text.toString(),tv_station.text.toString(),tv_sex_require.text.toString(),
                tv_age_require.text.toString(),tv_experience_require.text.toString(),tv_salary.text.toString(),tv_shop_type.text.toString(),et_position_desc.text.toString(),
                et_people_num.text.toString(),et_zhao_shop_area.text.toString(),et_address.text.toString(),tv_shop_area.text.toString(),et_contact.text.toString(),
                if (et_phone.text.toString().contains("*")){null}else{et_phone.text.toString()},tv_treatment.text.toString(),tv_treatment.text.toString().split(","),
                coverPic,et_shop_name.text.toString(),et_shop_desc.text.toString(),mSelectedPhotoUrl.joinToString(",") { it}, mSelectedPhotoUrl,
                isGiveMoney = isGiveMoney,auditStatus = auditStatus,issueType = issueType,taskType = taskType,isReward = isReward,rewardAmount = rewardAmount)
        val key = "PubEmployment"
        val prefString = Gson().toJson(result)
        SPUtils.setPrefString("pub",mContext,key,prefString)
    }
    /**
     * Remembers the limit so that onRequestPermissionsResult can reopen the gallery with the same
     * value after a storage permission is granted.
     */
    fun photoChoose(maxSelectable: Int) {

        this.maxSelectable = maxSelectable
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setMaxSelectNum(maxSelectable)
                .setImageEngine(GlideEngine.createGlideEngine()).forResult(object :OnResultCallbackListener<LocalMedia>{
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        if (result.isNotEmpty()){
                            // Each picked image is compressed with Luban (first output file) and
                            // then uploaded. Because flatMap runs the uploads concurrently,
                            // results can arrive in any order.
                            Observable.fromIterable(result).flatMap {
                                this@PubZhaoPinActivity.uploadFile1(Luban.with(this@PubZhaoPinActivity).load(it.realPath).get()[0])
                            }
                            .compose<ResponseEntity<String>>(this@PubZhaoPinActivity.bindToLifecycle())
                            .async()
                            .subscribe({

                                // Cover mode replaces coverPic with each result, so if several
                                // images were picked, the last one to finish becomes the cover.
                                if (uploadType == 1){
                                    coverPic =it.response
                                    Glide.with(mContext).load(it.response).into(iv_cover)
                                    iv_cover.visibility = View.VISIBLE
                                    iv_upload_cover.visibility = View.GONE
                                    tv_upload.visibility = View.GONE
                                }  else{
                                    showUploadImage(it.response)
                                }
                            },{
                                // In RxJava an error ends the subscription, so any uploads in the
                                // same batch that finish later are no longer delivered.
                                Toast.makeText(mContext,"上传失败",Toast.LENGTH_SHORT).show()
                            },{
                            })
                        }
                    }

                    override fun onCancel() {
                    }

                })

    }

    /**
     * An empty string means no cover yet; pubAndUpdate refuses to go on without one.
     */
    private var coverPic:String = ""
    private var recruitId =0
    /**
     * Checks the page-one fields in order and stops at the first empty one with a toast. On step 1
     * it only moves to page two; on step 2 it checks the page-two fields and submits.
     */
    fun  pubAndUpdate(update: Boolean = false ){
        if (coverPic.isEmpty()){
            Toast.makeText(this,"请选择封面照片",Toast.LENGTH_SHORT).show()
            return
        }else if(et_title.text.isEmpty()){
            Toast.makeText(this,"请填写发布标题",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_station.text.isEmpty()){
            Toast.makeText(this,"请选择岗位",Toast.LENGTH_SHORT).show()
            return
        }else if(et_people_num.text.isEmpty()){
            Toast.makeText(this,"请填写招聘人数",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_sex_require.text.isEmpty()){
            Toast.makeText(this,"请选择性别要求",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_age_require.text.isEmpty()){
            Toast.makeText(this,"请选择年龄要求",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_experience_require.text.isEmpty()){
            Toast.makeText(this,"请选择工作经验要求",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_treatment.text.isEmpty()){
            Toast.makeText(this,"请选择福利待遇",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_salary.text.isEmpty()){
            Toast.makeText(this,"请选择薪资范围",Toast.LENGTH_SHORT).show()
            return
        }


        // On step 1 a valid first page only switches layouts and relabels the buttons; nothing is
        // saved or sent.
        if (step == 1){
            step = 2
            btn_release.text="发布"
            btn_update.text = "更新信息"
            ll_first.visibility = View.GONE
            ll_next.visibility = View.VISIBLE
            return
        }
        if (tv_shop_type.text.isEmpty()){
            Toast.makeText(this,"请选择店铺类型",Toast.LENGTH_SHORT).show()
            return
        }else if (et_zhao_shop_area.text.isEmpty()){
            Toast.makeText(this,"请填写店铺面积",Toast.LENGTH_SHORT).show()
            return
        }else if(tv_shop_area.text.isEmpty()){
            Toast.makeText(this,"请选这所在区域",Toast.LENGTH_SHORT).show()
            return
        }
        else if(et_address.text.isEmpty()){
            Toast.makeText(this,"请填写详细地址",Toast.LENGTH_SHORT).show()
            return
        }else if(et_contact.text.isEmpty()){
            Toast.makeText(this,"请填写联系人",Toast.LENGTH_SHORT).show()
            return
        }else if(et_phone.text.isEmpty()){
            Toast.makeText(this,"请填写联系方式",Toast.LENGTH_SHORT).show()
            return
        }else if(et_phone.text.length!=11){
            Toast.makeText(this,"手机号输入错误",Toast.LENGTH_SHORT).show()
            return
        }else if(et_shop_name.text.isEmpty()){
            Toast.makeText(this,"请填写店铺名称",Toast.LENGTH_SHORT).show()
            return
        }
        // Only new posts are written to the draft store; edits of existing records never touch it.
        if (recruitId==0) saveCache()
        // Set for both modes so that backing out after submitting does not ask to save a draft.
        haveSaveCached = true
        if (update){
            finishTask()
        }else{
            finishTask()
        }
    }

    /**
     * Returns true as soon as one tracked field has content. The job description, shop description
     * and environment photos are not checked, so those alone do not allow a draft save.
     */
    private fun canSaveCache(): Boolean {
        if (coverPic.isNotEmpty()){
            return true
        }else if(et_title.text.isNotEmpty()){
            return true
        }else if(tv_station.text.isNotEmpty()){
            return true
        }else if(et_people_num.text.isNotEmpty()){
            return true
        }else if(tv_sex_require.text.isNotEmpty()){
            return true
        }else if(tv_age_require.text.isNotEmpty()){
            return true
        }else if(tv_experience_require.text.isNotEmpty()){
            return true
        }else if(tv_treatment.text.isNotEmpty()){
            return true
        }else if(tv_salary.text.isNotEmpty()){
            return true
        }else if (tv_shop_type.text.isNotEmpty()){
            return true
        }else if (et_zhao_shop_area.text.isNotEmpty()){
            return true
        }else if(tv_shop_area.text.isNotEmpty()){
            return true
        }
        else if(et_address.text.isNotEmpty()){
            return true
        }else if(et_contact.text.isNotEmpty()){
            return true
        }else if(et_phone.text.isNotEmpty()){
            return true
        }else if(et_shop_name.text.isNotEmpty()){
            return true
        }
        return false
    }

    /**
     * Builds the payload from the views and sends it along one of three paths: update an existing
     * record, pay for an existing record, or save a new record and then pay.
     */
    private fun finishTask() {
        val result = PubEmployment(getUserId(this).toInt(),getUserName(),et_title.text.toString(),tv_station.text.toString(),tv_sex_require.text.toString(),
            tv_age_require.text.toString(),tv_experience_require.text.toString(),tv_salary.text.toString(),tv_shop_type.text.toString(),et_position_desc.text.toString(),
            et_people_num.text.toString(),et_zhao_shop_area.text.toString(),et_address.text.toString(),tv_shop_area.text.toString(),et_contact.text.toString(),
            if (et_phone.text.toString().contains("*")){null}else{et_phone.text.toString()},tv_treatment.text.toString(),tv_treatment.text.toString().split(","),
            coverPic,et_shop_name.text.toString(),et_shop_desc.text.toString(),mSelectedPhotoUrl.joinToString(",") { it}, mSelectedPhotoUrl, null,
            isGiveMoney,auditStatus,issueType,taskType,isReward,rewardAmount)
        // The id is set only for existing records; a new post is sent without one.
        if (recruitId!=0){
            result.id = recruitId
            // Statuses 1, 4 and 5 call the update endpoint; any other status of an existing record
            // goes straight to payment.
            if (auditStatus==1 || auditStatus==4 || auditStatus==5){
                //更新
                Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.recruit.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create()).build()
                        .create(PhoneManagerApi::class.java)
                        .updateRecruitById(result)
                        .compose(this.bindToLifecycle())
                        .successHandler { response ->
                            if (response.code == 200 && taskType==null){
                                // A 200 response shows the finish dialog only when no taskType was
                                // given; a 500 response shows the server message; any other
                                // response, including 200 with a taskType, opens
                                // VerifyResultActivity.
                                showDialog(posAction = PubZhaoPinFinishDialog(this ))
                            }
                            else if(response.code == 500){
                                Toast.makeText(this,response.message,Toast.LENGTH_SHORT).show()
                            }else{
                                startActivity<VerifyResultActivity>()
                            }
                        }
            }else{
                //支付
                startActivity<PubPayActivity>("body" to result,"redPacketMoney" to redPacketMoney,
                    "resumeId" to resumeId,
                    "address" to tv_shop_area.text.toString())

            }
        }
        else{
            // The payment screen opens only after the server accepts the new post. If the request
            // fails, block never runs and the user stays on the form.
            savePub(result){
                // Anko puts result into the intent as an extra, which only works for types it
                // supports, such as Serializable or Parcelable.
                startActivity<PubPayActivity>("body" to result,"redPacketMoney" to redPacketMoney,
                    "resumeId" to resumeId,
                    "address" to tv_shop_area.text.toString())
            }
        }

    }

    /**
     * Created when the activity is constructed, but init(this) is only called in onCreate, before
     * any tap can show it.
     */
    private val mPicker = CityPickerView()

    private fun selectCity() {
        val cityConfig = CityConfig.Builder().build()
        mPicker.setConfig(cityConfig)
        mPicker.setOnCityItemClickListener(object: OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                // Joins the three names with no separator. Because this is a Kotlin string
                // template, a null level shows up as the text "null".
                tv_shop_area.text = "${province?.name}${city?.name}${district?.name}"
            }

            override fun onCancel() {
            }

        })
        llShopArea.setOnClickListener {
            // Hides the keyboard first so it does not cover the picker.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            mPicker.showCityPicker()
        }

    }

    private var showLocal = 0
    /**
     * Reads taskType and resumeId and prepares, but does not start, the location client;
     * getLocation starts it later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        taskType = intent.getStringExtra("taskType")
        mPicker.init(this)
        //定位初始化
        LocationClient.setAgreePrivacy(true)
        mLocationClient = LocationClient(applicationContext)
        // The listener is created lazily here, and onDestroy unregisters the same instance.
        mLocationClient!!.registerLocationListener(myListener)
        // Asks for the POI list and the address together with the coordinates; the POI list is
        // what showAddressDialog displays.
        val option = LocationClientOption()
        option.setIsNeedLocationPoiList(true)
        option.setIsNeedAddress(true)
        option.locationMode = LocationClientOption.LocationMode.Battery_Saving//定位模式 省电定位
        mLocationClient?.locOption = option

        resumeId = intent.getIntExtra("resumeId",0)
    }

    /**
     * One dialog is reused by every category picker, and each opening replaces its content view.
     */
    lateinit var bottomSheetDialog: Dialog

    /**
     * Must run before any picker row is tapped, because the pickers use bottomSheetDialog and its
     * dismiss listener.
     */
    private fun initDialog() {
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        // Clearing the selection on every dismiss stops a choice made in one picker from being
        // applied by the confirm button of the next.
        bottomSheetDialog.setOnDismissListener { selectCategoryView = null }
        getStation()
    }

    /**
     * The row currently highlighted in the open picker, or null when nothing is chosen; the
     * confirm button reads its label.
     */
    private var selectCategoryView:View ?= null

    lateinit var selectStationParentView: View
    var selectStationTextView: TextView? = null
    val stations = mutableListOf<String>()
    val selectViews = mutableListOf<TextView>()
    val socialBenefits = mutableListOf<String>()
    /**
     * Both adapters are lazy, so they are built on first use with the activity and the shared
     * lists.
     */
    val socialBenefitsAdapter: BaseAdapter<String> by lazy { PubZhaoPinSocialBenefitsAdapter(this, mContext, socialBenefits) }
    val mStationAdapter: BaseAdapter<String> by lazy { StationAdapter(this, mContext, stations) }
    /**
     * Registers tap handlers for the position, sex, age, experience, salary, shop-type and
     * benefits pickers; each handler fetches or builds its options only when tapped.
     */
    private fun getStation() {
        // The position list comes from the server each time, and the result goes to
        // StationResponseHandler.
        llStation.setOnClickListener {
            Retrofit.Builder().client(OkHttpManager.instance)
                .baseUrl("http://api.recruit.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java)
                .selectStationInfo()
                .compose(this.bindToLifecycle())
                .successHandler(responseHandler = StationResponseHandler(this))
        }

        // Sex options are a fixed local list, so this picker is built directly without a request.
        llSexRequire.setOnClickListener {
            val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
            inflate.findViewById<TextView>(R.id.tvTitle).text = "性别要求"
            inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            // Every row shares one layout-params object that is 50dp tall with a 1dp top margin.
            val sameParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50F))
            sameParams.topMargin = ScaleUtils.dip2px(mContext, 1F)
            val sexList = listOf("男女不限", "仅限男", "仅限女")
            for (name in sexList) {
                val view = layoutInflater.inflate(R.layout.item_dialog_category, null)
                view.findViewById<TextView>(R.id.rb_category_name).text = name
                view.layoutParams = sameParams
                inflate.findViewById<LinearLayout>(R.id.llCategory).addView(view)
                view.setOnClickListener {
                    // Single selection: tapping a new row greys out and unchecks the old one, then
                    // highlights this one. Tapping the already selected row does nothing, so there
                    // is no way to deselect.
                    if (selectCategoryView != view) {
                        selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.setTextColor(Color.parseColor("#333333"))
                        selectCategoryView?.findViewById<ImageView>(R.id.iv_item_sure)?.visibility = View.GONE
                        selectCategoryView = view
                        view.findViewById<TextView>(R.id.rb_category_name).setTextColor(Color.parseColor("#46E3BC"))
                        view.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                    }
                }
            }
            // The dialog is placed at the bottom and made full width and 60% of the screen height;
            // for example, on a 2000px screen it is 1200px tall.
            bottomSheetDialog.setContentView(inflate)
            bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
            val dialogWindow = bottomSheetDialog.window!!
            val attributes = dialogWindow.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes.height = (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
            bottomSheetDialog.show()
            // The attributes are applied again after show() so the size sticks on the now-visible
            // window.
            dialogWindow.attributes = attributes
            inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                // Confirming with no row chosen writes an empty string, which clears any earlier
                // value.
                tv_sex_require.setText(selectCategoryView?.findViewById<TextView>(R.id.rb_category_name)?.text
                    ?:"")
                selectCategoryView = null
                bottomSheetDialog.dismiss()
            }
        }
        // These four pickers take their options from the server; the dialog title doubles as the
        // tagKey sent in the query.
        llAgeRequire.setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_age_require)
            showCategoryDialog("年龄要求",textView)
        }

        //工作经验
        llExperienceRequire.setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_experience_require)
            showCategoryDialog("工作经验",textView)
        }

        //薪资范围
        llSalary.setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_salary)
            showCategoryDialog("薪资范围",textView)
        }

        //店铺类型
        llShopType.setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_shop_type)
            showCategoryDialog("店铺类型",textView)
        }

        // Benefits use a 4-column grid of server tags that allows several choices; building and
        // filling it is left to SocialBenefitsResponseHandler, with the grid and layout passed in.
        llTreatment.setOnClickListener {
            val mParams = mutableMapOf<String,String>()
            mParams["tagKey"] = "福利待遇"
            mParams["type"] = "0"
            val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null)
            inflate.findViewById<TextView>(R.id.tvTitle).text = "福利待遇(可多选)"
            val recyclerView = RecyclerView(mContext)
            recyclerView.layoutManager = GridLayoutManager(mContext, 4)
            inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            inflate.findViewById<LinearLayout>(R.id.llCategory).addView(recyclerView)
            Retrofit.Builder().client(OkHttpManager.instance)
                .baseUrl("http://api.recruit.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java)
                .selectTagDateInfo(mParams)
                .compose(this.bindToLifecycle())
                .successHandler { SocialBenefitsResponseHandler(this, recyclerView, inflate)(it) }
        }

    }

    /**
     * Fetches the options for one tag key and shows them in the shared bottom dialog; confirming
     * writes the chosen label into textView.
     */
    private fun showCategoryDialog(
        title: String,
        textView: TextView
    ) {
        val mParams = mutableMapOf<String, String>()
        mParams["tagKey"] = title
        // "type" is sent as "0" for every picker in this class.
        mParams["type"] = "0"
        Retrofit.Builder().client(OkHttpManager.instance)
            .baseUrl("http://api.recruit.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(PhoneManagerApi::class.java)
            .selectTagDateInfo(mParams)
            .compose<PMApiResponse<List<Map<String, String>>>>(this.bindToLifecycle())
            .successHandler {
                val inflate = layoutInflater.inflate(R.layout.dialog_pub_category, null, false)
                inflate.findViewById<TextView>(R.id.tvTitle).text = title
                inflate.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
                val sameParams =
                    ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScaleUtils.dip2px(mContext, 50F))
                sameParams.topMargin = ScaleUtils.dip2px(mContext, 1F)
                // A null data list still opens the dialog, only with no rows.
                val data = it.data
                if (null != data) {
                    for (name in data) {
                        val view = layoutInflater.inflate(R.layout.item_dialog_category, null)
                        // The label comes from each map's "tagName" entry; a missing key shows an
                        // empty row.
                        view.findViewById<TextView>(R.id.rb_category_name).text = name["tagName"]
                        view.layoutParams = sameParams
                        inflate.findViewById<LinearLayout>(R.id.llCategory).addView(view)
                        view.setOnClickListener {
                            if (selectCategoryView != view) {
                                selectCategoryView?.findViewById<TextView>(
                                    R.id.rb_category_name
                                )?.setTextColor(Color.parseColor("#333333"))
                                selectCategoryView?.findViewById<ImageView>(
                                    R.id.iv_item_sure
                                )?.visibility = View.GONE
                                selectCategoryView = view
                                view.findViewById<TextView>(R.id.rb_category_name)
                                    .setTextColor(Color.parseColor("#46E3BC"))
                                view.findViewById<ImageView>(R.id.iv_item_sure).visibility = View.VISIBLE
                            }
                        }
                    }
                }
                bottomSheetDialog.setContentView(inflate)
                bottomSheetDialog.window!!.setGravity(Gravity.BOTTOM)
                val dialogWindow = bottomSheetDialog.window!!
                val attributes = dialogWindow.attributes
                attributes.width =
                    ViewGroup.LayoutParams.MATCH_PARENT
                attributes.height =
                    (PhoneUtils.getScreenHeight(mContext) * 0.6).toInt()
                bottomSheetDialog.show()
                dialogWindow.attributes = attributes
                inflate.findViewById<TextView>(R.id.tvCancel).setOnClickListener {
                    bottomSheetDialog.dismiss()
                }
                inflate.findViewById<TextView>(R.id.tvSure).setOnClickListener {
                    // The selection is read into a local first because selectCategoryView is
                    // cleared right after and again by the dismiss listener.
                    val view = selectCategoryView
                    textView.setText(
                        view?.findViewById<TextView>(R.id.rb_category_name)?.text
                            ?: ""
                    )
                    selectCategoryView = null
                    bottomSheetDialog.dismiss()
                }

            }
    }

    /**
     * Adds one environment photo tile and records its URL. Empty strings are ignored, which is how
     * null entries from setData are dropped.
     */
    private fun showUploadImage(it:String){
        if (it.isNotEmpty()){
            val view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, fl_add_img,false)
            Glide.with(mContext).load(it).into(view.findViewById<ImageView>(R.id.iv_upload_img))
            view.tag = it
            // Inserting at childCount - 1 puts the new tile before the container's last child, so
            // that child stays at the end.
            fl_add_img.addView(view,fl_add_img.childCount -1)
            // mSelectedPhotoUrl must stay in step with the tiles, because saveCache and finishTask
            // send this list.
            mSelectedPhotoUrl.add(it)
            // More than six children means six tiles plus the trailing child, and the add button
            // is then hidden. Drafts and loaded records can still add more because this only hides
            // the button.
            if (fl_add_img.childCount>6){
                iv_upload.visibility = View.GONE
            }
            view.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
                // The URL is kept in the tag so the matching entry can be removed; List.remove
                // drops only the first equal URL if the same one was added twice.
                mSelectedPhotoUrl.remove(view.tag as String)

                fl_add_img.removeView(view)
                // Removing any tile shows the add button again, because the count is now below the
                // limit.
                iv_upload.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 1 means the first page is shown and 2 the second; loadData, pubAndUpdate, showPubDialog and
     * the back handlers all read it.
     */
    private var step = 1
    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "发布招聘"

        // Same behaviour as onBackPressed: on page two it goes back to page one, otherwise it runs
        // the draft check and closes.
        iv_toolbar_ic.setOnClickListener {
            if (step == 2){
                step = 1
                ll_next.visibility = View.GONE
                ll_first.visibility = View.VISIBLE
                btn_release.text="下一步"
                btn_update.text = "下一步"
            }else{
                saveDraft()
            }

        }
    }

    private var maxSelectable = 1
    private var mSelectedPhotoUrl = mutableListOf<String>()
    /**
     * Each code continues the action that asked for the permission; if the permission is denied or
     * the result is empty, nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_CAMERA_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    this.startCamera(REQUEST_CODE_CAMERA_CHOOSE)
                }
            }
            REQUEST_CODE_PHOTO_CHOOSE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Reopens the gallery with the limit stored by the last photoChoose call.
                    photoChoose(maxSelectable)
                }
            }
            // The code 3 comes from getLocation's request.
            3 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    initBaduLocation()
                }
            }
        }
    }

    /**
     * 1 routes uploads to the cover and 2 to the environment photos; it is set by the tap handlers
     * in initView.
     */
    private var uploadType = 1
    /**
     * Defaults to 1 for new posts; setData replaces it with the loaded record's value.
     */
    private var issueType :Int = 1
    /**
     * Sent to PubPayActivity; it starts as "0" and is only changed by showRedPacketDialog.
     */
    private var redPacketMoney :String = "0"
    /**
     * Any result other than RESULT_OK is ignored, so cancelling the camera or the description
     * editor keeps the current values.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQUEST_CODE_CAMERA_CHOOSE -> {
                    // mImagePath is the file path from the camera, which is compressed, uploaded
                    // and then routed by uploadType the same way as gallery picks.
                    Observable.just(this.mImagePath).flatMap {
                        uploadFile1(Luban.with(this).load(it).get()[0])
                    }
                        .compose(this.bindToLifecycle())
                        .async()
                        .subscribe({
                            if (uploadType == 1){
                                coverPic =it.response
                                Glide.with(mContext).load(it.response).into(iv_cover)
                                iv_cover.visibility = View.VISIBLE
                                iv_upload_cover.visibility = View.GONE
                                tv_upload.visibility = View.GONE
                            } else{
                                showUploadImage(it.response)
                            }
                        }, {
                            Toast.makeText(mContext,"上传失败",Toast.LENGTH_SHORT).show()
                        }, {

                        })

                }
                5 -> {
                    // If data is null the field is set to null, and a TextView shows null as empty
                    // text.
                    val stringExtra = data?.getStringExtra("job_desc")
                    et_position_desc.text = stringExtra
                }


            }

        }
    }

    private var isGiveMoney = 0
    private var isReward = 0
    private var rewardAmount:Double = 0.0
    /**
     * For rejected states 2 and 3 the update button is relabelled for the current step before the
     * status dialog opens; other states only show the dialog.
     */
    private fun showPubDialog(state:Int,remark:String?){
        if(state==2 || state==3){
            if (step == 1){
                btn_update.text = "下一步"
            }else{
                btn_update.text = "重新发布"
            }
        }
        // A null remark is passed on as an empty string.
        mContext.showDialog(posAction = PubDialogContent(state,remark ?: ""))
    }

    /**
     * Starts location only if the GPS or network provider is on. Above API 22 it first checks fine
     * location permission, and a request with code 3 continues in onRequestPermissionsResult.
     */
    private fun getLocation() {
        val locationManager = this.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1){
                if (ContextCompat.checkSelfPermission(this,Manifest.permission.ACCESS_FINE_LOCATION) !=PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this,arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),3)
                }else{
                    initBaduLocation()
                }
            }else{
                initBaduLocation()
            }



        }else{
            // When both providers are off, no request is made and the client is not started.
            showLocal = 1


        }

    }

    var mLocationClient: LocationClient?=null
    /**
     * Lazy so the same instance is registered in onCreate and unregistered in onDestroy.
     */
    private val myListener: BDAbstractLocationListener by lazy { MyLocationListener(this) }
    /**
     * Starts the client configured in onCreate; updates are delivered to myListener.
     */
    private fun initBaduLocation() {
        mLocationClient?.start()
    }


    /**
     * Lists the nearby POIs in a dialog 80% of the phone's width and 50% of its height. Picking
     * one copies its address into the detail address field.
     */
    fun showAddressDialog(mPoiList: MutableList<Poi>) {
        val dialog = Dialog(mContext, R.style.Dialog)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_poi_address, null)
        dialog.setContentView(view)

        dialog.show()
        val lp: android.view.WindowManager.LayoutParams = dialog.window!!.attributes
        lp.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
        lp.height = (PhoneUtils.getPhoneHeight(mContext) * 0.5).toInt()
        dialog.window!!.attributes = lp
        for (poi in mPoiList){
            val itemView  = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address,null,false)
            itemView.findViewById<TextView>(R.id.tv_address_title).text = poi.name
            itemView.findViewById<TextView>(R.id.tv_address_detail).text = poi.addr
            view.ll_poi_address.addView(itemView)
            itemView.setOnClickListener {
                et_address.setText(poi.addr)
                // Location is stopped after a choice, or when the dialog is closed with the back
                // icon, so no more updates come in; closing it any other way leaves the client
                // running.
                mLocationClient?.stop()
                dialog.dismiss()
            }

        }

        view.iv_back.setOnClickListener {
            dialog.dismiss()
            mLocationClient?.stop()
        }
    }


    override fun getLayoutId(): Int = R.layout.activity_zhaopin_pub

    /**
     * Looks up the packet settings for the recruitment category and, when data comes back, shows
     * the total amount and stores it in redPacketMoney for the payment screen. A missing
     * "totalMoney" is stored as "0".
     */
    private fun showRedPacketDialog(){
        val realApi = Retrofit.Builder().client(OkHttpManager.instance)
                .baseUrl("http://api.recruit.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(PhoneManagerApi::class.java)
                .queryPacketSetByName("招聘")
        realApi.compose(bindToLifecycle()).async()
                .successHandler {
                    val result = it.data
                    if (result!=null){
                        val dialog = Dialog(mContext, R.style.Dialog)
                        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pub_red_packet, null)
                        dialog.setContentView(view)

                        dialog.show()
                        val lp: android.view.WindowManager.LayoutParams = dialog.window!!.attributes
                        lp.width = (PhoneUtils.getPhoneWidth(mContext) * 0.8).toInt()
                        dialog.window!!.attributes = lp

                        view.findViewById<MyTextView>(R.id.tv_sure).setOnClickListener {
                            dialog.dismiss()
                        }
                        view.findViewById<TextView>(R.id.tv_money).text = result["totalMoney"]
                        redPacketMoney = result["totalMoney"]?:"0"
                    }
                }

    }


    /**
     * Stops the location client and unregisters the listener so that updates do not reach a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.stop()
        mLocationClient?.unRegisterLocationListener(myListener)
    }

    /**
     * Set after a manual draft save or a valid submit; while it is true, saveDraft leaves without
     * asking.
     */
    private var haveSaveCached = false
    /**
     * Does not call super, so a back press never closes the activity directly: page two goes back
     * to page one, and page one goes through saveDraft.
     */
    override fun onBackPressed() {
        if (step == 2){
            step = 1
            ll_next.visibility = View.GONE
            ll_first.visibility = View.VISIBLE
            btn_release.text="下一步"
            btn_update.text = "下一步"
        }else{
            saveDraft()
        }

    }

    /**
     * Existing records close at once. A new post with unsaved content asks whether to keep it as a
     * draft; otherwise the activity simply closes.
     */
    private fun saveDraft() {
        //已发布，直接返回
        if (recruitId!=0){
            finish()
        }else{
            if(canSaveCache() && !haveSaveCached){
                // Builds a yes/no prompt on the dialog's own title, content and button views,
                // found through the lambda's receiver.
                showDialog { dialog ->
                    this.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    this.findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
                    this.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
                    this.findViewById<TextView>(R.id.sure).text = "是"
                    // Yes overwrites the stored draft with the current form before closing.
                    this.findViewById<TextView>(R.id.sure).setOnClickListener {
                        saveCache()
                        dialog.dismiss()
                        finish()
                    }
                    // No deletes the stored draft under the same key, including one saved in an
                    // earlier session, and then closes.
                    this.findViewById<TextView>(R.id.cancel).setOnClickListener {
                        val key = "PubEmployment"
                        SPUtils.removeKey("pub",mContext,key)
                        dialog.dismiss()
                        finish()
                    }
                }
            }else{
                finish()
            }
        }

    }
}
