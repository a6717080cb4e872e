/*
 * Lets a user submit or update a shop certification made of a shop name, a contact name, a contact
 * phone and a business-licence photo. On creation it wires up the views, then fetches any existing
 * certification. If one comes back, it fills the form and decides from its state how the apply
 * button behaves. A picked photo goes through an upload, and the returned URL is kept in
 * shopPhoto. checkInput requires that URL before saveStore or updateStore send anything, so
 * imageUrl and shopPhoto are state shared by the preview, the validation and both submit paths.
 */
package com.pellelin.xianmai.foot.ui.my

import android.app.Dialog
import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityMyShopBinding
import com.pellelin.xianmai.databinding.DialogRequestLocationBinding
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadImage
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.StoreInfo
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.foot.utils.PhoneUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyShopActivity : FootBaseActivity() {

    private lateinit var binding: ActivityMyShopBinding
    /**
     * Preview address shown in the photo view and passed to the full-screen viewer. It starts as a
     * sample picture, so the view is not empty, and it is replaced after an upload or when stored
     * info is bound.
     */
    var imageUrl = "https://m.store.example/xcxImg/business_licence.png"
    /**
     * Uploaded licence URL that is actually submitted. It stays blank until an upload succeeds or
     * stored info arrives, and checkInput refuses to submit while it is blank.
     */
    var shopPhoto = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyShopBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // initView must run first because it installs the saveStore click handler, which bindStore
        // may later replace once getStoreInfo returns.
        initView()
        getStoreInfo()
    }

    private fun initView() {
        binding.apply {
            titleBar.title.text = "店铺认证"
            titleBar.back.setOnClickListener { finish() }
            // Inside binding.apply the bare name shopPhoto resolves to the binding's image view,
            // not to the activity's string field.
            loadImage(this@MyShopActivity, imageUrl, shopPhoto)
            shopPhoto.setOnClickListener {
                PhotoViewDialogFragment.newInstance(
                    0,
                    arrayListOf(imageUrl)
                ).show(supportFragmentManager, "PhotoViewDialogFragment")
            }
            // A consent dialog is shown before the gallery opens, and only the yes button goes on
            // to pickImage.
            upload.setOnClickListener {
                val dialog = Dialog(this@MyShopActivity)
                val dialogBinding = DialogRequestLocationBinding.inflate(
                    LayoutInflater.from(this@MyShopActivity)
                )
                dialog.setContentView(dialogBinding.root)
                dialogBinding.title.text = "访问存储和相机权限"
                dialogBinding.note.text = "是否允许闲买访问你设备上的照片和媒体内容和文件，用于提供个人服务"
                dialogBinding.no.text = "否"
                dialogBinding.yes.text = "是"
                dialogBinding.no.setOnClickListener { dialog.dismiss() }
                dialogBinding.yes.setOnClickListener {
                    dialog.dismiss()
                    pickImage()
                }
                dialog.window!!.run {
                    setBackgroundDrawableResource(android.R.color.transparent)
                    val params = attributes
                    // The dialog takes 80% of the screen width, so 1080 px gives 864 px; the
                    // change applies only when attributes is written back.
                    params.width = (PhoneUtils.getPhoneWidth(this@MyShopActivity) * 0.8).toInt()
                    attributes = params
                }
                dialog.show()
            }
            apply.setOnClickListener { saveStore() }
        }
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so only one toast is
     * shown; blank means empty or whitespace only.
     */
    private fun checkInput(): Boolean {

        if (binding.shopName.text.toString().isBlank()) {
            Toast.makeText(this@MyShopActivity, "请输入店铺名称", Toast.LENGTH_SHORT).show()
            return false
        }

        if (binding.shopContact.text.toString().isBlank()) {
            Toast.makeText(this@MyShopActivity, "请输入联系人姓名", Toast.LENGTH_SHORT).show()
            return false
        }
        if (binding.shopPhone.text.toString().isBlank()) {
            Toast.makeText(this@MyShopActivity, "请输入联系电弧", Toast.LENGTH_SHORT).show()
            return false
        }
        if (shopPhoto.isBlank()) {
            Toast.makeText(this@MyShopActivity, "请上传营业执照", Toast.LENGTH_SHORT).show()
            return false
        }
        return true
    }

    /**
     * Opens the image gallery limited to one picture. Cancelling does nothing, and an empty result
     * is ignored.
     */
    private fun pickImage() {
        PictureSelector.create(this@MyShopActivity)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        uploadFile(result[0].realPath)
                    }
                }

                override fun onCancel() {

                }

            })
    }

    private fun uploadFile(realPath: String) {
        val progressDialog = ProgressDialog(this@MyShopActivity)
        progressDialog.setMessage("图片上传中")
        // The progress dialog is dismissed after the try/catch, so it closes whether the upload
        // succeeded, returned an error code or threw.
        lifecycleScope.launch {
            progressDialog.show()
            try {
                val response = withContext(Dispatchers.Default) {
                    val service = MomentsService.create()
                    val repository = MomentsRepository(service)
                    repository.uploadFile(realPath)
                }
                // Any code other than 200 shows the server message and leaves imageUrl and
                // shopPhoto unchanged.
                if (response.code != 200) {
                    Toast.makeText(
                        this@MyShopActivity, response.message,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // A null data field yields a blank shopPhoto, which checkInput will still
                    // reject.
                    imageUrl = response.data ?: ""
                    shopPhoto = imageUrl
                    binding.simple.visibility = View.GONE
                    loadImage(this@MyShopActivity, imageUrl, binding.shopPhoto)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@MyShopActivity, e.message ?: "", Toast.LENGTH_SHORT).show()
            }
            progressDialog.dismiss()
        }
    }

    /**
     * Failures are only logged, so the form stays empty and keeps its default saveStore behaviour.
     */
    private fun getStoreInfo() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val service = MomentsService.create()
                    service.queryUserAttestation()
                }
                // bindStore runs only when the response carries data, so a user with no stored
                // certification keeps the blank form.
                response.data?.let { bindStore(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Writes the form values into the StoreInfo received from the server, keeping its other
     * fields, and sends it through updateAttestation.
     */
    private fun updateStore(storeInfo: StoreInfo) {
        if (checkInput().not()) {
            return
        }

        storeInfo.storeName = binding.shopName.text.toString()
        storeInfo.contactName = binding.shopContact.text.toString()
        storeInfo.contactPhone = binding.shopPhone.text.toString()
        storeInfo.image = shopPhoto
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val service = MomentsService.create()
                    service.updateAttestation(storeInfo)
                }
                // Only code 200 gets feedback; other codes show nothing to the user.
                if (response.code == 200) {
                    AlertDialog.Builder(this@MyShopActivity)
                        .setMessage("平台将在24小时内完成审核，请耐心等待")
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Toast.makeText(this@MyShopActivity, e.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun saveStore() {
        if (checkInput().not()) {
            return
        }

        val shopName = binding.shopName.text.toString()
        val shopContact = binding.shopContact.text.toString()
        val shopPhone = binding.shopPhone.text.toString()

        // The arguments are positional, so their meaning depends on StoreInfo's constructor order;
        // the form values are sent together with the fixed values -1 and 0.
        val storeInfo = StoreInfo(
            -1, shopContact, shopPhone, shopPhoto, shopName, 0
        )

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    val service = MomentsService.create()
                    service.saveAttestation(storeInfo)
                }
                if (response.code == 200) {
                    AlertDialog.Builder(this@MyShopActivity)
                        .setMessage("平台将在24小时内完成审核，请耐心等待")
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Toast.makeText(this@MyShopActivity, e.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills the form from stored info and copies its image into both imageUrl and shopPhoto, so an
     * existing licence passes checkInput without a new upload.
     */
    private fun bindStore(storeInfo: StoreInfo) {
        binding.apply {
            shopName.setText(storeInfo.storeName)
            shopContact.setText(storeInfo.contactName)
            shopPhone.setText(storeInfo.contactPhone)
            loadImage(this@MyShopActivity, storeInfo.image, binding.shopPhoto)
            simple.visibility = View.GONE
            imageUrl = storeInfo.image
            // Qualified because, inside apply, shopPhoto would mean the binding's view.
            this@MyShopActivity.shopPhoto = storeInfo.image
            // States other than 0, 1 and 2 leave the button as initView set it up, still calling
            // saveStore.
            when (storeInfo.state) {
                // rejected: allow editing and resubmitting
                2 -> {
                    apply.text = "更新信息"
                    apply.setOnClickListener { updateStore(storeInfo) }
                    AlertDialog.Builder(this@MyShopActivity)
                        .setMessage("您的店铺认证已被驳回！请修改后重新上传")
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                        }.show()

                }
                // still under review
                0 -> {
                    // Hiding the button blocks any resubmission while the review is pending.
                    apply.visibility = View.GONE
                    AlertDialog.Builder(this@MyShopActivity)
                        .setMessage("平台将在24小时内完成审核，请耐心等待")
                        .setPositiveButton("确定") { dialog, _ ->
                            dialog.dismiss()
                        }.show()
                }
                // State 1 relabels the button and routes it to updateStore, as state 2 does, but
                // shows no dialog.
                1 -> {
                    apply.text = "更新信息"
                    apply.setOnClickListener { updateStore(storeInfo) }
                }
            }
        }
    }
}
