/*
 * Lets the signed-in user edit their profile. onCreate wires the click handlers in initView and
 * loads the whole profile once through getUserInfo; onResume runs the no-argument bindUser, which
 * queries again and refreshes only the phone and password rows. Each edit goes through a picker or
 * dialog and then a coroutine on lifecycleScope. That coroutine calls updateUserInfo with a
 * one-key map and then sets the matching view. photoList is shared state: bindUser(User) fills it
 * from the comma-joined photo field, and the upload and delete handlers change it. updatePhoto
 * saves it joined and rebuilds the flAddImg thumbnails from it.
 */
package com.pellelin.xianmai.view.my.account

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.AliYunOSSCommon
import com.pellelin.xianmai.databinding.ActivityUserSettingBinding
import com.pellelin.xianmai.databinding.DialogAddressPickerBinding
import com.pellelin.xianmai.databinding.DialogRequestLocationBinding
import com.pellelin.xianmai.databinding.ItemUploadImageBinding
import com.pellelin.xianmai.databinding.PopUpdateNameBinding
import com.pellelin.xianmai.entity.Province
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.pellelin.xianmai.foot.model.User
import com.pellelin.xianmai.foot.ui.my.MyShopActivity
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.pellelin.xianmai.utils.PhoneUtils
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

//编辑个人资料
class UserSettingActivity : FootBaseActivity() {

    /**
     * Assigned in onCreate before initView, and every handler reads views through it, so nothing
     * may touch it earlier.
     */
    lateinit var binding: ActivityUserSettingBinding

    /**
     * Gallery photo URLs in display order, one thumbnail each in flAddImg; they are sent as a
     * single comma-joined string, e.g. ["a.jpg","b.jpg"] becomes "a.jpg,b.jpg".
     */
    val photoList = mutableListOf<String>()

    /**
     * Reassigned on every tap of tvNickName, so the cancel and confirm listeners always close the
     * dialog created for that tap; it is only read inside those listeners, after assignment.
     */
    private lateinit var dialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // The fetch is asynchronous and only fills the views when it returns; onResume also runs
        // right after onCreate, so a fresh start issues two profile queries.
        getUserInfo()
    }

    private fun initView() {
        binding.apply {
            titleBar.title.text = "编辑资料"
            titleBar.back.setOnClickListener {
                finish()
            }

            //设置昵称
            tvNickName.setOnClickListener {

                // A new dialog and binding are built on each tap, so the edit field always starts
                // empty.
                dialog = Dialog(this@UserSettingActivity)
                //获取要传到dialog中的view
                val updateNameBinding = PopUpdateNameBinding.inflate(layoutInflater)

                //将要传出的dialog显示出来
                dialog.apply {
                    show()
                    setCanceledOnTouchOutside(false)
                    window!!.apply {
                        addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                    }

                    setContentView(updateNameBinding.root)
                }
                updateNameBinding.tvUpdateCancel.setOnClickListener {
                    dialog.dismiss()
                }
                updateNameBinding.tvUpdateYes.setOnClickListener {
                    dialog.dismiss()
                    // An empty field only closes the dialog, while whitespace-only text counts as
                    // non-empty and is sent as typed.
                    if (updateNameBinding.etPopUpdateName.text.isNotEmpty()) {
                        updateNickName(updateNameBinding.etPopUpdateName.text.toString())
                    }
                }
            }

            //设置头像
            ivAvatar.setOnClickListener {
                // When both permissions are already held the picker opens directly; otherwise an
                // explanatory dialog appears, where 是 takes the same updateAvatar path and 否 only
                // closes it.
                if (!EasyPermissions.hasPermissions(
                        this@UserSettingActivity, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                    )
                ) {
                    AlertDialog.Builder(this@UserSettingActivity).setTitle("申请权限")
                        .setMessage("为了向你提供拍照，储存服务，请你开启相机和存储权限")
                        .setPositiveButton("是") { dialog, _ ->
                            dialog.dismiss()
                            updateAvatar()
                        }
                        .setNegativeButton("否") { dialog, _ ->
                            dialog.dismiss()
                        }.create().show()
                } else {
                    updateAvatar()
                }
            }

            llShop.setOnClickListener {
                this@UserSettingActivity.startActivity<MyShopActivity>()
            }

            //设置性别
            tvSex.setOnClickListener {
                // The picker reports an index into this list, so 0 saves "男" and 1 saves "女"; the
                // label string itself is what is stored and shown.
                val sexList = mutableListOf("男", "女")
                val pwOptions = OptionsPickerBuilder(
                    this@UserSettingActivity
                ) { options1, _, _, _ ->
                    updateSex(sexList[options1])
                }.setCancelColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#46E3BC")).build()
                pwOptions.setPicker(sexList)
                pwOptions.show()
            }

            //设置生日
            tvBirthday.setOnClickListener {
                TimePickerBuilder(
                    this@UserSettingActivity
                ) { date, _ ->
                    val df = SimpleDateFormat("yyyy-MM-dd")
                    val birthDay = df.format(date)
                    updateBirthDay(birthDay)
                }.setCancelColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#46E3BC"))
                    .build().show()
            }

            //设置地区
            tvCity.setOnClickListener {
                // The address file is read and parsed on every tap, on the main thread, and only
                // the top-level Province names are offered and saved.
                val json = resources.assets.open("china_address.json").use { it.readBytes() }.toString(Charsets.UTF_8)
                val type = object : TypeToken<List<Province>>() {}.type
                val data = Gson().fromJson<List<Province>>(json, type)

                Dialog(this@UserSettingActivity).run {
                    val addressBinding = DialogAddressPickerBinding.inflate(
                        this@UserSettingActivity.layoutInflater
                    )
                    addressBinding.wheelView.currentItem = 0
                    // The wheel is built from data in the same order, so the wheel index can later
                    // be used directly as an index into data.
                    addressBinding.wheelView.adapter = ArrayWheelAdapter<String>(data.map {
                        return@map it.name
                    })
                    addressBinding.wheelView.isCyclic = false

                    addressBinding.cancel.setOnClickListener {
                        dismiss()
                    }
                    addressBinding.sure.setOnClickListener {
                        dismiss()
                        // Reads the wheel position at confirm time; with isCyclic false and
                        // currentItem set to 0, confirming without scrolling saves the first
                        // province.
                        updateCity(data[addressBinding.wheelView.currentItem].name)
                    }
                    setContentView(addressBinding.root)
                    window!!.run {
                        setGravity(Gravity.BOTTOM)
                        setBackgroundDrawableResource(R.color.white)
                        attributes = attributes.apply {
                            // Full screen width, 200dp tall and pinned to the bottom, so the wheel
                            // sits like a bottom sheet.
                            width = PhoneUtils.getPhoneWidth(this@UserSettingActivity)
                            height = PhoneUtils.dip2px(this@UserSettingActivity, 200f)
                        }
                    }
                    show()
                }
            }

            // Adding a gallery photo goes through a consent dialog, then the picker, then an
            // upload off the main thread with a progress dialog showing; the whole list is saved
            // again after each addition.
            ivUpload.setOnClickListener {
                Dialog(this@UserSettingActivity).run {
                    val dialogBinding = DialogRequestLocationBinding.inflate(
                        LayoutInflater.from(
                            this@UserSettingActivity
                        )
                    )
                    setContentView(dialogBinding.root)
                    dialogBinding.title.text = "访问照片和文件"
                    dialogBinding.note.text = "是否允许闲买访问你设备上的照片和媒体内容和文件，用于提供个人服务"
                    dialogBinding.no.text = "否"
                    dialogBinding.yes.text = "是"
                    dialogBinding.no.setOnClickListener {
                        dismiss()
                    }
                    dialogBinding.yes.setOnClickListener {
                        dismiss()
                        pickImage {
                            lifecycleScope.launch {
                                val pg = ProgressDialog(this@UserSettingActivity).apply {
                                    setMessage("正在上传...")
                                }
                                pg.show()
                                try {
                                    // The upload blocks, so it runs on Dispatchers.Default, and
                                    // the coroutine resumes on the main thread to touch views.
                                    val url = withContext(Dispatchers.Default) {
                                        AliYunOSSCommon.uploadFile(this@UserSettingActivity, it)
                                    }
                                    pg.dismiss()
                                    // The list only grows once a URL comes back; on any exception
                                    // the list and the server stay as they were, and a toast
                                    // reports the failure.
                                    photoList.add(url)
                                    updatePhoto(photoList)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                    pg.dismiss()
                                    Toast.makeText(
                                        this@UserSettingActivity,
                                        "上传失败",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        }
                    }

                    window!!.run {
                        setBackgroundDrawableResource(android.R.color.transparent)
                        attributes = attributes.apply {
                            // The dialog takes 80% of the screen width, measured with the
                            // PhoneUtils in the foot.utils package rather than the imported one.
                            width = (com.pellelin.xianmai.foot.utils.PhoneUtils.getPhoneWidth(this@UserSettingActivity) * 0.8).toInt()
                        }
                    }
                    show()
                }
            }
        }
    }

    /**
     * Fills every profile view from one fetched User; thumbnails are added only when photo is
     * non-empty.
     */
    private fun bindUser(user: User) {
        binding.apply {
            Glide.with(this@UserSettingActivity).load(user.avatar)
                .error(R.drawable.default_avatar).into(ivAvatar)
            tvNickName.text = user.nickName
            tvSex.text = user.sex
            tvCity.text = user.city
            // replaceAfter keeps everything up to and including the first space, so "1995-06-01
            // 00:00:00" becomes "1995-06-01 "; a value with no space is shown unchanged.
            tvBirthday.text = user.birthday?.replaceAfter(" ", "")

            if (!user.photo.isNullOrEmpty()) {
                photoList.run {
                    // Clearing before addAll makes the list mirror the server value exactly, e.g.
                    // "a.jpg,b.jpg" gives two entries and two thumbnails.
                    clear()
                    addAll(user.photo!!.split(","))
                    forEach {
                        showPhotoList(it)
                    }
                }
            }
        }
    }

    /**
     * Besides showing the bound number, it stores that number in preferences under
     * "binding_phone"; an unbound user sees "去绑定" instead.
     */
    private fun setPhone(user: User) {
        if (!user.bindingPhone.isNullOrEmpty()) {
            binding.tvSetPhone.text = user.bindingPhone
            SPUtils.setPrefString(
                this@UserSettingActivity,
                "binding_phone",
                user.bindingPhone
            )
            binding.tvSetPhone.setTextColor(
                ContextCompat.getColor(
                    this@UserSettingActivity, R.color.ff3
                )
            )
        } else binding.tvSetPhone.text = "去绑定"
        // The listener is replaced on every refresh and captures that call's User, so it opens
        // PhoneManagerActivity with type 1 when a number is bound and type 0 when none is.
        binding.tvSetPhone.setOnClickListener {
            if (!user.bindingPhone.isNullOrEmpty())
                this@UserSettingActivity.startActivity<PhoneManagerActivity>("type" to 1)
            else this@UserSettingActivity.startActivity<PhoneManagerActivity>("type" to 0)
        }
    }

    private fun setPassWord(user: User) {
        // status 0 is treated as no password set, which leads to PayPWManagerActivity; any other
        // value leads to UpdatePWActivity.
        if (user.status == 0) binding.tvSetPassword.text = "去设置"
        else binding.tvSetPassword.text = "去修改"
        binding.tvSetPassword.setOnClickListener {
            if (user.status == 0) this@UserSettingActivity.startActivity<PayPWManagerActivity>()
            else this@UserSettingActivity.startActivity<UpdatePWActivity>()
        }
    }

    /**
     * Failures are only printed, and a null data field binds nothing, so the views keep their
     * layout defaults.
     */
    private fun getUserInfo() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.Default) {
                    MomentsService.create().queryUserById()
                }
                result.data?.let {
                    bindUser(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * This overload refreshes only the password and phone rows from a fresh query; because
     * onResume calls it, returning from the phone or password screens shows their changes.
     */
    private fun bindUser() {
        lifecycleScope.launch {
            try {
                val result = withContext(Dispatchers.Default) {
                    MomentsService.create().queryUserById()
                }
                result.data?.let {
                    setPassWord(it)
                    setPhone(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Only the first selected item's realPath reaches onResult; cancelling or an empty result does
     * nothing. Every caller uses the default limit of one image.
     */
    private fun pickImage(maxSelectNum: Int = 1, onResult: (path: String) -> Unit) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(maxSelectNum)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    if (result.isNotEmpty()) {
                        onResult(result[0].realPath)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * The avatar view switches to the uploaded URL after updateUserInfo returns; an upload failure
     * is printed and the old avatar stays.
     */
    private fun updateAvatar() {
        pickImage {
            lifecycleScope.launch {
                try {
                    val url = withContext(Dispatchers.Default) {
                        AliYunOSSCommon.uploadFile(this@UserSettingActivity, it)
                    }
                    updateUserInfo(mapOf("avatar" to url))
                    Glide.with(this@UserSettingActivity).load(url).into(binding.ivAvatar)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Like the sex, birthday and city setters below, the view text is set once updateUserInfo
     * returns, and that call catches its own exceptions.
     */
    private fun updateNickName(nickName: String) {
        lifecycleScope.launch {
            updateUserInfo(mapOf("nickName" to nickName))
            binding.tvNickName.text = nickName
        }
    }

    private fun updateSex(sex: String) {
        lifecycleScope.launch {
            updateUserInfo(mapOf("sex" to sex))
            binding.tvSex.text = sex
        }
    }

    private fun updateBirthDay(birthday: String) {
        lifecycleScope.launch {
            updateUserInfo(mapOf("birthday" to birthday))
            binding.tvBirthday.text = birthday
        }
    }

    private fun updateCity(city: String) {
        lifecycleScope.launch {
            updateUserInfo(mapOf("city" to city))
            binding.tvCity.text = city
        }
    }

    /**
     * The parameter shadows the field, and every caller passes the field itself. All thumbnails
     * are removed and re-added one per URL, so their order always matches the list.
     */
    fun updatePhoto(photoList: MutableList<String>) {
        lifecycleScope.launch {
            updateUserInfo(mapOf("photo" to photoList.joinToString(",")))
            binding.apply {
                flAddImg.removeAllViews()
                photoList.forEach {
                    showPhotoList(it)
                }
            }
        }
    }

    /**
     * A new repository is built for each call. data is converted with toInt, and only a value
     * above zero shows the completion dialog; zero or negative shows nothing. Any exception from
     * the request or the conversion is printed and swallowed, so callers always carry on.
     */
    suspend fun updateUserInfo(map: Map<String, String>) {
        try {
            val result = MomentsRepository(
                MomentsService.create()
            ).updateUserById(map)
            if (result.data != null) {
                if (result.data.toInt() > 0) {
                    showDialogImage()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Tapping anywhere on the content closes the dialog, which is 75% of the screen width on a
     * transparent background.
     */
    private fun showDialogImage() {
        Dialog(this@UserSettingActivity).run {
            val view = LayoutInflater.from(this@UserSettingActivity).inflate(R.layout.dialog_complete_user, null)
            setContentView(view)
            view.setOnClickListener {
                dismiss()
            }
            window!!.run {
                setBackgroundDrawableResource(android.R.color.transparent)
                attributes = attributes.apply {
                    width = (PhoneUtils.getPhoneWidth(this@UserSettingActivity) * 0.75f).toInt()
                }
            }
            show()
        }
    }

    //添加图片到布局
    private fun showPhotoList(url: String) {
        binding.apply {
            // The item is inflated against flAddImg for its layout params but not attached, so it
            // can be tagged before addView.
            val view = ItemUploadImageBinding.inflate(layoutInflater, flAddImg, false)
            Glide.with(view.root).load(url).into(view.ivUploadImg)
            view.apply {
                // The tag ties the URL to this exact view, so the delete handler removes the right
                // entry even after the list has changed.
                root.tag = url
                flAddImg.addView(root)
                // Once flAddImg holds more than three children the add button is hidden, e.g.
                // adding the fourth thumbnail hides it; any deletion shows it again.
                if (flAddImg.childCount > 3) ivUpload.visibility = View.GONE
                view.ivUploadCancel.setOnClickListener {
                    val imageUrl = view.root.tag as String
                    // remove drops only the first equal string, so when the same URL appears twice
                    // only one entry goes.
                    photoList.remove(imageUrl)
                    flAddImg.removeView(view.root)
                    ivUpload.visibility = View.VISIBLE
                    // Only URLs with the bucket prefix are deleted remotely, and stripping the
                    // prefix gives the object key, e.g. prefix plus "u/1.jpg" gives "u/1.jpg". The
                    // shortened list is then saved and redrawn.
                    if (imageUrl.contains("https://media-bucket.example/")) {
                        AliYunOSSCommon.deleteFile(
                            this@UserSettingActivity,
                            imageUrl.replace("https://media-bucket.example/", "")
                        )
                    }
                    updatePhoto(photoList)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, so the phone and password rows reflect changes made
        // elsewhere.
        bindUser()
    }
}
