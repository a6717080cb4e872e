/*
 * Shows a contract's detail screen from the contractId and name intent extras, loads a QR image
 * for that contract, and lets the user share a WeChat mini-program card. onCreate sets up the
 * title bar and the name. Only when contractId is non-empty does it attach the share action and
 * start getQRCode. getQRCode fetches the code off the main thread, decodes the Base64 payload and
 * has Glide put the image into the qrCode view. The share handler later renders whatever that view
 * shows into the card's thumbnail.
 */
package com.pellelin.xianmai.foot.ui.contract

import android.os.Bundle
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.pellelin.xianmai.common.createViewBitmap
import com.pellelin.xianmai.databinding.ActivityContractDetailBinding
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.bumptech.glide.Glide
import com.huawei.hms.common.util.Base64Utils
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class ContractDetailActivity : FootBaseActivity() {

    /**
     * Assigned in onCreate before the click handler or the coroutine can read it.
     */
    private lateinit var binding: ActivityContractDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityContractDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.titleBar.title.setText("合同详情")
        binding.titleBar.back.setOnClickListener { finish() }

        // Missing extras fall back to empty strings. With no contractId, the send button gets no
        // listener and no QR request is made, instead of the screen failing.
        val contractId = intent.getStringExtra("contractId") ?: ""
        val name = intent.getStringExtra("name") ?: ""

        binding.name.setText(name)
        if (contractId.isNotEmpty()) {
            binding.send.setOnClickListener {
                val umMin = UMMin("http://www.qq.com")
                umMin.setUserName("MINI_PROGRAM_USER_NAME")
                umMin.title = "快来签合同吧"
                // The contract id is placed into this path as it is, as the contractId query value
                // for the mini-program page.
                umMin.path =
                    "/packageA/pages/previewContract/previewContract?contractId=$contractId"
                // The thumbnail is rendered from the qrCode view at tap time. A tap before the QR
                // has loaded shares whatever the view shows at that moment.
                val bitmap = this.createViewBitmap(binding.qrCode)
                val image = UMImage(this@ContractDetailActivity, bitmap)
                image.compressStyle = UMImage.CompressStyle.SCALE
                umMin.setThumb(image)
                ShareAction(this)
                    .withMedia(umMin)
                    .setPlatform(SHARE_MEDIA.WEIXIN)
                    .share()
            }

            getQRCode(contractId)
        }
    }

    private fun getQRCode(contractId: String) {
        // lifecycleScope runs this coroutine on the main thread and cancels it when the activity
        // is destroyed, so the view and toast calls after withContext are skipped once the screen
        // is gone.
        lifecycleScope.launch {
            try {
                // Building the Retrofit client and making the request both happen on the IO
                // dispatcher. The result comes back to the main-thread coroutine, where the views
                // are touched.
                val response = withContext(Dispatchers.IO) {
                    val api = Retrofit.Builder()
                        .client(OkHttpManager.instance)
                        .baseUrl("http://api.shop.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                    api.getWxaCodeUnlimit("packageA/pages/previewContract/previewContract", contractId)
                }

                // Only a code of 200 counts as success. Any other code shows the server's message
                // as a toast and leaves the QR view unchanged.
                if (response.code == 200) {
                    // response.data is treated as Base64 image bytes, and Glide loads the decoded
                    // byte array as a bitmap.
                    val decode = Base64Utils.decode(response.data)
                    Glide.with(this@ContractDetailActivity)
                        .asBitmap()
                        .load(decode)
                        .into(binding.qrCode)
                } else {
                    Toast.makeText(this@ContractDetailActivity, response.message, Toast.LENGTH_SHORT)
                        .show()
                }
            } catch (e: Exception) {
                // Network and decode failures are logged and the user sees a short message. The QR
                // view is left unchanged.
                if (e is CancellationException) throw e
                // Cancellation is rethrown on the line above, so leaving the screen stops the
                // coroutine instead of showing the failure toast.
                e.printStackTrace()
                Toast.makeText(this@ContractDetailActivity, "二维码获取失败", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }
}
