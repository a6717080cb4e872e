/*
 * Shows the withdrawal result screen, with buttons to go back or open the withdrawal records. Each
 * visit also updates a counter in preferences, and once the counter reaches its limit a dialog
 * offers to save a bundled customer-service QR image to the gallery.
 */
package com.pellelin.xianmai.view.my.distribution

import android.app.Dialog
import android.graphics.BitmapFactory
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.DialogTixianQrcodeBinding
import com.pellelin.xianmai.utils.ImageUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.topnew.RedPacketRecordActivity
import com.github.androidtools.PhoneUtils
import com.github.androidtools.SPUtils
import com.github.customview.MyTextView
import org.jetbrains.anko.startActivity

/**
 * @description 提现结果
 */
class TiXianResultActivity : BaseActivity() {
    override fun getLayoutId(): Int {
       return R.layout.act_tixian_result
    }

    override fun loadData() {
        // from the fourth withdrawal on, show the customer service QR code
        var tixianCount = SPUtils.getPrefInt(this,"withdraw_count", 0)
        // Stored values 0, 1 and 2 are raised to 1, 2 and 3 without a dialog; once 3 is stored the
        // dialog shows and the count is no longer written, so it appears on every later visit.
        if (tixianCount >= 3) {
           showDialog()
        }else {
            tixianCount += 1
            SPUtils.setPrefInt(this, "withdraw_count",tixianCount )
        }
    }

    override fun initView() {
        findViewById<TextView>(R.id.tv_back).setOnClickListener {
            finish()
        }
        findViewById<MyTextView>(R.id.tv_tixian_log).setOnClickListener {
            startActivity<RedPacketRecordActivity>()
            // Closing this screen after opening the records means that Back from the records does
            // not return here.
            finish()
        }
    }

    private fun showDialog() {
        val dialog = Dialog(this)
        val binding = DialogTixianQrcodeBinding.inflate(layoutInflater)
        dialog.setContentView(binding.root)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params = dialog.window!!.attributes
        // For example, a 1080 px wide screen gives a dialog 918 px wide.
        params.width = (PhoneUtils.getPhoneWidth(this) * 0.85).toInt()
        dialog.window!!.attributes = params
        dialog.show()
        binding.close.setOnClickListener {
            dialog.dismiss()
        }
        binding.tvSaveQrcode.setOnClickListener {

            // The bundled image is decoded again on each tap, saved, and then the dialog closes.
            val icon = BitmapFactory.decodeResource(resources, R.drawable.kefuweixin)
            ImageUtils.saveImageToGallery(this,icon)
            dialog.dismiss()
        }

    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "账户提现"
    }
}
