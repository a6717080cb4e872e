/*
 * Collects a user's profile details (avatar, nickname, sex, birthday and a province-level city)
 * and submits them through UpdateUserViewModel. The avatar starts from the intent extra and is
 * replaced by whatever URL the view model's url flow emits after an image picked in pickImage is
 * uploaded. The sex toggle, date picker and province wheel each write their choice into a field or
 * a view. update() reads those back into a map, and on a success code stores the values in
 * Constants and preferences and closes the screen.
 */
package com.pellelin.xianmai.foot.ui.chat

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.ActivityCompleteProfileBinding
import com.pellelin.xianmai.databinding.DialogAddressPickerBinding
import com.pellelin.xianmai.entity.Province
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadCircleImage
import com.pellelin.xianmai.foot.ui.my.UpdateUserViewModel
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.utils.PhoneUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bumptech.glide.Glide
import com.github.androidtools.SPUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.vmadalin.easypermissions.EasyPermissions
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class CompleteProfileActivity : FootBaseActivity() {

    lateinit var binding: ActivityCompleteProfileBinding

    private val viewModel: UpdateUserViewModel by viewModels()

    /**
     * Holds either the intent's avatar URL or the latest non-empty URL from viewModel.url;
     * update() sends it only when non-empty.
     */
    var avatar: String = ""

    private var nickName: String = ""

    /**
     * Always sent by update(). The default "男" matches the boy button's initial white-on-highlight
     * text set in initView.
     */
    private var sex: String = "男"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCompleteProfileBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Missing extras become empty strings, so the isNotEmpty checks in initView and update()
        // skip them.
        avatar = intent.getStringExtra("avatar") ?: ""

        nickName = intent.getStringExtra("nickName") ?: ""

        initView()

        // Starts the url collector and wires the avatar click; it runs after initView, so an
        // uploaded URL replaces the Glide image loaded from the intent.
        setUpdateAvatar()

    }

    private fun initView() {

        if (avatar.isNotEmpty()) {
            Glide.with(this).load(avatar).into(binding.avatar)
        }

        binding.etNickName.setText(nickName)

        // These initial texts show the boy button as selected, matching the default sex.
        binding.boy.text = Html.fromHtml("<font color = '#FFFFFF'>♂&nbsp;&nbsp;&nbsp;我是男生</font>")

        binding.girl.text = Html.fromHtml("<font color = '#F87575'>♀</font>&nbsp;&nbsp;&nbsp;我是女生")

        // Each toggle repaints both buttons, calling setSolidColor then complete() on each, and
        // rewrites both texts, so only one button appears selected at a time.
        binding.boy.setOnClickListener {
            sex = "男"
            binding.girl.setSolidColor(Color.parseColor("#F7F7F7"))
            binding.girl.complete()
            binding.boy.setSolidColor(Color.parseColor("#5C95FF"))
            binding.boy.complete()

            binding.girl.text = Html.fromHtml("<font color = '#F87575'>♀</font>&nbsp;&nbsp;&nbsp;我是女生")
            binding.boy.text = Html.fromHtml("<font color = '#FFFFFF'>♂&nbsp;&nbsp;&nbsp;我是男生</font>")

        }

        binding.girl.setOnClickListener {
            sex = "女"
            binding.girl.setSolidColor(Color.parseColor("#F87575"))
            binding.girl.complete()
            binding.boy.setSolidColor(Color.parseColor("#F7F7F7"))
            binding.boy.complete()

            binding.girl.text = Html.fromHtml("<font color= '#FFFFFF'>♀&nbsp;&nbsp;&nbsp;我是女生</font>")
            binding.boy.text = Html.fromHtml("<font color = '#5C95FF'>♂</font>&nbsp;&nbsp;&nbsp;我是男生")
        }

        binding.datePicker.setOnClickListener {
            // The chosen date is shown as yyyy-MM-dd; for example, 5 March 2000 becomes
            // "2000-03-05", and update() sends that text as the birthday.
            val timePickerBuilder = TimePickerBuilder(this) { date, view ->
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                binding.birthday.text = simpleDateFormat.format(date)
            }
                .setCancelColor(Color.parseColor("#333333"))
                .setSubmitColor(Color.parseColor("#46E3BC"))
                .build()
            timePickerBuilder.show()
        }

        binding.cityPicker.setOnClickListener {

            // The address JSON is read and parsed again on every click, so each dialog gets a
            // fresh province list.
            val input = this@CompleteProfileActivity.assets.open("china_address.json")
            val text = input.use { it.readBytes().decodeToString() }
            // 创建 Gson 实例
            val gson = Gson()
            // 定义类型
            val type = object : TypeToken<List<Province>>() {}.type

            // 解析 JSON 数组
            val provinces: List<Province> = gson.fromJson(text, type)

            val dialog = Dialog(this)
            val dialogLayoutBinding = DialogAddressPickerBinding.inflate(this.layoutInflater)
            dialogLayoutBinding.wheelView.currentItem = 0
            // The wheel shows only province names in list order, so a wheel index maps straight
            // back to provinces.
            dialogLayoutBinding.wheelView.adapter = ArrayWheelAdapter(provinces.map { it.name })
            dialogLayoutBinding.wheelView.setCyclic(false)

            dialogLayoutBinding.cancel.setOnClickListener {
                dialog.dismiss()
            }
            dialogLayoutBinding.sure.setOnClickListener {
                val select = dialogLayoutBinding.wheelView.currentItem
                // Only the province name is kept; with the third wheel item selected, select is 2
                // and provinces[2].name becomes the city text.
                binding.city.text = provinces[select].name
                dialog.dismiss()
            }
            dialog.setContentView(dialogLayoutBinding.root)
            val window = dialog.window!!
            window.setGravity(Gravity.BOTTOM)
            window.setBackgroundDrawableResource(R.color.white)
            val layoutParams = window.attributes
            // The dialog is stretched to the full screen width and a 200dp height converted to
            // pixels, and it sits at the bottom because of the gravity set above.
            layoutParams.width = PhoneUtils.getPhoneWidth(this)
            layoutParams.height = PhoneUtils.dip2px(this, 200f)
            window.attributes = layoutParams
            dialog.show()

        }

        binding.complete.setOnClickListener {
            update()
        }

        binding.back.setOnClickListener {
            this.finish()
        }
    }

    private fun setUpdateAvatar() {
        lifecycleScope.launch {
            // Empty emissions are ignored, so avatar keeps its previous value until a real URL
            // arrives.
            viewModel.url.collectLatest {
                if (it.isNotEmpty()) {
                    avatar = it
                    loadCircleImage(this@CompleteProfileActivity, avatar, binding.avatar)
                }
            }
        }

        //选择头像
        binding.flAvatar.setOnClickListener {

            // If either permission is missing, an explanation dialog is shown first. Choosing 是
            // goes straight to pickImage, and 否 only closes the dialog.
            if (!EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            ) {
                //弹出前置弹窗进行授权
                AlertDialog.Builder(this)
                    .setTitle("申请权限")
                    .setMessage("为了向你提供拍照，储存服务，请你开启相机和存储权限")
                    .setPositiveButton("是") { dialog, which ->
                        dialog.dismiss();
                        pickImage()
                    }
                    .setNegativeButton("否") { dialog, which ->
                        dialog.dismiss();
                    }
                    .create().show()

            } else {
                pickImage()
            }

        }

    }

    /**
     * Only non-empty fields go into the map, but sex is always added. With nickname "abc", no
     * birthday, no city and no avatar, the map is {nickName=abc, sex=男}.
     */
    private fun update() {
        val map = mutableMapOf<String, String>()
        if (avatar.isNotEmpty()) {
            map["avatar"] = avatar
        }
        if (binding.etNickName.text.isNotEmpty()) {
            map["nickName"] = binding.etNickName.text.toString()
        }

        if (binding.birthday.text.isNotEmpty()) {
            map["birthday"] = binding.birthday.text.toString()
        }

        if (binding.city.text.isNotEmpty()) {
            map["city"] = binding.city.text.toString()
        }

        map["sex"] = sex

        viewModel.updateUserById(map) {
            // A code of 200 counts as success. Any other code shows the response message and
            // leaves the screen open for another try.
            if (it.code == 200) {
                // 更新成功
                com.pellelin.xianmai.foot.api.Constants.avatar = avatar
                if (binding.etNickName.text.toString().isNotEmpty()) {
                    com.pellelin.xianmai.foot.api.Constants.nickName = binding.etNickName.text.toString()
                    SPUtils.setPrefString(this, "nick_name", binding.etNickName.text.toString())
                }
                SPUtils.setPrefString(this, "avatar", avatar)
                finish()
            } else {
                // 更新失败
                val toast = Toast.makeText(this, it.message, Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    private fun pickImage() {

        // At most one image can be selected. Its realPath goes to uploadFile, and the URL that
        // comes back reaches the screen through the url collector in setUpdateAvatar.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) // 打开相册，只显示图片
            .setMaxSelectNum(1) // 设置最大图片选择数量
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        viewModel.uploadFile(result[0].realPath)
                    }
                }

                // Cancelling the picker leaves the current avatar unchanged.
                override fun onCancel() {

                }
            })
    }
}
