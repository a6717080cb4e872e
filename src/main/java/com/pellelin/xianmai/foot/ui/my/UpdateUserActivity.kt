/*
 * Shows the user's profile and lets them change the avatar, nickname, sex and birthday. onCreate
 * asks the view model for the user and then wires each editor. The userState flow fills the views
 * and rebinds the nickname click with the latest name. The sex and birthday pickers, and each new
 * avatar URL, call updateUserById with a one-key map, and the screen changes only when the reply
 * code is 200. The avatar takes two steps: pickImage passes the chosen file to uploadFile, and the
 * url flow then triggers the profile update.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityUpdateUserBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.base.loadCircleImage
import com.pellelin.xianmai.foot.utils.GlideEngine
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.github.androidtools.SPUtils
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * 修改用户信息
 */
class UpdateUserActivity : FootBaseActivity() {
    lateinit var binding: ActivityUpdateUserBinding
    private val viewModel by viewModels<UpdateUserViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.queryUserById()
        setUserState()
        setUpdateAvatar()
        setUpdateBirthDay()
        setUpdateSex()
        binding.back.setOnClickListener {
            finish()
        }
        binding.llShope.setOnClickListener {
            startActivity<MyShopActivity>()
        }
    }


    private fun setUpdateSex() {
        // The picker rows and the values sent to the server are the same strings, so the chosen
        // row index picks both.
        val list = listOf("男","女")
        binding.sexLayout.setOnClickListener {
            val pvOptions =
                OptionsPickerBuilder(this) { options1, option2, options3, v ->
                    viewModel.updateUserById(mapOf("sex" to list[options1])) {
                        if (it.code == 200){
                            binding.sex.text = list[options1]
                            Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                    .setCancelColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#46E3BC")).build()
            pvOptions.setPicker(list)
            pvOptions.show()
        }
    }

    private fun setUpdateBirthDay() {
        binding.birthdayLayout.setOnClickListener {
            val pvTime =
                TimePickerBuilder(this) { date, v ->
                    val dataStr=SimpleDateFormat("yyyy-MM-dd").format(date)
                    viewModel.updateUserById(mapOf("birthday" to dataStr)) {
                        if (it.code == 200){
                            binding.birthday.text = dataStr
                            Toast.makeText(this, "更新成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                    .setCancelColor(Color.parseColor("#333333"))
                    .setSubmitColor(Color.parseColor("#46E3BC")).build()
            pvTime.show()
        }
    }

    private fun setUserState() {
        // registerForActivityResult must run before the activity is started, and it does because
        // setUserState is called from onCreate.
        val start =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Only an OK result that carries data updates the nickname text, and that text
                // comes from the returned "nickName" extra.
                if (it.resultCode == RESULT_OK) {
                    it.data?.let {
                        binding.nickName.text = it.getStringExtra("nickName")
                    }
                }
            }
        lifecycleScope.launch {
            viewModel.userState.collectLatest {
                // Null emissions are skipped, so the views keep whatever they showed before.
                if(it!=null){
                    loadCircleImage(this@UpdateUserActivity, it.avatar, binding.avatar)
                    binding.nickName.text=it.nickName
                    binding.sex.text=it.sex
                    binding.birthday.text= it.birthday
                    // The phone field falls back in order: a non-blank bindingPhone, then a
                    // non-blank mobile, then "未设置". For example, an empty bindingPhone and a null
                    // mobile show the placeholder.
                    binding.phone.text = it.bindingPhone?.takeIf { p -> p.isNotBlank() } ?: it.mobile?.takeIf { m -> m.isNotBlank() } ?: "未设置"
                    // Each emission replaces the click listener, so the nickname editor opens with
                    // the name from the latest user state.
                    setUpdateName(start,it.nickName)
                }
            }
        }
    }

    private fun setUpdateAvatar() {
        lifecycleScope.launch {
            viewModel.url.collectLatest { url ->
                if(url.isNotEmpty()){
                    viewModel.updateUserById(mapOf("avatar" to url)) {
                        if(it.code==200){
                            Toast.makeText(this@UpdateUserActivity, "更新成功", Toast.LENGTH_SHORT).show()
                            loadCircleImage(this@UpdateUserActivity, url, binding.avatar)
                            // After a successful update, the new URL is also written to
                            // Constants.avatar and the "avatar" preference, so code reading either
                            // source sees the new picture.
                            Constants.avatar = url
                            SPUtils.setPrefString(this@UpdateUserActivity, "avatar", url)
                        }
                    }
                }
            }
        }
        binding.avatarLayout.setOnClickListener {
            pickImage()
        }
    }

    /**
     * The launcher is created once in setUserState; this method only sets which name is passed to
     * the editor.
     */
    fun setUpdateName(start:ActivityResultLauncher<Intent>,nickName:String){
        binding.nickNameLayout.setOnClickListener {
            start.launch(Intent(this, UpdateNickNameActivity::class.java).apply {
                putExtra("nickName", nickName)
            })
        }
    }

    private fun pickImage(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // At most one image can be selected, so only the first result's real path is
                    // uploaded. Cancelling does nothing.
                    if(result.isNotEmpty())
                        viewModel.uploadFile(result[0].realPath)
                }
                override fun onCancel() {
                }
            })
    }
}
