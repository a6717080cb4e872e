/*
 * Edits the user's nickname and saves it through MomentsRepository. The current name arrives as
 * the "nickName" extra and is shown only as a hint, so the field starts empty. On a 200 response
 * the new name is stored in Constants.nickName, saved to preferences under "nick_name", and
 * returned to the caller as the activity result.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityUpdateNickNameBinding
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.foot.data.MomentsRepository
import com.github.androidtools.SPUtils
import kotlinx.coroutines.launch

class UpdateNickNameActivity : FootBaseActivity() {

    lateinit var binding: ActivityUpdateNickNameBinding
    private var nickName = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpdateNickNameBinding.inflate(layoutInflater)
        // A missing extra becomes an empty string, which leaves the field with no hint.
        nickName = intent.getStringExtra("nickName")?: ""
        setContentView(binding.root)
        binding.nickName.hint = nickName
        binding.clear.setOnClickListener {
            binding.nickName.text.clear()
        }
        binding.back.setOnClickListener {
            finish()
        }
        binding.save.setOnClickListener {
            // Only a fully empty field is rejected; a name of spaces passes this check.
            if (binding.nickName.text.isEmpty()) {
                Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            lifecycleScope.launch {
                // A new repository and service are built on every save tap.
                var userRepo = MomentsRepository(MomentsService.create())
                val map = mapOf("nickName" to binding.nickName.text.toString())
                val response = userRepo.updateUserById(map)
                // Any code other than 200 shows a failure toast and keeps the screen open, so the
                // user can retry.
                if (response.code == 200) {
                    Toast.makeText(this@UpdateNickNameActivity, "更新成功", Toast.LENGTH_SHORT).show()
                    Constants.nickName = binding.nickName.text.toString()
                    SPUtils.setPrefString(this@UpdateNickNameActivity, "nick_name", Constants.nickName)
                    val intent = Intent()
                    intent.putExtra("nickName", binding.nickName.text.toString())
                    // The caller gets RESULT_OK with the new name under "nickName", so it can
                    // update its display without reloading.
                    setResult(RESULT_OK, intent)
                    finish()
                } else {
                    Toast.makeText(this@UpdateNickNameActivity, "更新失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
