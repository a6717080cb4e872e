/*
 * Lets a user file or update a store certification, then closes the screen once the server accepts
 * it. On create it asks the server for the user's existing store record; if one exists, it stores
 * the record's id, fills the form and may show a status dialog. The image field is set by
 * showImage, either from an upload or from the loaded record. The attestationId field chooses
 * between the create and update calls when the user submits. The bottom-sheet range picker tracks
 * its highlighted row in selectRangeView and writes the choice into the range field, which auth
 * later reads.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.common.AliYunOSSCommon
import com.pellelin.xianmai.databinding.ActivityShopAuthBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.utils.ScaleUtils
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class StoreAuthActivity : FootBaseActivity() {

    /**
     * URL of the uploaded licence image; it stays empty until an upload finishes or an existing
     * record is loaded, and auth refuses to submit while it is empty.
     */
    private var image = ""
    /**
     * Id of the user's existing certification; null means submit creates a new record, non-null
     * means submit updates that record.
     */
    private var attestationId: Int? = null

    private lateinit var binding: ActivityShopAuthBinding
    private lateinit var bottomSheetDialog: Dialog
    /**
     * Row currently highlighted in the range sheet; it is compared by identity so that selecting a
     * new row can restyle the previous one.
     */
    private var selectRangeView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityShopAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.titleBar.title.text = "店铺认证"
        binding.titleBar.back.setOnClickListener {
            finish()
        }
        // One dialog instance is reused each time the range picker opens; only its content view is
        // replaced.
        bottomSheetDialog =
            Dialog(this@StoreAuthActivity, com.pellelin.xianmai.R.style.MyDialog)
        // Pre-fills the city label from MMKV storage, falling back to an empty string when no city
        // is stored.
        binding.localCity.text = MMKV.defaultMMKV().decodeString("locationCity", "")
        // The lookup is launched asynchronously, so the listeners below are attached before any
        // loaded data arrives.
        getMyAuthData()
        initView()
    }

    private fun initView() {
        uploadImage()
        // attestationId is read at click time, so a record that loads after setup still switches
        // the submit to an update.
        binding.auth.setOnClickListener {
            auth(attestationId)
        }
        initSelectRange()
    }

    /**
     * Checks the form in order and stops at the first missing field with a toast. It then sends
     * all fields, plus the location values cached in MMKV, to either the create or the update
     * endpoint.
     */
    private fun auth(id: Int? = null) {
        if (binding.name.text.isBlank()) {
            Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }
        if (binding.phone.text.isBlank()) {
            Toast.makeText(this, "请输入联系电话", Toast.LENGTH_SHORT).show()
            return
        }
        if (image.isEmpty()) {
            Toast.makeText(this, "请上传营业执照", Toast.LENGTH_SHORT).show()
            return
        }

        // The range field is only filled through the picker sheet or from a loaded record, so this
        // check means a range was chosen.
        if (binding.range.text.isBlank()) {
            Toast.makeText(this, "请选择接单范围", Toast.LENGTH_SHORT).show()
            return
        }
        val params = mutableMapOf(
            "address" to (MMKV.defaultMMKV().decodeString("address", "") ?: ""),
            "attestationType" to "店铺",
            "contactName" to binding.name.text.toString(),
            "contactPhone" to binding.phone.text.toString(),
            "image" to image,
            "latitude" to (MMKV.defaultMMKV().decodeString("latitude", "0.0") ?: "0.0"),
            "longitude" to (MMKV.defaultMMKV().decodeString("longitude", "0.0") ?: "0.0"),
            "locationCity" to (MMKV.defaultMMKV().decodeString("locationCity", "") ?: ""),
            "receiveRange" to binding.range.text.toString().replace("KM", ""),
            "userId" to Constants.userId,
            "userName" to SPUtils.getPrefString(this, "user_name", "")
        )
        // The id is added only when updating; the create call is sent without it.
        if (id != null) {
            params["id"] = id.toString()
        }
        // The request runs off the main thread, and the toasts and finish then run back on the
        // lifecycle scope.
        lifecycleScope.launch {
            val response = try { withContext(Dispatchers.Default) {
                if (id == null) {
                    Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java).saveAttestation(params)
                } else {
                    Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java).updateAttestation(params)
                }
            } } catch (e: Exception) {
                // Any failure is only logged: no toast appears and the screen stays open, so the
                // user can tap submit again.
                e.printStackTrace()
                return@launch
            }
            // A non-200 code shows the server message and leaves the form in place for correction.
            if (response.code != 200) {
                Toast.makeText(
                    this@StoreAuthActivity, response.message, Toast.LENGTH_SHORT
                ).show()
            } else {
                // On success the toast prefers the response data over the message, then the screen
                // closes.
                Toast.makeText(
                    this@StoreAuthActivity, response.data ?: response.message, Toast.LENGTH_SHORT
                ).show()
                finish()
            }
        }
    }

    /**
     * Each tap on the range field rebuilds the sheet's content from scratch, with four fixed
     * options.
     */
    private fun initSelectRange() {
        binding.range.setOnClickListener {
            val contentView =
                layoutInflater
                    .inflate(com.pellelin.xianmai.R.layout.dialog_pub_category, null, false)
            contentView.findViewById<TextView>(com.pellelin.xianmai.R.id.tvTitle).text = "接单范围"
            contentView.findViewById<LinearLayout>(com.pellelin.xianmai.R.id.llCategory).removeAllViews()
            // A single layout params object is shared by every row, giving each row a height of
            // 50dp and a 1dp top margin.
            val params = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ScaleUtils.dip2px(this@StoreAuthActivity, 50f)
            )
            params.topMargin = ScaleUtils.dip2px(this@StoreAuthActivity, 1f)
            listOf("3KM", "5KM", "8KM", "10KM").forEach {
                val itemView =
                    layoutInflater.inflate(
                        com.pellelin.xianmai.R.layout.item_dialog_category,
                        null
                    )
                itemView.findViewById<TextView>(com.pellelin.xianmai.R.id.rb_category_name).text = it
                itemView.layoutParams = params
                contentView.findViewById<LinearLayout>(
                    com.pellelin.xianmai.R.id.llCategory
                ).addView(itemView)
                itemView.setOnClickListener {
                    // Tapping the row that is already selected does nothing, so there is no way to
                    // deselect. Otherwise the previous row goes back to grey with its check
                    // hidden, and the tapped row gets the accent colour and a visible check.
                    if (selectRangeView !== itemView) {
                        selectRangeView?.apply {
                            findViewById<TextView>(com.pellelin.xianmai.R.id.rb_category_name)?.setTextColor(
                                Color.parseColor("#333333")
                            )
                        }
                        selectRangeView?.findViewById<ImageView>(com.pellelin.xianmai.R.id.iv_item_sure)?.visibility =
                            View.GONE
                        selectRangeView = itemView
                        itemView.findViewById<TextView>(com.pellelin.xianmai.R.id.rb_category_name).setTextColor(
                            Color.parseColor("#46E3BC")
                        )
                        itemView.findViewById<ImageView>(com.pellelin.xianmai.R.id.iv_item_sure).visibility =
                            View.VISIBLE
                    }
                }
            }
            bottomSheetDialog.setContentView(contentView)
            val parentLayout = bottomSheetDialog.window!!
            parentLayout.setGravity(Gravity.BOTTOM)
            val attributes =
                parentLayout.attributes.apply {
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // The sheet takes 60% of the screen height; for example, a 2000 px screen
                    // gives 1200 px.
                    height = (PhoneUtils.getScreenHeight(this@StoreAuthActivity) * 0.6).toInt()
                }
            bottomSheetDialog.show()
            // The enlarged width and height are written back after show().
            parentLayout.attributes = attributes
            contentView.findViewById<TextView>(com.pellelin.xianmai.R.id.tvCancel).setOnClickListener {
                bottomSheetDialog.dismiss()
            }
            contentView.findViewById<TextView>(com.pellelin.xianmai.R.id.tvSure).setOnClickListener {
                // Copies the highlighted row's text, such as "5KM", into the field, or an empty
                // string if no row was picked; an empty field then fails auth's range check.
                binding.range.setText(
                    selectRangeView?.findViewById<TextView>(com.pellelin.xianmai.R.id.rb_category_name)?.text
                        ?: ""
                )
                // The selection is cleared so that the next opening of the sheet, which builds new
                // rows, starts with no highlight.
                selectRangeView = null
                bottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Fetches the user's store certification. If there is none, or the request fails, the form
     * stays empty and submitting creates a new record.
     */
    private fun getMyAuthData() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    Retrofit.Builder().client(OkHttpManager.instance)
                        .baseUrl("http://api.backend.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().create(PhoneManagerApi::class.java).queryMyAttestationInfo("店铺")
                }
                if (response.data != null) {
                    // Storing the id here turns later submits into updates.
                    attestationId = response.data!!.id
                    bindAuthData(response.data!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun bindAuthData(data: AttestationInfo) {
        showImage(data.image)
        binding.name.setText(data.contactName)
        binding.phone.setText(data.contactPhone)
        // The server holds a plain number, so 8 is shown as "8KM"; auth strips the unit again
        // before sending.
        binding.range.text = "${data.receiveRange}KM"
        val dialog = AlertDialog.Builder(this@StoreAuthActivity)
        // State 0 (under review) shows a pending message and hides the submit button. State 2
        // (rejected) relabels the button "重新认证" and shows a rejection message. Any other state
        // only relabels the button "更新认证".
        when (data.state) {
            0 -> {
                dialog.setMessage("正在审核中...")
                binding.auth.visibility = View.GONE
            }
            2 -> {
                binding.auth.text = "重新认证"
                dialog.setMessage("审核不通过...")
            }
            else -> {
                binding.auth.text = "更新认证"
            }
        }
        dialog.setNegativeButton("确定") { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog = dialog.create()
        // The dialog is shown for every state except 1, so state 1 gets a relabelled button and no
        // popup.
        if (data.state != 1) {
            alertDialog.show()
        }
        val dialogWindow = alertDialog.window!!
        dialogWindow.setAttributes(dialogWindow.attributes.apply {
            // The dialog width is 95% of the phone width; for example, 1080 px gives 1026 px.
            width = (PhoneUtils.getPhoneWidth(this@StoreAuthActivity) * 0.95).toInt()
            gravity = Gravity.CENTER
        })
    }

    private fun uploadImage() {
        binding.uploadImage.setOnClickListener {
            pickImage {
                it.forEach {
                    // Each picked path starts its own upload. With the default limit of one image,
                    // only a single upload runs.
                    lifecycleScope.launch {
                        try {
                            val url = withContext(Dispatchers.Default) {
                                AliYunOSSCommon.uploadFile(this@StoreAuthActivity, it)
                            }
                            // A successful upload replaces the stored image URL and the preview. A
                            // failed upload is only logged and leaves the previous image in place.
                            showImage(url)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the URL that auth validates and sends in sync with the image shown in the upload view.
     */
    fun showImage(url: String) {
        image = url
        Glide.with(this).load(url).into(binding.uploadImage)
    }

    private fun pickImage(maxSelectNum: Int = 1, onPickResult: (List<String>) -> Unit) {
        PictureSelector.create(this).openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum) // 设置选择图片数量
            .setImageEngine(GlideEngine.createGlideEngine()) // 设置图片加载引擎
            .forResult(
                object : OnResultCallbackListener<LocalMedia> {
                    /**
                     * 图片选择结果回调
                     *
                     * @param result LocalMedia 对象数据集合
                     */
                    override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                        // An empty result is ignored. Otherwise the callback receives each item's
                        // realPath, which uploadImage then uploads.
                        if (result.isNotEmpty()) {
                            onPickResult.invoke(result.map { it.realPath })
                        }
                    }

                    override fun onCancel() {

                    }
                })
    }

}
