/*
 * Screen for adding a follow-up evaluation: it shows the goods name and image from intent extras,
 * lets the user attach up to three images from the camera or gallery, and posts the text with the
 * uploaded image addresses. Picked images flow from onActivityResult through selectImage into
 * showUploadImage, which adds a thumbnail, records the path in list and posts "1" on RxBus. The
 * subscriber then copies list into imageList, which the submit button reads. Submitting uploads
 * each image as base64 and then calls postAdditionalEvaluation. The progress dialog is shared by
 * both steps and dismissed on failure or on success.
 */
package com.pellelin.xianmai.view.my.evaluate

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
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
import com.pellelin.xianmai.common.uploadFileByBase64
import com.pellelin.xianmai.entity.common.UploadImage
import com.pellelin.xianmai.entity.my.AddEvaluateBody
import com.pellelin.xianmai.entity.my.AddEvaluateImage
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.utils.BitmapUtil
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.bm.library.PhotoView
import com.bumptech.glide.Glide
import com.github.customview.FlowLayout
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import java.io.File
import org.jetbrains.anko.indeterminateProgressDialog

class AddEvaluateActivity : BaseActivity() {
    /**
     * Defaults to 0 when the extra is missing; it is sent as appraise_id.
     */
    private var appraiseId = 0
    private lateinit var gooodsImg: String
    private lateinit var goodsName: String
    /**
     * Local paths of the thumbnails now shown, in the order they were added; imageList is the copy
     * read on submit and changes only when "1" arrives on RxBus.
     */
    val list: MutableList<String> = ArrayList()
    val imageList: MutableList<String> = ArrayList()
    /**
     * Number of thumbnails shown, kept between 0 and 3 by showUploadImage and its cancel handler.
     */
    private var totalImageUpload = 0
    private lateinit var uploadDialog: BottomSheetDialog
    /**
     * Created on each submit and dismissed by either failure handler or by the success handler of
     * postAdditionalEvaluation.
     */
    private var process: ProgressDialog? = null
    override fun initView() {
        intent.run {
            gooodsImg = getStringExtra("goods_img") ?: ""
            goodsName = getStringExtra("goods_name") ?: ""
            appraiseId = getIntExtra("appraise_id", 0)
        }

        val tvGoodsName = findViewById<TextView>(R.id.tv_goods_name)
        tvGoodsName.text = goodsName

        Glide.with(mContext).load(gooodsImg).into(findViewById<ImageView>(R.id.iv_fa_biao_pingjia))

        uploadDialog = BottomSheetDialog(this)
        findViewById<ImageView>(R.id.iv_upload).setOnClickListener {
            showUploadImageDiolog(uploadDialog, 1, 2)
        }

        // "1" is posted whenever the selected images change
        RxBus.getInstance().toObservable(String::class.java)
                .compose(bindToLifecycle())
                .subscribe {
                    // Any String posted to RxBus reaches here, but only "1" refreshes the
                    // snapshot; bindToLifecycle ties the subscription to this activity's
                    // lifecycle.
                    if (it == "1") {
                        imageList.clear()
                        imageList.addAll(list)
                    }
                }


        findViewById<MyTextView>(R.id.tv_fapiao_commit).setOnClickListener {
            // Filled in the order uploads finish, which flatMap does not guarantee to match the
            // selection order.
            val images = ArrayList<AddEvaluateImage>()
            process = indeterminateProgressDialog("发布中...")
            // With no images, the uploads are skipped and an empty image list is posted.
            if (imageList.isNotEmpty()) {
                val files = ArrayList<File>(imageList.size)
                imageList.forEach {
                    val file = File(it)
                    files.add(file)
                }
                // Each file is turned into a base64 string, wrapped in UploadImage and mapped to
                // its upload request.
                val observable = Observable.fromIterable(files)
                        .map {
                            return@map UploadImage(BitmapUtil.bitmapToString(it))
                        }
                        .flatMap {
                            uploadFileByBase64(this@AddEvaluateActivity, it)
                        }
                observable.async().subscribe({
                    // A response with a nonzero errCode adds nothing, and the post still goes
                    // ahead on completion with the remaining images.
                    if (it.errCode == 0) {
                        val response = it.response
                        images.add(AddEvaluateImage(response.img))
                    }
                }, {
                    // The first upload error ends the stream, so onComplete never runs and no
                    // evaluation is posted.
                    process?.dismiss()
                    Toast.makeText(this@AddEvaluateActivity, "发布失败", Toast.LENGTH_SHORT).show()
                }, {
                    // Runs once every upload has emitted, posting all collected image addresses in
                    // one body.
                    postAdditionalEvaluation(AddEvaluateBody(images))
                })
            } else {
                postAdditionalEvaluation(AddEvaluateBody(images))
            }
        }
    }


    private fun postAdditionalEvaluation(body: AddEvaluateBody) {
        // The linked map keeps insertion order: appraise_id, user_id, content, then sign.
        val paramMap = linkedMapOf<String, String>()
        paramMap["appraise_id"] = "$appraiseId"
        paramMap["user_id"] = getUserId(this)
        paramMap["content"] = findViewById<EditText>(R.id.et_fa_biao_content).text.toString()

        // The signature is computed over the three fields before sign itself is added.
        val sign = GetSign.getSign(paramMap)
        paramMap["sign"] = sign

        val observable = RetrofitHelper.getService(UserService::class.java).postAdditionalEvaluation(paramMap, body)
                .compose(bindToLifecycle())
        observable.async().subscribe({
            val errMsg = it.errMsg
            // The server's errMsg is shown whatever its text, and RESULT_OK is returned to the
            // caller.
            Toast.makeText(this@AddEvaluateActivity, errMsg, Toast.LENGTH_SHORT).show()
            setResult(Activity.RESULT_OK)
            process?.dismiss()
            finish()
        }, {
            process?.dismiss()
            Toast.makeText(this@AddEvaluateActivity, "发布失败", Toast.LENGTH_SHORT).show()
        })
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "追加评价"
    }

    override fun getLayoutId() = R.layout.act_add_evaluate

    override fun loadData() {

    }

    /**
     * Expects the keys "bitmap" and "url"; the casts throw if either is missing or of another
     * type.
     */
    private fun showUploadImage(it: Map<String, Any>) {
        val bitmap = it["bitmap"] as Bitmap
        val url = it["url"] as String
        // Once three images are shown, further selections are ignored.
        if (totalImageUpload < 3) {
            val flAddImg = findViewById<FlowLayout>(R.id.fl_add_img)
            val itemView = LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, flAddImg, false)
            // Inserted at index 0, so the newest thumbnail comes first.
            findViewById<FlowLayout>(R.id.fl_add_img).addView(itemView, 0)
            itemView.findViewById<ImageView>(R.id.iv_upload_img).setImageBitmap(bitmap)
            list.add(url)
            // The path is kept on the view so that cancel removes this entry; if a path is in list
            // twice, remove drops only the first match.
            itemView.tag = url
            // Example: the third image raises the count to 3 and hides the add button; cancelling
            // one drops it to 2 and shows the button again.
            if (++totalImageUpload == 3) {
                findViewById<ImageView>(R.id.iv_upload).visibility = View.GONE
            }
            itemView.findViewById<ImageView>(R.id.iv_upload_cancel).setOnClickListener {
                val tag = itemView.tag as String
                list.remove(tag)
                findViewById<FlowLayout>(R.id.fl_add_img).removeView(itemView)
                totalImageUpload--
                findViewById<ImageView>(R.id.iv_upload).visibility = View.VISIBLE
                // Keeps imageList in step with list after a removal.
                RxBus.getInstance().post("1")
            }
            itemView.findViewById<ImageView>(R.id.iv_upload_img).setOnClickListener {
                val viewPhoto = LayoutInflater.from(mContext).inflate(R.layout.activity_photo_view, null)
                val dialog = Dialog(mContext, R.style.Dialog)
                dialog.show()
                // The preview dialog is sized to the full display width and height.
                val width = windowManager.defaultDisplay.width
                val height = windowManager.defaultDisplay.height
                dialog.setContentView(viewPhoto, ViewGroup.LayoutParams(width, height))
                dialog.findViewById<PhotoView>(R.id.photo_view).enable()
                dialog.findViewById<PhotoView>(R.id.photo_view).setImageBitmap(bitmap)
                dialog.findViewById<ImageView>(R.id.photo_view_cancel).setOnClickListener {
                    dialog.dismiss()
                }
            }
            // Posted after list.add, so the snapshot includes the new path.
            RxBus.getInstance().post("1")
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            1 -> {
                // Only the first grant result is checked; a denial does nothing.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera(this, 1)
                }
            }
            2 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivityForResult(Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                1 -> {
                    selectImage(this, 0) {
                        showUploadImage(it)
                    }

                }
                2 -> {
                    val imgUri = data?.data
                    // The gallery branch stores the resolved file path in the inherited mImagePath
                    // before calling selectImage with 1; the camera branch passes 0 and sets no
                    // path here.
                    mImagePath = ImageUtils.getRealPathFromURI(this, imgUri)
                    selectImage(this, 1) {
                        showUploadImage(it)
                    }
                }
            }
        }
    }
}
