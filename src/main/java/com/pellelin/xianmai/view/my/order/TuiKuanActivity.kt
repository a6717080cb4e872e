/*
 * Collects a refund request for one order: a refund type, a reason picked from a server-supplied
 * list, an amount capped by a server-supplied maximum, an optional note and up to three photo
 * vouchers. loadData fetches the maximum and the reason list, and click wires the tappable
 * controls. Camera shots (request 4000) and gallery picks (3000) reach selectImage through
 * onActivityResult; it compresses each image, adds a preview, records the path in imagePaths and
 * posts that list on RxBus, whose subscriber in initView copies it into the three-slot list. On
 * submit, getApply validates the fields, uploads every non-blank slot as base64, puts the returned
 * image values into the voucher fields, signs the map and posts it, showing a notice dialog on
 * success.
 */
package com.pellelin.xianmai.view.my.order

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.uploadFileByBase64
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.common.UploadImage
import com.pellelin.xianmai.entity.my.TuiKuanReasonObj
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.BitmapUtil
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.utils.Utils
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.bm.library.PhotoView
import com.github.androidtools.PhoneUtils
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.Observable

import java.io.File

import org.jetbrains.anko.indeterminateProgressDialog

import top.zibin.luban.Luban

class TuiKuanActivity : BaseActivity() {
    /**
     * Sheet for choosing the refund type; a new one is built on each tap of tv_tuikuan_type, and
     * getL dismisses it through this field.
     */
    private var sheetDialog: BottomSheetDialog? = null

    /**
     * Three voucher slots mirrored from imagePaths over RxBus; unused slots hold blank strings,
     * which getApply filters out before uploading.
     */
    private var list = mutableListOf("", "", "")
    /**
     * Number of preview views currently shown, kept between 0 and 3; it reaches 3 only when the
     * upload button is hidden.
     */
    private var totalImageUpload = 0
    /**
     * Assigned only when iv_upload is tapped, which always happens before any of the sheet's
     * options can call dismiss on it.
     */
    private lateinit var uploadDialog: BottomSheetDialog

    /**
     * Maximum refundable amount from getTuikuanMoney; it stays 0.0 if that call fails, so getApply
     * then rejects any positive amount, e.g. 5 > 0.0.
     */
    private var totalAmount = 0.0
    /**
     * Progress dialog for submission; every success and error branch of getApply's requests
     * dismisses it.
     */
    private var process: ProgressDialog? = null
    /**
     * Paths of the compressed images in the order they were added; the cancel handler removes
     * entries by path.
     */
    private val imagePaths = mutableListOf<String>()
    /**
     * Request codes match takePhoto (1, camera) and selectPhoto (2, storage); on a grant the
     * interrupted action continues, and on a denial nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) startCamera()
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(intent, 3000)
                }
            }
        }
    }

    /**
     * Set in initView from the "order_no" extra; getTuikuanMoney reads it, so initView must run
     * before loadData or the lateinit access throws.
     */
    private lateinit var orderNo: String

    /**
     * Gallery picks (3000) resolve a file path from the returned URI, while camera shots (4000)
     * need no data because the camera wrote to the mImagePath set by createImageFile.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled picks and shots stop here, so selectImage never runs for them.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            3000 -> {
                mImagePath = ImageUtils.getRealPathFromURI(this, data?.data)
                // Type 1 keeps the user's gallery original; only camera files (type 0) are deleted
                // after compression.
                selectImage(1)
            }
            4000 -> {
                selectImage(0)
            }
        }
    }


    /**
     * The two requests do not depend on each other; each fills its own part of the screen.
     */
    override fun loadData() {
        getTuikuanMoney()

        getTuiKuanData()
    }

    override fun getLayoutId() = R.layout.act_tui_kuan

    override fun initView() {
        orderNo = intent.getStringExtra("order_no") ?: "0"

        // Every post carries the full current imagePaths. Clearing all three slots first means a
        // removed image leaves no stale path behind. The subscription is bound to the activity
        // lifecycle.
        RxBus.getInstance().toObservable().compose((this.bindToLifecycle<Any>())).subscribe({
            for (i in list.indices) {
                list[i] = ""
            }

            // The subscriber treats every RxBus event as the path list; writing by index stays in
            // range because selectImage never lets imagePaths exceed three entries.
            val paths = it as MutableList<String>
            for (i in paths.indices) {
                list[i] = paths[i]
            }
        })
        click()
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "申请退款"
    }

    private var dialog: BottomSheetDialog? = null
    /**
     * Built on first use, either in getTuiKuanData's success handler or when the reason sheet
     * opens; bindData reads tuiKuanList directly, so refilling that list and notifying is enough
     * to refresh it.
     */
    private val mAdapter: BaseAdapter<TuiKuanReasonObj> by lazy {
        object : BaseAdapter<TuiKuanReasonObj>(mContext, tuiKuanList) {
            override fun bindData(holder: BaseViewHolder, position: Int) {
                val obj = tuiKuanList[position]
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_item_tuikuan_reason).text = obj.refund_reason
                    setOnClickListener {
                        // The chosen reason becomes the text getApply requires to be non-empty and
                        // sends as refund_reason.
                        this@TuiKuanActivity.findViewById<TextView>(R.id.tv_tuikuan_reason).text = obj.refund_reason
                        // Dismisses through the dialog field, so it closes whichever reason sheet
                        // was opened most recently.
                        dialog?.dismiss()
                    }
                }
            }

            override fun getItemLayoutId() = R.layout.item_tuikuan_reason
        }
    }

    /**
     * Filled only by getTuiKuanData; it stays empty if that request fails, leaving the reason
     * sheet with no rows.
     */
    val tuiKuanList = mutableListOf<TuiKuanReasonObj>()

    private fun click() {
        findViewById<TextView>(R.id.tv_tuikuan_type).setOnClickListener {
            sheetDialog = BottomSheetDialog(mContext)
            sheetDialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val view = layoutInflater.inflate(R.layout.popu_tuikuan, null)
            // Both option rows pass code 1 so their text becomes the refund type; the cancel row
            // passes 0 and only closes the sheet.
            view.findViewById<TextView>(R.id.tv_tuikuan).setOnClickListener { getL(view.findViewById(R.id.tv_tuikuan), 1) }
            view.findViewById<TextView>(R.id.tv_tuihuo_tuikuan).setOnClickListener { getL(view.findViewById(R.id.tv_tuihuo_tuikuan), 1) }
            view.findViewById<TextView>(R.id.tv_tuikuan_cancel).setOnClickListener { getL(view.findViewById(R.id.tv_tuikuan_cancel), 0) }
            sheetDialog?.setContentView(view)
            sheetDialog?.show()
        }
        findViewById<TextView>(R.id.tv_tuikuan_reason).setOnClickListener {
            // Hides the keyboard opened for the note field before the sheet appears.
            PhoneUtils.hiddenKeyBoard(mContext, findViewById<EditText>(R.id.et_tuikuan_content))
            dialog = BottomSheetDialog(mContext)
            dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val view = LayoutInflater.from(mContext).inflate(R.layout.popu_tuikuan_reason, null)
            view.findViewById<RecyclerView>(R.id.rv_tuikuan_reason).layoutManager = LinearLayoutManager(mContext)
            view.findViewById<RecyclerView>(R.id.rv_tuikuan_reason).adapter = mAdapter
            view.findViewById<MyTextView>(R.id.tv_tuikuan_cancle).setOnClickListener {
                dialog?.dismiss()
            }
            dialog?.setContentView(view)
            dialog?.show()
        }
        // A new photo sheet is built on each tap; each option closes it after starting its action.
        findViewById<ImageView>(R.id.iv_upload).setOnClickListener {
            uploadDialog = BottomSheetDialog(mContext)
            uploadDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val view = layoutInflater.inflate(R.layout.popu_select_photo, null)
            view.findViewById<MyTextView>(R.id.tv_take_photo).setOnClickListener {
                takePhoto()
                uploadDialog.dismiss()
            }
            view.findViewById<MyTextView>(R.id.tv_select_photo).setOnClickListener {
                selectPhoto()
                uploadDialog.dismiss()
            }
            view.findViewById<MyTextView>(R.id.tv_photo_cancle).setOnClickListener {
                uploadDialog.dismiss()
            }
            uploadDialog.setContentView(view)
            uploadDialog.show()
        }
        findViewById<TextView>(R.id.tv_tui_kuan_commit).setOnClickListener { getApply() }
    }

    /**
     * Dismisses the type sheet and, unless code is 0, copies the tapped option's label into
     * tv_tuikuan_type, which getApply sends as refund_type.
     */
    private fun getL(tv: TextView, code: Int) {
        sheetDialog?.dismiss()
        if (code != 0) {
            findViewById<TextView>(R.id.tv_tuikuan_type).text = tv.text
        }
    }

    /**
     * Signs a request carrying only a random value; errors are ignored, so the previous list
     * (empty at first) stays in place.
     */
    private fun getTuiKuanData() {
        val rnd = Utils.getRnd()
        val sign = GetSign.getSign(mapOf("rnd" to rnd))
        RetrofitHelper.getService(OrderServer::class.java).getRefundReason(rnd, sign).compose(bindToLifecycle())
                .async()
                .subscribe({ baseEntity ->
                    run {
                        tuiKuanList.clear()
                        tuiKuanList.addAll(baseEntity.response)
                        mAdapter.notifyDataSetChanged()
                    }
                }, {

                })
    }

    /**
     * Runtime permission is checked only above API 22; a missing CAMERA grant requests code 1,
     * which onRequestPermissionsResult turns back into startCamera.
     */
    private fun takePhoto() {
        if (Build.VERSION.SDK_INT > 22) {
            val hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // 申请CAMERA权限
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.CAMERA),
                        1)
            } else {
                startCamera()
            }
        } else {
            startCamera()
        }
    }

    /**
     * Compresses mImagePath with Luban, replaces mImagePath with the compressed file's path,
     * decodes it to a bitmap and adds a preview with remove and enlarge handlers; any exception in
     * the chain ends in the error toast.
     */
    private fun selectImage(type: Int) {
        Observable.just(mImagePath ?: "")
                .map {
                    // Luban's get() compresses synchronously and returns a list; only its first
                    // file is used because exactly one path is loaded.
                    val file = Luban.with(mContext).load(mImagePath).get()[0]
                    if (type == 0) File(mImagePath).delete() //删除未压缩的图片
                    mImagePath = file.path
                    val bitmap = BitmapFactory.decodeFile(file.path)
                    // Path and bitmap travel together in a map so the subscriber can both show the
                    // image and record where it lives.
                    mapOf("url" to mImagePath, "bitmap" to bitmap)
                }
                .async()
                .subscribe({
                    val bitmap = it["bitmap"] as Bitmap
                    val url = it["url"] as String
                    // Once three previews exist, further results are dropped without a message;
                    // the upload button is already hidden at that point.
                    if (totalImageUpload < 3) {
                        val itemView = LayoutInflater.from(mContext)
                                .inflate(R.layout.item_upload_image, findViewById<LinearLayout>(R.id.ll_tui_kuan_imgs), false)
                        // Inserted at index 0, so the newest preview appears first in
                        // ll_tui_kuan_imgs.
                        findViewById<LinearLayout>(R.id.ll_tui_kuan_imgs).addView(itemView, 0)
                        itemView.findViewById<ImageView>(R.id.iv_upload_img).setImageBitmap(bitmap)
                        imagePaths.add(url)
                        // The tag keeps the path so the cancel handler removes exactly this image
                        // from imagePaths.
                        itemView.tag = url
                        // At the third image the upload button is hidden, so no fourth pick can
                        // start from it.
                        totalImageUpload += 1
                        if (totalImageUpload == 3)
                            findViewById<ImageView>(R.id.iv_upload).visibility = View.GONE
                        itemView.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
                            val path = itemView.tag as String
                            // After removal, imagePaths is reposted so the slots resync, and the button
                            // returns because the count is now below 3.
                            imagePaths.remove(path)
                            findViewById<LinearLayout>(R.id.ll_tui_kuan_imgs).removeView(itemView)
                            totalImageUpload -= 1
                            findViewById<ImageView>(R.id.iv_upload).visibility = View.VISIBLE
                            RxBus.getInstance().post(imagePaths)
                        }

                        // 大图预览
                        itemView.findViewById<ImageView>(R.id.iv_upload_img).setOnClickListener {
                            // Shows the bitmap captured for this preview in a dialog sized to the
                            // display's width and height, with a close button.
                            val view = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_view, null)
                            val dialog = Dialog(mContext, R.style.Dialog)
                            dialog.show()
                            val size = windowManager.defaultDisplay
                            val width = size.width
                            val height = size.height
                            dialog.setContentView(view, ViewGroup.LayoutParams(width, height))
                            dialog.findViewById<PhotoView>(R.id.photo_view).enable()
                            dialog.findViewById<PhotoView>(R.id.photo_view).setImageBitmap(bitmap)
                            dialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener { dialog.dismiss() }
                        }
                        // Each addition reposts the whole imagePaths to rewrite the three slots.
                        RxBus.getInstance().post(imagePaths)
                    }
                }, {
                    // Shown when compression, deletion or decoding throws, for example when the
                    // gallery path could not be resolved.
                    Toast.makeText(this, "图片处理失败", Toast.LENGTH_SHORT).show()
                })

    }

    /**
     * createImageFile must run first because EXTRA_OUTPUT is built from the mImagePath it sets;
     * the FileProvider URI with read and write grants lets the camera app write into that file,
     * and the authority must match a provider the app declares.
     */
    private fun startCamera() {
        val intent = Intent()
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        createImageFile()
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(mContext, "com.pellelin.xianmai.fileprovider", File(mImagePath)))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, 4000)
    }

    /**
     * 选择照片
     */
    private fun selectPhoto() {
        // Storage permission is checked only above API 22; a missing grant requests code 2, which
        // onRequestPermissionsResult turns back into the same gallery intent.
        if (Build.VERSION.SDK_INT > 22) {
            val hasPermission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (hasPermission != PackageManager.PERMISSION_GRANTED) {
                // 申请WRITE_EXTERNAL_STORAGE权限
                ActivityCompat.requestPermissions(this,
                        arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        2)
            } else {
                val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                startActivityForResult(intent, 3000)
            }
        } else {
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, 3000)
        }
    }

    /**
     * Builds <external files dir>/img/<current time in ms>.jpg, creates the img directory if
     * absent and stores the path in mImagePath without creating the file itself.
     */
    private fun createImageFile() {
        val path = "${getExternalFilesDir(null)}/img/"
        val fileName = System.currentTimeMillis().toString() + ".jpg"
        val imageFile = File(path, fileName)
        imageFile.parentFile.mkdirs()
        mImagePath = imageFile.path
    }

    /**
     * Checks run in order: amount present, amount positive, amount within totalAmount, type
     * chosen, reason chosen; the first failure shows a toast and returns before any network work.
     */
    private fun getApply() {
        if (findViewById<EditText>(R.id.tv_tuikuan_money).text.isEmpty()) {
            Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show()
            return
        }

        if ((findViewById<EditText>(R.id.tv_tuikuan_money).text.toString().toDoubleOrNull() ?: 0.0) <= 0) {
            Toast.makeText(this, "请输入退款金额", Toast.LENGTH_SHORT).show()
            return
        }

        // With totalAmount 50.0, an entry of 60 is rejected and the toast names 50.0 as the limit.
        if (findViewById<EditText>(R.id.tv_tuikuan_money).text.toString().toDouble() > totalAmount) {
            Toast.makeText(this, "最多可退 $totalAmount 元", Toast.LENGTH_SHORT).show()
            return
        }

        val map = mutableMapOf<String, String>()
        // Reads the same extra as initView with the same "0" default, so it matches the orderNo
        // field.
        val orderNo = intent.getStringExtra("order_no") ?: "0"

        if (findViewById<TextView>(R.id.tv_tuikuan_type).text.isEmpty()) {
            Toast.makeText(this, "请选择退款类型", Toast.LENGTH_SHORT).show()
            return
        }

        if (findViewById<TextView>(R.id.tv_tuikuan_reason).text.isEmpty()) {
            Toast.makeText(this, "请选择退款原因", Toast.LENGTH_SHORT).show()
            return
        }

        if (findViewById<EditText>(R.id.et_tuikuan_content).text.isEmpty())
            findViewById<EditText>(R.id.et_tuikuan_content).setText("")

        map["order_no"] = orderNo
        map["refund_type"] = findViewById<TextView>(R.id.tv_tuikuan_type).text.toString()
        map["refund_reason"] = findViewById<TextView>(R.id.tv_tuikuan_reason).text.toString()
        map["refund_amount"] = findViewById<EditText>(R.id.tv_tuikuan_money).text.toString()
        map["refund_instruction"] = findViewById<EditText>(R.id.et_tuikuan_content).text.toString()
        // All three voucher keys are always present and blank by default, so the signed map has
        // the same keys with or without images.
        map["refund_voucher1"] = ""
        map["refund_voucher2"] = ""
        map["refund_voucher3"] = ""
        // Shadows the field with only the filled slots, e.g. ["a.jpg", "b.jpg", ""] gives two
        // uploads.
        val list = list.filter { it.isNotBlank() }
        process = indeterminateProgressDialog(message = "提交中...")
        if (list.isNotEmpty()) {
            val imgs = mutableListOf<String?>()
            // Each file is turned into a base64 string, wrapped in UploadImage and uploaded; the
            // refund request is sent only from onComplete, after every upload has finished.
            Observable.fromIterable(list)
                    .map {
                        val hash = BitmapUtil.bitmapToString(File(it))
                        UploadImage(hash)
                    }
                    .flatMap { uploadFileByBase64(this, it) }
                    .async()
                    .subscribe({
                        // Collects each returned image value; values may be null, which later
                        // become blank voucher fields.
                        imgs.add(it.response.img)

                    }, {
                        // Any failed upload ends the chain, so the refund request is never sent
                        // and the user stays on the form.
                        process?.dismiss()
                        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
                    }, {
                        // Assigns vouchers by the number of uploads; with at most three slots the
                        // count stays within 1 to 3, and other counts leave the blank defaults.
                        when (imgs.size) {
                            1 -> {
                                map["refund_voucher1"] = imgs[0] ?: ""
                            }
                            2 -> {
                                map["refund_voucher1"] = imgs[0] ?: ""
                                map["refund_voucher2"] = imgs[1] ?: ""
                            }
                            3 -> {
                                map["refund_voucher1"] = imgs[0] ?: ""
                                map["refund_voucher2"] = imgs[1] ?: ""
                                map["refund_voucher3"] = imgs[2] ?: ""
                            }
                        }
                        // The signature is computed over the filled map before the sign key is
                        // added, so sign never covers itself.
                        val sign = GetSign.getSign(map)
                        map["sign"] = sign
                        RetrofitHelper.getService(OrderServer::class.java).getApplyForRefunds(map)
                                .compose(bindToLifecycle())
                                .async()
                                .subscribe({
                                    // The server message is shown whatever errCode is; only
                                    // errCode 0 opens the notice dialog, and the activity stays
                                    // open either way.
                                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                                    process?.dismiss()
                                    if (it.errCode == 0) {
                                        // 显示提示dialog
                                        showWarningDialog()
                                    }
                                }, {
                                    process?.dismiss()
                                    Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
                                })
                    })
        } else {
            // Same signing and request as the upload branch, sent at once with the three voucher
            // fields blank.
            val sign = GetSign.getSign(map)
            map["sign"] = sign
            RetrofitHelper.getService(OrderServer::class.java).getApplyForRefunds(map)
                    .compose(bindToLifecycle())
                    .async()
                    .subscribe({
                        Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                        process?.dismiss()
                        if (it.errCode == 0) {
                            // 显示提示dialog
                            showWarningDialog()
                        }
                    }, {
                        process?.dismiss()
                        Toast.makeText(this, "提交失败", Toast.LENGTH_SHORT).show()
                    })
        }

    }


    /**
     * Builds a notice through showDialog with a title and a return-goods reminder; the confirm
     * button only dismisses the dialog.
     */
    private fun showWarningDialog() {
        showDialog { dialog ->
            this.findViewById<TextView>(R.id.dialog_title).visibility = View.VISIBLE
            this.findViewById<TextView>(R.id.dialog_title).text = "注意事项"
            this.findViewById<TextView>(R.id.dialog_content).text = "退回货物时候，请填写下单时的收件姓名和手机号！"
            this.findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FF46E3BC"))
            this.findViewById<TextView>(R.id.sure).setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Sends the order number under "orderNo" with no signature; on errCode 0 a response of 99.5
     * sets the hint to "最多可退￥99.5" and totalAmount to 99.5, while other codes and errors leave
     * both unchanged.
     */
    private fun getTuikuanMoney() {
        val map = mutableMapOf<String, String>()
        map["orderNo"] = orderNo
        RetrofitHelper.getService(UserService::class.java).getApplyForRedoundsMoney(map)
                .compose(bindToLifecycle<ResponseEntity<Double>>())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        findViewById<EditText>(R.id.tv_tuikuan_money).hint = "最多可退￥" + it.response
                        totalAmount = it.response.toDouble()
                    }
                }, { })

    }

}
