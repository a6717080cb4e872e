/*
 * Provides a form to add or edit one supplier product with a name, a price and an image. A
 * "product" extra switches it to edit mode with the fields prefilled; without it, the delete
 * button is hidden. Images come either from the gallery picker in photoChoose or from a camera
 * result in onActivityResult. Both paths compress the image with Luban, upload it with
 * uploadFile1, and pass the returned URL to showUploadImage, which records it in
 * mSelectedPhotoUrl. Confirming validates the fields and returns a SupplierProduct as the activity
 * result, while delete returns only a "delete" flag.
 */
package com.pellelin.xianmai.view.supplier

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.startCamera
import com.pellelin.xianmai.common.uploadFile1
import com.pellelin.xianmai.common.uploadPhoto
import com.pellelin.xianmai.entity.pm.SupplierProduct
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.view.base.BaseActivity
import com.bumptech.glide.Glide
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

import io.reactivex.Observable

import kotlinx.android.synthetic.main.act_supplier_product_add.*
import kotlinx.android.synthetic.main.item_upload_image.view.*

import top.zibin.luban.Luban

class SupplierProductAddActivity : BaseActivity() {
    /**
     * Holds the URLs of the uploaded images that are on screen. Each thumbnail's tag holds the
     * same URL so that cancelling removes the matching entry.
     */
    private val mSelectedPhotoUrl = ArrayList<String>()

    override fun loadData() {
        if (null != intent.getSerializableExtra("product")) {
            val product = intent.getSerializableExtra("product") as SupplierProduct
            tv_toolbar_title.text = "商品详情"
            btnSure.text = "保存"
            et_product_name.setText(product.name)
            et_product_price.setText(product.price.toString())
            // The existing image goes through the same showUploadImage path, so it passes the
            // image check and hides the upload button just like a new upload.
            showUploadImage(product.pic)
        } else {
            tvDelete.visibility = View.GONE
        }

    }

    override fun initView() {
        iv_upload.setOnClickListener {
            this.uploadPhoto {
                // Passes a maximum of one so that the gallery picker allows only a single
                // selection.
                photoChoose(1)
            }
        }
        btnSure.setOnClickListener {
            // The checks run in the order name, price, image, and the first failure shows a toast
            // and stops. Only emptiness is checked, and the price text is not parsed here.
            if (et_product_name.text.isEmpty()) {
                val toast = Toast.makeText(this, "请填写产品名称", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }

            if (et_product_price.text.isEmpty()) {
                val toast = Toast.makeText(this, "请填写产品价格", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }

            if (mSelectedPhotoUrl.isEmpty()) {
                val toast = Toast.makeText(this, "请上传产品图片", Toast.LENGTH_SHORT)
                toast.show()
                return@setOnClickListener
            }

            finishTask()
        }
        tvDelete.setOnClickListener {
            val resultIntent = Intent()
            // Returns only the flag and no product data, so the caller must know which product to
            // remove.
            resultIntent.putExtra("delete", 1)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    private fun finishTask() {
        // Uses only the first URL, which the image check guarantees exists. The price is passed as
        // its raw text.
        val product = SupplierProduct(
            name = et_product_name.text.toString(), price = et_product_price.text.toString(), pic = mSelectedPhotoUrl[0]
        )
        val resultIntent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("product", product)
        resultIntent.putExtras(bundle)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun initToolBar() {
        super.initToolBar()
        tv_toolbar_title.text = "添加产品"
    }

    @SuppressLint("CheckResult")
    internal fun photoChoose(maxSelectable: Int) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectable)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                @SuppressLint("CheckResult")
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Each picked image is compressed, and list[0] is the compressed file of the
                    // single path loaded. That file is uploaded, and every upload response adds
                    // one thumbnail. bindToLifecycle ties the stream to this activity's lifecycle,
                    // and any failure shows a single toast.
                    if (result.isNotEmpty()) {
                        // Compress each picked image, then upload it
                        Observable.fromIterable(result).flatMap { localMedia: LocalMedia ->
                            val list = Luban.with(this@SupplierProductAddActivity).load(localMedia.realPath).get()
                            uploadFile1(this@SupplierProductAddActivity, list[0])
                        }.compose(bindToLifecycle()).async().subscribe({
                            showUploadImage(it.response)
                        }, {
                            Toast.makeText(this@SupplierProductAddActivity, "图片上传失败", Toast.LENGTH_SHORT).show()
                        }, {

                        })
                    }
                }

                override fun onCancel() {
                }
            })
    }

    private fun showUploadImage(url: String) {
        // Inserting at childCount - 1 keeps the container's last child at the end. For example,
        // with only that child present, the count is 1, the thumbnail goes to index 0, and the
        // count becomes 2, which hides iv_upload, so there is at most one image at a time.
        val view = LayoutInflater.from(mContext).inflate(R.layout.item_upload_image, fl_add_img, false)
        Glide.with(mContext).load(url).into(view.iv_upload_img)
        view.tag = url
        fl_add_img.addView(view, fl_add_img.childCount - 1)
        mSelectedPhotoUrl.add(url)
        if (fl_add_img.childCount > 1) {
            iv_upload.visibility = View.GONE
        }
        view.iv_upload_cancel.setOnClickListener {
            // Removes the URL taken from this view's tag, removes the view, and shows the upload
            // button again.
            val tag = view.tag as String
            mSelectedPhotoUrl.remove(tag)
            fl_add_img.removeView(view)
            iv_upload.visibility = View.VISIBLE
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            // Proceeds only if the first permission was granted. The camera code starts the
            // camera, and the photo code opens the system image picker.
            REQUEST_CODE_CAMERA_CHOOSE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera(this, REQUEST_CODE_CAMERA_CHOOSE)
            }
            REQUEST_CODE_PHOTO_CHOOSE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                val intent = Intent(
                    Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                startActivityForResult(intent, REQUEST_CODE_PHOTO_CHOOSE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The camera result at mImagePath is compressed and uploaded the same way as gallery
        // picks. Other request codes are ignored here.
        if (requestCode == REQUEST_CODE_CAMERA_CHOOSE && resultCode == Activity.RESULT_OK) {
            Observable.just(mImagePath).flatMap { path ->
                val compressionList = Luban.with(this@SupplierProductAddActivity).load(path).get()
                uploadFile1(this@SupplierProductAddActivity, compressionList[0])
            }.compose(bindToLifecycle()).async().subscribe({
                showUploadImage(it.response)
            }, {
                Toast.makeText(this@SupplierProductAddActivity, "图片上传失败", Toast.LENGTH_SHORT).show()
            }, {

            })
        }
    }

    override fun getLayoutId() = R.layout.act_supplier_product_add

    /**
     * These request codes match permission results and activity results to the camera or photo
     * flow.
     */
    companion object {
        const val REQUEST_CODE_CAMERA_CHOOSE = 1
        const val REQUEST_CODE_PHOTO_CHOOSE = 2
    }

}
