/*
 * Lets a user create, edit, republish or delete a bidding post through a form. The form holds a
 * cover photo, title, shop name, project, region, address, area, contact, phone and
 * shop-environment photos. A non-zero "id" extra puts the screen in edit mode, where the post is
 * loaded from the server through PhoneManagerApi; without it, a draft kept in shared preferences
 * is restored. Photos from the gallery or the camera are compressed with Luban and uploaded, and
 * the returned URLs go into shrinkPic and selectedPhotoUrl, which validation, draft saving and
 * submission all read. The region comes from a city wheel or from a one-shot location fix whose
 * nearby places can fill the address, and leaving a new post with content offers to save it as a
 * draft.
 */
package com.pellelin.xianmai.view.topnew

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserName
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.common.uploadFile1
import com.pellelin.xianmai.common.uploadPhoto
import com.pellelin.xianmai.entity.pm.BiddingManagement
import com.pellelin.xianmai.entity.pm.BidingDetail
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.SoftKeyboardUtil
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.baidu.location.Poi
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.github.customview.MyLinearLayout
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
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity

import io.reactivex.Observable

import kotlinx.android.synthetic.main.activity_biding_pub.*

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

import top.zibin.luban.Luban

class BidingPubActivity : BaseActivity() {
    /**
     * Review state of the loaded post. It stays 0 in new mode. Only 1 makes finishTask call update
     * instead of publish, and loadData shows a status dialog for any other value.
     */
    private var auditStatus = 0
    /**
     * Assigned in initView with the MyDialog style, so it must not be read before initView runs.
     */
    lateinit var bottomSheetDialog: Dialog
    /**
     * Set only by the save button. Once true, the back key and the toolbar icon leave without the
     * draft prompt, even if the form changed after that save.
     */
    private var haveSaveCached = false
    /**
     * Zero means a new post. Any other value is the server id from the "id" extra and switches
     * loading, submitting and leaving to their edit-mode paths.
     */
    private var bidingId = 0
    /**
     * Replaced on every location request. initBaduLocation unregisters and stops the old client
     * first, and onDestroy releases the current one.
     */
    private var locationClient: LocationClient? = null
    /**
     * Amount from the red-packet settings, or empty when the server sends no totalMoney.
     */
    var passAuditMoney = ""
    /**
     * Remembered so that a granted gallery permission can reopen the picker with the same limit.
     */
    private var maxSelectable = 1
    /**
     * 1 sends the next upload result to the cover. Any other value appends it to the environment
     * images. Each upload button sets it before the chooser opens, and it is read when the result
     * arrives.
     */
    private var uploadType = 1
    /**
     * Environment image URLs in the order added, kept in step with the thumbnails in fl_add_img.
     * saveCache and finishTask send it both as this list and as a comma-joined string.
     */
    private var selectedPhotoUrl = mutableListOf<String>()
    /**
     * City wheel for the region field. It is initialised in onCreate and configured in selectCity.
     */
    private val picker = CityPickerView()
    /**
     * Cover image URL, taken from an upload response or from the server or draft avatar. Empty
     * means no cover, which blocks publishing.
     */
    private var shrinkPic = ""
    val selectViews: MutableList<TextView> = mutableListOf()
    val socialBenefits = mutableListOf<String>()
    /**
     * Lazy, so construction waits until first access, when mContext is available.
     */
    val socialBenefitsAdapter: BaseAdapter<String?> by lazy {
        SocialBenefitsAdapter(this, mContext, socialBenefits)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds the city picker to this activity, which showCityPicker in selectCity relies on.
        picker.init(this)

    }


    override fun loadData() {
        // A missing extra gives 0, which selects new mode below.
        bidingId = intent.getIntExtra("id", 0)
        // Publication state passed by the caller. Only btn_update reads it, separately from the
        // auditStatus fetched from the server.
        val state = intent.getIntExtra("state", 0)
        if (bidingId != 0) {
            // Edit mode hides draft saving, release and the empty cover placeholder, and shows the
            // update/delete row instead.
            btn_save.visibility = View.GONE
            iv_cover.visibility = View.VISIBLE
            iv_upload_cover.visibility = View.GONE
            tv_upload.visibility = View.GONE
            btn_release.visibility = View.GONE
            ll_update.visibility = View.VISIBLE
            btn_update.setOnClickListener {
                // 2 or 3 republishes at once. Any other state asks for confirmation, with the
                // cancel button hidden.
                if (state == 2 || state == 3) {
                    //重新发布
                    pubAndUpdate()
                } else {
                    //更新
                    this.showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility = View.GONE

                        findViewById<TextView>(R.id.dialog_content).text = "确定更新?"
                        findViewById<TextView>(R.id.cancel).visibility = View.GONE

                        findViewById<TextView>(R.id.sure).apply {
                            text = "确定"
                            setOnClickListener {
                                pubAndUpdate()
                                dialog.dismiss()
                            }
                        }
                    }
                }
            }
            btn_delete.setOnClickListener {
                this.showDialog { dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE

                    findViewById<TextView>(R.id.dialog_content).text = "确认删除？"
                    findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.sure).apply {
                        text = "确认"
                        setOnClickListener {
                            dialog.dismiss()
                            // The dialog closes first. The screen closes only after a success
                            // response; on failure it stays open.
                            val phoneManagerApi = Retrofit.Builder().client(OkHttpManager.getInstance())
                                .baseUrl("http://api.service.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build().create(PhoneManagerApi::class.java)
                            phoneManagerApi.deleteBidingById(bidingId, "empty")
                                .compose(bindToLifecycle())
                                .successHandler { _ ->
                                    finish()
                                }

                        }
                    }
                    findViewById<TextView>(R.id.cancel).apply {
                        text = "取消"
                        setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            }
            val phoneManagerApi = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
            // The form is filled before auditStatus is recorded. Environment images from the
            // server pass through showUploadImage and so land in selectedPhotoUrl, which later
            // validation counts.
            phoneManagerApi.queryBidingDetailById(bidingId).compose(bindToLifecycle()).successHandler { response ->
                response.data?.let {
                    setData(it)
                    auditStatus = it.auditStatus
                    if (it.auditStatus != 1) {
                        showPubDialog(it.auditStatus, it.remark)
                    }
                }
            }
        } else {
            btn_save.visibility = View.VISIBLE
            // The draft is a Gson-serialised BiddingManagement under key "BiddingManagement" in
            // the "pub" preferences, and an empty string means there is no draft.
            val cache = SPUtils.getPrefString("pub", mContext, "BiddingManagement", "")
            if (cache.isNotEmpty()) {
                val biddingManagement = Gson().getAdapter(BiddingManagement::class.java).fromJson(cache)
                // A stored avatar means a cover was uploaded, so the cover image replaces the
                // upload placeholder.
                if (biddingManagement.avatar.isNotEmpty()) {
                    iv_cover.visibility = View.VISIBLE
                    iv_upload_cover.visibility = View.GONE
                    tv_upload.visibility = View.GONE
                }
                setCacheData(biddingManagement)
            }
        }
    }

    /**
     * For states 2 and 3, the update button is relabelled for republishing. A one-button dialog
     * then shows "审核中" for 0, the rejection reason for 2, "已过期" for 3, and an empty message for
     * anything else. For example, state 2 with reason "blurry" shows "拒绝原因：blurry".
     */
    private fun showPubDialog(state: Int, reason: String?) {
        if (state == 2 || state == 3) {
            btn_update.text = "重新发布"
        }
        showDialog { dialog ->
            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            findViewById<TextView>(R.id.dialog_content).text = when (state) {
                0 -> "审核中"
                2 -> "拒绝原因：$reason"
                3 -> "已过期"
                else -> {
                    ""
                }
            }
            findViewById<TextView>(R.id.cancel).visibility = View.GONE
            findViewById<TextView>(R.id.sure).apply {
                text = "确定"
                setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Fetches the red-packet settings named "招标". When data is present, it shows a dialog 80% of
     * the screen wide holding totalMoney, stores the amount and writes it into the warning line.
     * With null data nothing is shown. On a 1080-pixel-wide screen the dialog is 864 pixels wide.
     */
    private fun showRedPacketDialog() {
        val phoneManagerApi = Retrofit.Builder().client(OkHttpManager.getInstance())
            .baseUrl("http://api.service.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(PhoneManagerApi::class.java)
        phoneManagerApi.queryPacketSetByName("招标")
            .compose(bindToLifecycle())
            .async()
            .successHandler {
                it.data?.apply {
                    val dialog = Dialog(mContext, R.style.Dialog)
                    val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pub_red_packet, null)
                    dialog.setContentView(view)
                    dialog.show()
                    // The width is changed after show() and assigned back to the window
                    // attributes. The height is left to the layout.
                    val localWindowManager = dialog.window!!.attributes
                    localWindowManager.width = (PhoneUtils.getPhoneWidth(mContext) * .8).toInt()
                    dialog.window!!.attributes = localWindowManager
                    view.findViewById<MyTextView>(R.id.tv_sure).setOnClickListener {
                        dialog.dismiss()
                    }
                    view.findViewById<TextView>(R.id.tv_money).text = get("totalMoney")
                    passAuditMoney = get("totalMoney") ?: ""
                    tv_money_warning.text = "发布信息可领${get("totalMoney")}元现金红包，每个店铺仅限一次。"
                }
            }
    }

    /**
     * Fills the form from a server record. Each environment image is appended to selectedPhotoUrl
     * through showUploadImage, so running this twice would list them twice.
     */
    private fun setData(biddingDetail: BidingDetail) {
        shrinkPic = biddingDetail.avatar
        Glide.with(mContext).load(shrinkPic).into(iv_cover)
        et_biding_pub_title.setText(biddingDetail.title)
        et_biding_pub_shop_name.setText(biddingDetail.shopName)
        tv_biding_pub_project.text = biddingDetail.biddingProjectName
        tv_biding_pub_location.text = biddingDetail.location
        et_biding_pub_address.setText(biddingDetail.address)
        et_biding_pub_area.setText(biddingDetail.shopArea)
        et_biding_pub_contact.setText(biddingDetail.contactName)
        et_biding_pub_phone.setText(biddingDetail.contactPhone)

        biddingDetail.shopEnvironmentList?.forEach {
            showUploadImage(it)
        }

    }

    override fun initView() {
        // Runs in both modes, so the red-packet dialog also appears when editing.
        showRedPacketDialog()
        bottomSheetDialog = Dialog(mContext, R.style.MyDialog)
        select()
        selectCity()
        // Both cover views set uploadType 1 before opening the chooser. uploadPhoto is given
        // photoChoose(1) as its gallery action, so one image is picked per round.
        iv_upload_cover.setOnClickListener {
            uploadType = 1
            uploadPhoto {
                photoChoose(1)
            }
        }
        iv_cover.setOnClickListener {
            uploadType = 1
            uploadPhoto {
                photoChoose(1)
            }
        }
        iv_upload.setOnClickListener {
            // Type 2 sends the results to the environment images instead of the cover.
            uploadType = 2
            uploadPhoto {
                photoChoose(1)
            }
        }
        pub()
        btn_save.setOnClickListener {
            // A draft is written only when some field has content. The flag then stops the exit
            // prompt.
            if (canSaveCache()) {
                saveCache()
                haveSaveCached = true
                showDialog { dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                    findViewById<TextView>(R.id.dialog_content).text = "已保存为草稿"
                    findViewById<TextView>(R.id.cancel).visibility = View.GONE
                    findViewById<TextView>(R.id.sure).setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Returns true as soon as the cover, any text field or any environment image is non-empty.
     * Checks stop at the first hit. An entirely empty form returns false, so no draft is saved or
     * offered.
     */
    private fun canSaveCache(): Boolean {
        if (shrinkPic.isNotEmpty()) {
            return true
        }
        if (et_biding_pub_title.text.isNotEmpty()) {
            return true
        }
        if (et_biding_pub_shop_name.text.isNotEmpty()) {
            return true
        }
        if (tv_biding_pub_project.text.isNotEmpty()) {
            return true
        }
        if (tv_biding_pub_location.text.isNotEmpty()) {
            return true
        }
        if (et_biding_pub_address.text.isNotEmpty()) {
            return true
        }
        if (et_biding_pub_area.text.isNotEmpty()) {
            return true
        }
        if (et_biding_pub_contact.text.isNotEmpty()) {
            return true
        }
        if (et_biding_pub_phone.text.isNotEmpty()) {
            return true
        }
        if (selectedPhotoUrl.isNotEmpty()) {
            return true
        }
        return false
    }

    /**
     * Serialises the form into the draft preferences, overwriting any earlier draft. The argument
     * order must match the BiddingManagement constructor, which finishTask fills the same way.
     */
    fun saveCache() {
        // A phone text containing "*" is stored as null instead of masked. The project text is
        // split on commas, so "a,b" gives ["a","b"] and an empty text gives one empty string.
        // Photos ["u1","u2"] are stored as "u1,u2" and as the list.
        val bid = BiddingManagement(
            getUserName(this),
            et_biding_pub_address.text.toString(),
            shrinkPic,
            tv_biding_pub_project.text.toString(),
            et_biding_pub_contact.text.toString(),
            if (et_biding_pub_phone.text.toString().contains("*")) null else et_biding_pub_phone.text.toString(),
            tv_biding_pub_location.text.toString(),
            tv_biding_pub_project.text.toString().split(","),
            et_biding_pub_area.text.toString(),
            selectedPhotoUrl.joinToString(",") {
                it
            },
            selectedPhotoUrl,
            et_biding_pub_shop_name.text.toString(),
            et_biding_pub_title.text.toString()
        )
        val json = (Gson()).toJson(bid)
        SPUtils.setPrefString("pub", mContext, "BiddingManagement", json)
    }

    /**
     * Same mapping as setData but from a draft. Environment images are rebuilt through
     * showUploadImage, which refills selectedPhotoUrl.
     */
    private fun setCacheData(biddingManagement: BiddingManagement) {
        shrinkPic = biddingManagement.avatar
        Glide.with(mContext).load(shrinkPic).into(iv_cover)
        et_biding_pub_title.setText(biddingManagement.title)
        et_biding_pub_shop_name.setText(biddingManagement.shopName)
        tv_biding_pub_project.text = biddingManagement.biddingProjectName
        tv_biding_pub_location.text = biddingManagement.location
        et_biding_pub_address.setText(biddingManagement.address)
        et_biding_pub_area.setText(biddingManagement.shopArea)
        et_biding_pub_contact.setText(biddingManagement.contactName)
        et_biding_pub_phone.setText(biddingManagement.contactPhone)

        biddingManagement.shopEnvironmentList?.forEach {
            showUploadImage(it)
        }

    }

    private fun select() {
        llBidingPubProject.setOnClickListener {
            val view = layoutInflater.inflate(R.layout.dialog_pub_category, null)
            view.findViewById<TextView>(R.id.tvTitle).text = "招标项目"
            // A new four-column grid is made on each click and replaces whatever llCategory held
            // in the freshly inflated dialog layout.
            val rv = RecyclerView(mContext)
            rv.layoutManager = GridLayoutManager(mContext, 4)
            view.findViewById<LinearLayout>(R.id.llCategory).removeAllViews()
            view.findViewById<LinearLayout>(R.id.llCategory).addView(rv)

            val phoneManagerApi = Retrofit.Builder().client(OkHttpManager.getInstance())
                .baseUrl("http://api.service.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build().create(PhoneManagerApi::class.java)
            // Type 2 data is requested on every click. The response, the grid and the dialog view
            // go to SelectBenefitsHandler.
            phoneManagerApi.queryDataByTypeTwo(2).compose(bindToLifecycle())
                .successHandler(handle = SelectBenefitsHandler(this, rv, view))
        }
        ll_location.setOnClickListener {
            getLocation()
        }

    }

    private fun selectCity() {
        val cityConfig = CityConfig.Builder().build()
        picker.setConfig(cityConfig)
        picker.setOnCityItemClickListener(object : OnCityItemClickListener() {
            override fun onSelected(province: ProvinceBean?, city: CityBean?, district: DistrictBean?) {
                // Names are joined with no separator, and a null level prints as "null" through
                // the string template. A pick of province A, city B and district C gives "ABC".
                tv_biding_pub_location.text = "${province?.name}${city?.name}${district?.name}"
            }

            // Cancelling leaves the current region text unchanged.
            override fun onCancel() {
            }
        })
        llBidingPubLocation.setOnClickListener {
            // The soft keyboard is closed before the wheel appears.
            SoftKeyboardUtil.hideSoftKeyboard(this)
            picker.showCityPicker()
        }
    }

    private fun pub() {
        btn_release.setOnClickListener {
            pubAndUpdate()
        }
    }


    /**
     * Opens an image-only gallery with the given limit. In flatMap, each chosen item is compressed
     * synchronously with Luban, the first output file is taken, and that file is uploaded. Results
     * arrive after async() and are bound to the lifecycle. uploadType decides whether each URL
     * becomes the cover or a new environment image. Any error ends the stream with a "上传失败" toast,
     * so the remaining files of that selection are not uploaded.
     */
    fun photoChoose(maxSelectable: Int) {
        this.maxSelectable = maxSelectable
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectable)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // An empty selection does nothing.
                    if (result.isNotEmpty()) {
                        Observable.fromIterable(result)
                            .flatMap {
                                val file = Luban.with(this@BidingPubActivity).load(it.realPath).get()[0]
                                uploadFile1(this@BidingPubActivity as RxAppCompatActivity, file)
                            }.compose(bindToLifecycle()).async()
                            .subscribe({
                                // For the cover, the new URL replaces shrinkPic and the upload
                                // placeholder is hidden.
                                if (uploadType == 1) {
                                    shrinkPic = it.response
                                    Glide.with(mContext).load(it.response).into(iv_cover)
                                    iv_cover.visibility = View.VISIBLE
                                    iv_upload_cover.visibility = View.GONE
                                    tv_upload.visibility = View.GONE
                                } else {
                                    showUploadImage(it.response)
                                }
                            }, {
                                Toast.makeText(this@BidingPubActivity, "上传失败", Toast.LENGTH_SHORT).show()
                            }, {

                            })
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Repeats the action that asked for a permission once its first result is granted. The camera
     * code restarts the camera, the photo code reopens the gallery with the last limit, and code 3
     * starts location. Denials and empty results are ignored without feedback.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 判断权限申请是否成功
        if (requestCode == REQUEST_CODE_CAMERA_CHOOSE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(REQUEST_CODE_CAMERA_CHOOSE)
            }
        } else if (requestCode == REQUEST_CODE_PHOTO_CHOOSE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                photoChoose(maxSelectable)
            }
        } else if (requestCode == 3) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                initBaduLocation()
            }
        }
    }

    /**
     * Checks the required fields in form order and stops at the first empty one, with a toast
     * naming it. Ten conditions must hold, including a cover and at least one environment image,
     * before finishTask runs. A masked phone passes here but is sent as null.
     */
    fun pubAndUpdate() {
        if (shrinkPic.isEmpty()) {
            Toast.makeText(this, "请选择封面照片", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_biding_pub_title.text.isEmpty()) {
            Toast.makeText(this, "请填写发布标题", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_biding_pub_shop_name.text.isEmpty()) {
            Toast.makeText(this, "请填写店铺名称", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_biding_pub_project.text.isEmpty()) {
            Toast.makeText(this, "请填写招标项目", Toast.LENGTH_SHORT).show()
            return
        }
        if (tv_biding_pub_location.text.isEmpty()) {
            Toast.makeText(this, "请选择所在区域", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_biding_pub_address.text.isEmpty()) {
            Toast.makeText(this, "请填写详细地址", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_biding_pub_area.text.isEmpty()) {
            Toast.makeText(this, "请填写店铺面积", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_biding_pub_contact.text.isEmpty()) {
            Toast.makeText(this, "请填写联系人", Toast.LENGTH_SHORT).show()
            return
        }
        if (et_biding_pub_phone.text.isEmpty()) {
            Toast.makeText(this, "请填写联系方式", Toast.LENGTH_SHORT).show()
            return
        }
        if (selectedPhotoUrl.isEmpty()) {
            Toast.makeText(this, "请上传店铺环境图片", Toast.LENGTH_SHORT).show()
            return
        }

        finishTask()

    }

    /**
     * Builds the same BiddingManagement as saveCache. Only an edit of an approved post
     * (auditStatus 1) calls updateBidingById. A new post, or an edit of a pending, rejected or
     * expired one, goes through pubBiding. The try covers only building and starting the requests
     * and turns synchronous exceptions into a "填入信息有误" toast.
     */
    private fun finishTask() {
        try {

            val biddingManagement = BiddingManagement(
                getUserName(this),
                et_biding_pub_address.text.toString(),
                shrinkPic,
                tv_biding_pub_project.text.toString(),
                et_biding_pub_contact.text.toString(),
                if (et_biding_pub_phone.text.toString().contains("*")) null else et_biding_pub_phone.text.toString(),
                tv_biding_pub_location.text.toString(),
                tv_biding_pub_project.text.toString().split(","),
                et_biding_pub_area.text.toString(),
                selectedPhotoUrl.joinToString(",") {
                    it
                },
                selectedPhotoUrl,
                et_biding_pub_shop_name.text.toString(),
                et_biding_pub_title.text.toString()
            )
            // After a successful update the screen closes only when the confirmation is tapped.
            if (bidingId != 0 && auditStatus == 1) {
                biddingManagement.id = bidingId
                val phoneManagerApi = Retrofit.Builder().client(OkHttpManager.getInstance())
                    .baseUrl("http://api.service.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(PhoneManagerApi::class.java)
                phoneManagerApi.updateBidingById(biddingManagement)
                    .compose(bindToLifecycle())
                    .successHandler { _ ->
                        showDialog { dialog ->
                            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE

                            findViewById<TextView>(R.id.dialog_content).text = "更新成功！"
                            findViewById<TextView>(R.id.cancel).visibility = View.GONE

                            findViewById<TextView>(R.id.sure).apply {
                                text = "确定"
                                setOnClickListener {
                                    dialog.dismiss()
                                    finish()
                                }
                            }
                        }
                    }
            } else {
                // Republishing keeps the existing id, while a new post leaves it unset.
                if (bidingId != 0) {
                    biddingManagement.id = bidingId
                }
                val phoneManagerApi = Retrofit.Builder().client(OkHttpManager.getInstance())
                    .baseUrl("http://api.service.example:5566")
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build().create(PhoneManagerApi::class.java)
                phoneManagerApi.pubBiding(biddingManagement)
                    .compose(bindToLifecycle())
                    .successHandler {
                        // A response that is not code 200, or has null data, shows nothing and
                        // keeps the screen open.
                        if (it.code == 200 && it.data != null) {
                            // getPacket true and false lead to the same dialog. Its cancel button,
                            // relabelled with travel_red_packet, clears the draft, closes and
                            // broadcasts the MainActivityGoToTravelBid action. The confirm button
                            // clears the draft and closes.
                            if (it.data?.get("getPacket") == true) {
                                showDialog { dialog ->
                                    findViewById<TextView>(R.id.dialog_title).text = "上传完成!"
                                    findViewById<TextView>(R.id.dialog_content).setText("提交成功，店铺信息审核中！")
                                    findViewById<TextView>(R.id.cancel).setText(R.string.travel_red_packet)
                                    findViewById<TextView>(R.id.cancel).setOnClickListener {
                                        // The draft is removed only from these buttons, so a
                                        // failed publish keeps it.
                                        SPUtils.removeKey("pub", mContext, "BiddingManagement")

                                        dialog.dismiss()
                                        finish()
                                        val intent = Intent()
                                        intent.action = "com.pellelin.xianmai.view.MainActivityGoToTravelBid"
                                        sendBroadcast(intent)
                                    }
                                    findViewById<TextView>(R.id.sure).setOnClickListener {
                                        SPUtils.removeKey("pub", mContext, "BiddingManagement")

                                        dialog.dismiss()
                                        finish()
                                    }
                                }
                            } else {
                                showDialog { dialog ->
                                    findViewById<TextView>(R.id.dialog_title).text = "上传完成!"
                                    findViewById<TextView>(R.id.dialog_content).setText("提交成功，店铺信息审核中！")
                                    findViewById<TextView>(R.id.cancel).setText(R.string.travel_red_packet)
                                    findViewById<TextView>(R.id.cancel).setOnClickListener {
                                        SPUtils.removeKey("pub", mContext, "BiddingManagement")

                                        dialog.dismiss()
                                        finish()
                                        val intent = Intent()
                                        intent.action = "com.pellelin.xianmai.view.MainActivityGoToTravelBid"
                                        sendBroadcast(intent)
                                    }
                                    findViewById<TextView>(R.id.sure).setOnClickListener {
                                        SPUtils.removeKey("pub", mContext, "BiddingManagement")

                                        dialog.dismiss()
                                        finish()
                                    }
                                }
                            }
                        }
                    }
            }
        } catch (e: Exception) {
            Toast.makeText(this, "填入信息有误", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * GPS or network location must be enabled, otherwise only a toast appears. On API 23 and
     * above, fine location permission is checked and, if missing, requested with code 3;
     * onRequestPermissionsResult answers that code by starting location. Older versions start
     * location directly.
     */
    private fun getLocation() {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
            && (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
        ) {
            Toast.makeText(this, "请打开定位权限", Toast.LENGTH_SHORT).show()
        } else {
            if (Build.VERSION.SDK_INT > 22) {
                if (ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        3
                    )
                } else
                    initBaduLocation()
            } else
                initBaduLocation()
        }
    }

    /**
     * Lists the nearby places from a location fix in a dialog 80% wide and 50% tall. Tapping one
     * copies its addr into the address field and closes. On a 1080x1920 screen the dialog is 864
     * by 960.
     */
    private fun showAddressDialog(addresses: MutableList<Poi>) {
        val dialog = Dialog(mContext, R.style.Dialog)
        val view = LayoutInflater.from(mContext).inflate(R.layout.dialog_poi_address, null)
        dialog.setContentView(view)
        dialog.show()
        val localWindowManager = dialog.window!!.attributes
        localWindowManager.width = (PhoneUtils.getPhoneWidth(mContext) * .8).toInt()
        localWindowManager.height = (PhoneUtils.getPhoneHeight(mContext) * .5).toInt()
        dialog.window!!.attributes = localWindowManager
        // An empty list gives a dialog with only the back icon.
        addresses.forEach {
            val item = LayoutInflater.from(mContext).inflate(R.layout.item_poi_address, null)
            item.findViewById<TextView>(R.id.tv_address_title).text = it.name
            item.findViewById<TextView>(R.id.tv_address_detail).text = it.addr
            view.findViewById<MyLinearLayout>(R.id.ll_poi_address).addView(item)
            item.setOnClickListener { _ ->
                et_biding_pub_address.setText(it.addr)
                dialog.dismiss()
            }
        }
        view.findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Handles a single fix, because the client is stopped on the first callback whatever its
     * result. Only GPS, network and offline fixes fill the region as province, city and district
     * separated by spaces, and open the place list when there is one. Other fix types leave the
     * form unchanged.
     */
    private val bdListener = object : BDAbstractLocationListener() {
        override fun onReceiveLocation(location: BDLocation?) {
            locationClient?.stop()
            location?.takeIf { it.locType == BDLocation.TypeGpsLocation || it.locType == BDLocation.TypeNetWorkLocation
                    || it.locType == BDLocation.TypeOffLineLocation }?.let {
                tv_biding_pub_location.text =
                    "${it.address.province} ${it.address.city} ${it.address.district}"
                it.poiList?.let { showAddressDialog(it) }
            }
        }
    }

    /**
     * Privacy consent is set before a client is constructed. Any earlier client is unregistered
     * and stopped, so repeated taps do not leave two clients reporting to bdListener. The new
     * client asks for the address and place list in battery-saving mode, and its first answer
     * arrives in bdListener.
     */
    private fun initBaduLocation() {
        LocationClient.setAgreePrivacy(true)
        locationClient?.unRegisterLocationListener(bdListener)
        locationClient?.stop()
        locationClient = LocationClient(applicationContext)
        val option = LocationClientOption().apply {
            setIsNeedLocationPoiList(true)
            setIsNeedAddress(true)
            setLocationMode(LocationClientOption.LocationMode.Battery_Saving)
        }
        locationClient?.apply {
            locOption = option
            registerLocationListener(bdListener)
            start()
        }
    }

    override fun onDestroy() {
        // The ?. calls skip this when location was never requested.
        locationClient?.unRegisterLocationListener(bdListener)
        locationClient?.stop()
        super.onDestroy()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_biding_pub
    }

    /**
     * The toolbar back icon follows the same rules as onBackPressed, except that its prompt
     * relabels the cancel button "否".
     */
    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "发布招标"
        findViewById<ImageView>(R.id.iv_toolbar_ic).setOnClickListener {
            if (bidingId != 0) {
                finish()
            } else {
                if (canSaveCache() && !haveSaveCached) {
                    showDialog { dialog ->
                        findViewById<TextView>(R.id.dialog_title).visibility = View.GONE

                        findViewById<TextView>(R.id.dialog_content).text = "是否保存到草稿？"
                        findViewById<TextView>(R.id.cancel).apply {
                            visibility = View.VISIBLE
                            text = "否"
                            setOnClickListener {
                                // Choosing "否" also deletes a draft restored from an earlier
                                // visit, not only the current edits.
                                SPUtils.removeKey("pub", mContext, "BiddingManagement")
                                dialog.dismiss()
                                finish()
                            }
                        }
                        findViewById<TextView>(R.id.sure).apply {
                            text = "是"
                            setOnClickListener {
                                saveCache()
                                dialog.dismiss()
                                finish()
                            }
                        }
                    }
                } else {
                    finish()
                }
            }
        }
    }


    /**
     * Adds one environment thumbnail for a non-empty URL and appends the URL to selectedPhotoUrl.
     * The thumbnail is inserted before the last child of fl_add_img, so that child stays at the
     * end. Empty paths are ignored.
     */
    private fun showUploadImage(path: String) {
        if (path.isNotEmpty()) {
            //图片
            val itemView =
                LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, fl_add_img, false)
            //加载网络图片
            Glide.with(mContext).load(path).into(itemView.findViewById<ImageView>(R.id.iv_upload_img))
            // The tag keeps the URL, so the cancel click removes the matching list entry.
            itemView.tag = path
            fl_add_img.addView(itemView, fl_add_img.childCount - 1)
            selectedPhotoUrl.add(path)

            // With four images plus the last child, adding a fifth makes six children and hides
            // the upload button.
            if (fl_add_img.childCount > 5) {
                iv_upload.visibility = View.GONE
            }
            itemView.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
                val p = itemView.tag as String
                // remove drops the first equal URL, so a URL added twice loses one entry per
                // cancel. The upload button is shown again after any removal.
                selectedPhotoUrl.remove(p)
                fl_add_img.removeView(itemView)
                //移除后显示上传按钮
                iv_upload.visibility = View.VISIBLE
            }

        }

    }

    /**
     * Handles only successful camera captures. The image at mImagePath is compressed, uploaded and
     * routed by uploadType just like a gallery pick. Gallery results arrive through photoChoose's
     * callback instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA_CHOOSE) {
                Observable.just(mImagePath).flatMap {
                    val file = Luban.with(this).load(it).get()[0]
                    uploadFile1(this as RxAppCompatActivity, file)
                }.compose(bindToLifecycle()).async()
                    .subscribe({
                        if (uploadType == 1) {
                            shrinkPic = it.response
                            Glide.with(mContext).load(it.response).into(iv_cover)
                            iv_cover.visibility = View.VISIBLE
                            iv_upload_cover.visibility = View.GONE
                            tv_upload.visibility = View.GONE
                        } else {
                            showUploadImage(it.response)
                        }
                    }, {
                        Toast.makeText(this@BidingPubActivity, "上传失败", Toast.LENGTH_SHORT).show()
                    }, {
                    })
            }
        }
    }


    /**
     * Request codes shared by startCamera and the permission callback. Location uses the literal
     * 3.
     */
    companion object {
        const val REQUEST_CODE_CAMERA_CHOOSE = 1
        const val REQUEST_CODE_PHOTO_CHOOSE = 2
    }

    /**
     * Edit mode, an empty form, or a form already saved with btn_save leave at once. Otherwise "是"
     * overwrites the stored draft and leaves, and cancel deletes the stored draft and leaves.
     */
    override fun onBackPressed() {
        if (bidingId != 0) {
            finish()
        } else {
            if (canSaveCache() && !haveSaveCached) {
                showDialog { dialog ->
                    findViewById<TextView>(R.id.dialog_title).visibility = View.GONE

                    findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
                    findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE

                    findViewById<TextView>(R.id.sure).apply {
                        text = "是"
                        setOnClickListener {
                            saveCache()
                            dialog.dismiss()
                            finish()
                        }
                    }
                    // Cancel keeps the label from the layout here.
                    findViewById<TextView>(R.id.cancel).apply {
                        setOnClickListener {
                            SPUtils.removeKey("pub", mContext, "BiddingManagement")
                            dialog.dismiss()
                            finish()
                        }
                    }

                }
            } else {
                finish()
            }
        }
    }
}
