/*
 * Lets the user enter a name, ID number and phone number, prefilled from MMKV when all three are
 * stored. Save checks for blank fields, then sends the name and ID number to a remote check
 * through a Retrofit client on the IO dispatcher. A 200 response stores all three values under the
 * same MMKV keys that are read at startup, then closes the screen; any other result shows a
 * failure toast.
 */
package com.pellelin.xianmai.foot.ui.contract

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.databinding.ActivityPersonalInfoBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class PersonalInfoActivity : FootBaseActivity() {
    private lateinit var binding: ActivityPersonalInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPersonalInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The form is filled only when all three keys are present, so a partial set leaves every
        // field empty.
        val cardNumber = MMKV.defaultMMKV().decodeString("cardNumber")
        val contractName = MMKV.defaultMMKV().decodeString("contractName")
        val contractPhone = MMKV.defaultMMKV().decodeString("contractPhone")
        if (cardNumber != null && contractName != null && contractPhone != null) {
            binding.name.setText(contractName)
            binding.phone.setText(contractPhone)
            binding.identificationNumber.setText(cardNumber)
        }


        binding.save.setOnClickListener {
            // The checks run in name, ID, phone order and stop at the first blank field, so each
            // tap shows one toast; whitespace-only input counts as blank.
            if (binding.name.text.isBlank()) {
                Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.identificationNumber.text.isBlank()) {
                Toast.makeText(this, "请输入证件号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (binding.phone.text.isBlank()) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            checkCardNumber(
                binding.identificationNumber.text.toString(),
                binding.name.text.toString(),
                binding.phone.text.toString()
            )
        }

    }

    private fun checkCardNumber(cardNumber: String, userName: String, phone: String) {
        lifecycleScope.launch {
            try {
                // Only the ID number and name go to the server; the phone number is never checked
                // and is only stored on success.
                val map = mutableMapOf(
                    "cardNumber" to cardNumber,
                    "userName" to userName,
                )
                // A new Retrofit client is built on each save. The API result is the block's last
                // expression, so it becomes checkCardResponse back in lifecycleScope.
                val checkCardResponse = withContext(Dispatchers.IO) {
                    val retrofit = Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.service.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                    val apiServer = retrofit.create(PhoneManagerApi::class.java)
                    apiServer.checkNameAndIDCard(map)

                }
                // Only code 200 stores the values and finishes; any other code leaves the form
                // open.
                if (checkCardResponse.code == 200) {
                    MMKV.defaultMMKV().encode("cardNumber", cardNumber)
                    MMKV.defaultMMKV().encode("contractName", userName)
                    MMKV.defaultMMKV().encode("contractPhone", phone)
                    finish()
                } else {
                    Toast.makeText(this@PersonalInfoActivity, "身份校验失败", Toast.LENGTH_SHORT).show()
                }

            } catch (e: Exception) {
                // A thrown exception shows the same toast as a rejected check, so the user cannot
                // tell the two apart.
                e.printStackTrace()
                Toast.makeText(this@PersonalInfoActivity, "身份校验失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
