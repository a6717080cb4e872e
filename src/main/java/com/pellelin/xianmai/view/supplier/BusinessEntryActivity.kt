/*
 * Collects a company's certification details (name, contact, phone, description, one license photo
 * and up to five extra pictures) and submits them to CompanyService. loadData fills the form from
 * an intent CompanyInfo or from getCompanyInfo, and whether that record exists later decides
 * between registCompanyAgain and registeCompany. Pictures arrive through onActivityResult: request
 * codes 1 and 2 are for the license, and 3 and 4 are for extra pictures, which go through
 * showUploadImage. showUploadImage keeps its own list and mirrors it into imageList through RxBus
 * "1" events. Pressing apply validates the form and uploads local extra pictures; finishTask then
 * uploads the license if needed and registers, and on success getJsonFromDisk publishes a saved
 * draft chosen by type.
 */
package com.pellelin.xianmai.view.supplier

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.selectImage
import com.pellelin.xianmai.common.showUploadImageDiolog
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.uploadFile1
import com.pellelin.xianmai.common.uploadFile2
import com.pellelin.xianmai.entity.JobEmployment
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.ShopTransfer
import com.pellelin.xianmai.entity.company.CompanyInfo
import com.pellelin.xianmai.entity.company.ServiceInfo
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.newApi.CompanyService
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.my.WebViewActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.widget.MyDialogFragment
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import io.reactivex.Observable

import java.io.File

import kotlinx.android.synthetic.main.act_business_entry.*
import org.jetbrains.anko.indeterminateProgressDialog
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.toast

/**
 * Implements MyDialogFragment.DialogInterface so that the dialog opened by showDialog is filled in
 * by dialogComplete.
 */
class BusinessEntryActivity : BaseActivity(), MyDialogFragment.DialogInterface {

    /**
     * Number of thumbnails now in fl_add_img; showUploadImage adds only while this is below 5 and
     * hides iv_upload when it reaches 5, and each cancel lowers it by one.
     */
    private var totalImageUpload = 0
    private lateinit var uploadDialog: BottomSheetDialog  //上传图片选择弹窗
    /**
     * Paths or URLs of the shown extra pictures, in the order they were added; copied into
     * imageList whenever "1" is posted on RxBus.
     */
    val list = mutableListOf<String>()
    /**
     * Registration request picked in finishTask; the licensePic entry is put into its body map
     * before it is subscribed.
     */
    lateinit var observable: Observable<ResponseEntity<Any>>
    private lateinit var imageDialog: Dialog
    /**
     * Local file of a newly taken license photo; finishTask uploads it when icensePicUrl is empty.
     */
    private var icensePicPath = ""
    /**
     * Server URL of a license already on record, set by setCompanyInfo; cleared whenever a new
     * license photo is chosen so that the local file is uploaded instead.
     */
    private var icensePicUrl = ""
    /**
     * Assigned in the apply handler before finishTask runs, because the result callbacks in
     * finishTask dismiss it.
     */
    lateinit var progressDialog: Dialog

//    数据回显需要的数据
    private var companyInfo: CompanyInfo? = null

    /**
     * Mirror of list used on submit; entries that do not start with "http" are treated as local
     * files still to upload.
     */
    private val imageList = mutableListOf<String>()
    /**
     * Comma-joined URLs of the extra pictures already on the server, sent as infoPic, for example
     * "a,b".
     */
    private var infoPic = ""

    private var type = ""   //  z: 招聘  t: 店铺转让 s: 同城服务

    /**
     * A CompanyInfo from the intent skips the network fetch; otherwise getCompanyInfo loads and
     * stores it, and in both cases a non-null companyInfo later means re-registration.
     */
    override fun loadData() {
        companyInfo = intent.getParcelableExtra<CompanyInfo>("companyInfo")
        type = intent.getStringExtra("type") ?: ""
        companyInfo?.run {
            setCompanyInfo(this)
        } ?: run {
            getCompanyInfo()
        }
    }

    override fun getLayoutId(): Int = R.layout.act_business_entry

    override fun initView() {
        // Builds the full-screen preview dialog once, sized to the display, so the license image
        // can be zoomed.
        val layout = LayoutInflater.from(getMContext()).inflate(R.layout.activity_photo_view, null)
        imageDialog = Dialog(getMContext(), R.style.Dialog)
        val defaultDisplay = this.windowManager.defaultDisplay
        val width = defaultDisplay.width
        val height = defaultDisplay.height
        imageDialog.setContentView(layout, ViewGroup.LayoutParams(width, height))
        imageDialog.findViewById<PhotoView>(R.id.photo_view).enable()
        imageDialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener { imageDialog.dismiss() }

        // Shows whatever drawable iv_license holds at click time, so the preview follows the
        // latest license image, whether chosen or loaded.
        findViewById<ImageView>(R.id.iv_license).setOnClickListener {
            imageDialog.show()
            val photoView = imageDialog.findViewById<PhotoView>(R.id.photo_view)
            val drawable = findViewById<ImageView>(R.id.iv_license).drawable
            photoView.setImageDrawable(drawable)
        }

        uploadDialog = BottomSheetDialog(this)
        // Request codes 1 and 2 route the chosen image to the license branches of
        // onActivityResult.
        btn_upload.setOnClickListener {
            showUploadImageDiolog(this, uploadDialog,1, 2)
        }

        // Request codes 3 and 4 route the chosen image to showUploadImage as an extra picture.
        iv_upload.setOnClickListener {
            showUploadImageDiolog(this, uploadDialog,3, 4)
        }

        btn_apply.setOnClickListener {
            // Checks run in form order and stop at the first failure; the license passes if there
            // is either a local path or an existing URL.
            if (et_company_name.text.isEmpty()) {
                Toast.makeText(this, "请输入企业名称", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (et_name.text.isEmpty()) {
                Toast.makeText(this, "请输入联系人姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (et_company_phone.text.isEmpty()) {
                Toast.makeText(this, "请输入联系人电话", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (icensePicPath.isEmpty() && icensePicUrl.isEmpty()) {
                Toast.makeText(this, "店铺门头/公司照片", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            if (!cb_entry.isChecked) {
                Toast.makeText(this, "您未同意平台协议", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // Only extra pictures without an "http" prefix are uploaded, because server URLs are
            // already part of infoPic.
            if (imageList.isNotEmpty()) {
                progressDialog = indeterminateProgressDialog("请稍后...")
                val imgs = mutableListOf<String>()
                imageList.forEach {
                    if (!it.startsWith("http"))
                        imgs.add(it)
                }
                if (imgs.isNotEmpty()) {
                    // sb starts with the existing infoPic and receives each returned URL; with
                    // infoPic "a,b" and an upload result of ["c"], sb becomes "a,b,c," and the
                    // completion step trims it to "a,b,c".
                    val sb = StringBuilder()
                    if (infoPic.isNotEmpty()) {
                        sb.append(infoPic).append(",")
                    }
                    val files = imgs.map { File(it) }
                    async(uploadFile2(this, files)).subscribe(
                            {
                                // A non-zero errCode only shows its message; completion still
                                // runs, so the registration goes ahead with infoPic unchanged.
                                if (it.errCode == 0) {
                                    it.response.forEach {
                                        imageList.add(it)
                                        sb.append(it).append(",")
                                    }
                                } else {
                                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                                }
                            },
                            {
                                Toast.makeText(this, it.message ?: "", Toast.LENGTH_SHORT).show()
                            },
                            {
                                // finishTask runs only in the completion callback, so an upload
                                // error ends the flow here without registering.
                                infoPic = sb.toString().trim(',')
                                finishTask()
                            }
                    )
                } else {
                    finishTask()
                }
            } else {
                // The progress dialog is still created when there are no extra pictures, because
                // finishTask's callbacks dismiss it.
                progressDialog = indeterminateProgressDialog("请稍后...")
                finishTask()
            }
        }

        tv_link_xieyi.setOnClickListener {
            startActivity<WebViewActivity>("url" to "http://m.agreement.example/xieyi.aspx")
        }

        // Keeps imageList equal to list each time showUploadImage adds or removes a picture and
        // posts "1"; bindToLifecycle ends the subscription along with the activity.
        RxBus.getInstance()
                .toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe{
                    if (it == "1") {
                        imageList.clear()
                        imageList.addAll(list)
                    }
                }
    }

    /**
     * Sends the registration. params hold userId plus a sign that GetSign computes over them
     * before "sign" is added; body holds the form fields and infoPic.
     */
    private fun finishTask() {
        val params = mutableMapOf<String, String>()
        val body = mutableMapOf<String, String>()
        val userId = getUserId(this)
        if (userId.isEmpty()) {
            startActivity<LoginActivity>()
        }
        params["userId"] = userId
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        body["companyName"] = et_company_name.text.toString()
        body["contact"] = et_name.text.toString()
        body["phone"] = et_company_phone.text.toString()
        body["companyDesc"] = et_company_desc.text.toString()
        body["infoPic"] = infoPic

        val firstRegistration = RetrofitHelper.getService(CompanyService::class.java)
                .registeCompany(params, body)
        val repeatRegistration = RetrofitHelper.getService(CompanyService::class.java)
                .registCompanyAgain(params, body)
        // A known companyInfo, from the intent or from getCompanyInfo, selects registCompanyAgain.
        observable =  if (companyInfo != null) repeatRegistration else firstRegistration
        // An existing license URL is sent as it is; after errCode 0 the saved draft is published
        // and the screen closes, and on a non-zero errCode the screen closes as well.
        if (icensePicUrl.isNotEmpty()) {
            body["licensePic"] = icensePicUrl
            async(observable).subscribe({
                toast(it.errMsg)
                if (it.errCode == 0) {
                    progressDialog.dismiss()
                    getJsonFromDisk()
                    imageList.clear()
                    this.list.clear()
                    finish()
                } else {
                    progressDialog.dismiss()
                    imageList.clear()
                    this.list.clear()
                    toast(it.errMsg)
                    finish()
                }
            }, {
                progressDialog.dismiss()
                imageList.clear()
                this.list.clear()
                toast(it.message ?: "")
            }, {

            })

        } else {
            // Uploads the local license first, writes the returned URL (or an empty string when it
            // is null) into body, then flatMaps into the registration; in this branch a non-zero
            // errCode leaves the screen open.
            async(uploadFile1(this, File(icensePicPath)).flatMap{
                body["licensePic"] = it.response ?: ""
                observable
            }.compose(bindToLifecycle())).subscribe({
                toast(it.errMsg)
                if (it.errCode == 0) {
                    progressDialog.dismiss()
                    getJsonFromDisk()
                    imageList.clear()
                    this.list.clear()
                    finish()
                } else {
                    progressDialog.dismiss()
                    imageList.clear()
                    this.list.clear()
                    toast(it.errMsg)
                }
            }, {
                progressDialog.dismiss()
                imageList.clear()
                this.list.clear()
                toast(it.message ?: "")
            })
        }
    }

    /**
     * Fills the form for editing and keeps the license URL and infoPic, so pictures that have not
     * changed are not uploaded again.
     */
    private fun setCompanyInfo(info: CompanyInfo) {
        et_company_name.setText(info.companyName)
        et_company_phone.setText(info.phone)
        et_name.setText(info.contact)
        et_company_desc.setText(info.companyDesc)

        Glide.with(getMContext()).load(info.licensePic).into(iv_license)
        icensePicUrl = info.licensePic
        infoPic = info.infoPic

        if(info.infoPic.isNotEmpty()) {
            // Each comma-separated URL is loaded as a bitmap and passed to showUploadImage, which
            // adds it to list and, through the RxBus event, to imageList.
            info.infoPic.split(",").forEach {
                Glide.with(getMContext())
                        .asBitmap()
                        .load(it)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                showUploadImage(mapOf("url" to it, "bitmap" to resource))
                            }
                        })
            }
        }
    }

    /**
     * Fetches the stored company record with the same signed userId params; on errCode 0 it fills
     * the form and keeps the record, and errors are ignored.
     */
    private fun getCompanyInfo() {
        val params = mutableMapOf<String, String>()
        val userId = getUserId(this)
        if (userId.isEmpty()) {
            startActivity<LoginActivity>()
        }
        params["userId"] = userId
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        async(RetrofitHelper.getService(CompanyService::class.java).getCompanyInfo(params))
            .subscribe({
                if (it.errCode == 0) {
                    setCompanyInfo(it.response)
                    companyInfo = it.response
                }
            }, {

            })
    }

    private fun getJsonFromDisk() {
        // Picks the draft file z.json, t.json or s.json in the app's external files directory by
        // type; any other type gives an empty path that does not exist, so nothing is sent.
        val path = when {
            type == "z" -> mContext.getExternalFilesDir(null)!!.path + "/z.json"
            type == "t" -> mContext.getExternalFilesDir(null)!!.path + "/t.json"
            type == "s" -> mContext.getExternalFilesDir(null)!!.path + "/s.json"
            else -> ""
        }
        val file = File(path)
        if (!file.exists()) return
        val reader = file.readText()
        val params = mutableMapOf<String, String>()
        val userId = getUserId(this)
        if (userId.isEmpty()) {
            startActivity<LoginActivity>()
        }
        params["userId"] = userId
        val sign = GetSign.getSign(params)
        params["sign"] = sign
        // Each type decodes the draft into its own entity and posts it to its own endpoint; the
        // file is deleted only after errCode 0, so a failed post keeps the draft.
        when {
            type == "z" -> {
                val employment = Gson().fromJson(reader, JobEmployment::class.java)
                async(RetrofitHelper.getService(CompanyService::class.java)
                        .pubZhaoPin(params, employment))
                        .subscribe({
                            if (it.errCode == 0) {
                                if (file.exists())
                                    file.delete()
                                showDialog()
                            } else {
                                toast(it.errMsg)
                            }
                        }, {

                        }, {

                        })
            }
            type == "t" -> {
                val transfer = Gson().fromJson(reader, ShopTransfer::class.java)
                async(RetrofitHelper.getService(CompanyService::class.java)
                        .pubShopTransfer(params, transfer))
                        .subscribe({
                            if (it.errCode == 0) {
                                if (file.exists())
                                    file.delete()
                                showDialog()
                            } else {
                                toast(it.errMsg)
                            }
                        }, {

                        }, {

                        })
            }
            // Service drafts skip the review dialog and go straight to FootMainActivity after a
            // toast.
            type == "s" -> {
                val info = Gson().fromJson(reader, ServiceInfo::class.java)
                async(RetrofitHelper.getService(CompanyService::class.java)
                        .releaseService(params, info))
                        .subscribe({
                            if (it.errCode == 0) {
                                toast("发布成功，请耐心等待审核结果")
                                if (file.exists())
                                    file.delete()
                                startActivity<FootMainActivity>()
                            } else {
                                toast(it.errMsg)
                            }
                        }, {

                        }, {

                        })
            }
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "企业认证"
    }

    /**
     * Adds one thumbnail from a map holding "url" (a String) and "bitmap" (a Bitmap); once five
     * are shown, further calls are ignored.
     */
    private fun showUploadImage(map: Map<String, Any>) {
        val bitmap = map["bitmap"] as Bitmap
        val url = map["url"] as String
        if (totalImageUpload < 5) {
            val item = LayoutInflater.from(getMContext()).inflate(R.layout.item_upload_image, fl_add_img, false)
            // Index 0 puts the newest picture first in fl_add_img.
            fl_add_img.addView(item, 0)
            val ivImg = item.findViewById<ImageView>(R.id.iv_upload_img)
            ivImg.setImageBitmap(bitmap)
            list.add(url)
            // The tag keeps the URL so the cancel handler removes the right entry from list.
            item.tag = url
            totalImageUpload++
            if (totalImageUpload == 5) {
                iv_upload.visibility = View.GONE
            }

            val iv_upload_cancel = item.findViewById<ImageView>(R.id.iv_upload_cancel)
            // Undoes the add: drops the entry from list and from the view, shows iv_upload again,
            // and posts "1" so imageList follows.
            iv_upload_cancel.setOnClickListener {
                val path = item.tag as String
                list.remove(path)
                fl_add_img.removeView(item)
                totalImageUpload--
                iv_upload.visibility = View.VISIBLE
                RxBus.getInstance().post("1")
                // Removes url from infoPic. With "a,b,c", removing b matches "b," and gives "a,c";
                // removing c matches only the second check, giving "a,b," and then "a,b" after
                // trimming.
                if (infoPic.contains("$url,")) {
                    infoPic = infoPic.replace("$url,", "").trim(',')
                }
                if (infoPic.contains("$url")) {
                    infoPic = infoPic.replace(url, "").trim(',')
                }
            }

            // Opens a new zoomable dialog showing this thumbnail's bitmap each time it is tapped.
            ivImg.setOnClickListener {
                val inflate = LayoutInflater.from(getMContext()).inflate(R.layout.activity_photo_view, null)
                val photoViewDialog = Dialog(getMContext(),R.style.Dialog)
                photoViewDialog.show()
                val display = windowManager.defaultDisplay
                photoViewDialog.setContentView(inflate, ViewGroup.LayoutParams(display.width,display.height))
                photoViewDialog.findViewById<PhotoView>(R.id.photo_view).enable()
                val photoView = photoViewDialog.findViewById<PhotoView>(R.id.photo_view)
                photoView.setImageBitmap(bitmap)
                photoViewDialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener {
                    photoViewDialog.dismiss()
                }
            }

            RxBus.getInstance().post("1")
        }
    }

    /**
     * Fills in the MyDialogFragment dialog shown after a successful draft post, leaving one button
     * that opens FootMainActivity and closes this screen.
     */
    override fun dialogComplete(title: TextView, msg: TextView, noButton: TextView, yesButton: TextView, dialog: Dialog) {
        msg.text = "                 请耐心等待审核！\n " +
                "审核通过后，分享信息满15次可获得3天置顶!"
        yesButton.text = "知道了"
        noButton.visibility = View.GONE
        yesButton.setOnClickListener {
            startActivity<FootMainActivity>()
            finish()
        }
    }

    private fun showDialog() {
        MyDialogFragment().show(fragmentManager.beginTransaction(), "company")
    }

    /**
     * Runs the camera or gallery action once the permission asked for with code 1 or 2 is granted;
     * an empty or denied result does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                    startCamera(this, 1)
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, 2)
                }
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 3) {
                // selectImage hands showUploadImage a map with "url" and "bitmap" entries.
                selectImage(this, 0) { showUploadImage(it) }
            }
            if (requestCode == 4) {
                val path = ImageUtils.getRealPathFromURI(this, data?.data)
                // The resolved gallery path is stored in the inherited mImagePath before
                // selectImage runs.
                mImagePath = path
                selectImage(this, 1) { showUploadImage(it) }
            }
            if (requestCode == 1) {
                selectImage(this, 0) {
                    // A license photo from the camera replaces both the form image and the
                    // preview; clearing icensePicUrl makes finishTask upload the new file.
                    icensePicPath = it["url"] as String
                    iv_license.setImageBitmap(BitmapFactory.decodeFile(icensePicPath))
                    imageDialog.findViewById<PhotoView>(R.id.photo_view).setImageBitmap(BitmapFactory.decodeFile(icensePicPath))
                    icensePicUrl = ""
                }
            }
            if (requestCode == 2)  {
                // For a license picked from the gallery, the resolved path goes into mImagePath,
                // and clearing icensePicUrl makes finishTask take the upload branch.
                val path = ImageUtils.getRealPathFromURI(this, data?.data)
                mImagePath = path
                iv_license.setImageBitmap(BitmapFactory.decodeFile(icensePicPath))
                imageDialog.findViewById<PhotoView>(R.id.photo_view).setImageBitmap(BitmapFactory.decodeFile(icensePicPath))
                icensePicUrl = ""
            }
        }
    }

}
