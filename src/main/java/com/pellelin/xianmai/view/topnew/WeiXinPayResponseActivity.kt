/*
 * Shows the screen after a payment. It reads a red-packet amount and a trade number from the
 * launching intent, may open a red-packet dialog, and reports the trade to the server. When that
 * report answers, a second dialog offers three paid top-placement options loaded from the server.
 * Tapping an option stores its price and duration, and the pay button sends them with the id the
 * report returned. Every network call builds its own Retrofit client inside lifecycleScope, so
 * pending calls are cancelled when the activity is destroyed.
 */
package com.pellelin.xianmai.view.topnew

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showDialog
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.databinding.DialogRecommendTopBinding
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.view.base.BaseActivity
import com.github.androidtools.PhoneUtils
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 支付成功回调
 */
class WeiXinPayResponseActivity : BaseActivity() {

    /**
     * 红包金额
     */
    private var redPacketMoney: String = ""
    /**
     * Trade number from the intent; when it is empty, paySuccess sends nothing and the
     * top-placement dialog never appears.
     */
    private var outTradeNo: String = ""
    private var name: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_weixin_pay_response
    }

    override fun initView() {
        // A missing extra becomes "0", which the check below treats as no red packet; the
        // comparison is on the exact string, so "0.00" would still show the dialog.
        redPacketMoney = intent.getStringExtra("redPacketMoney") ?: "0"
        outTradeNo = intent.getStringExtra("outTradeNo").orEmpty()
        name = intent.getStringExtra("name").orEmpty()

        if (redPacketMoney != "0") {
            show(redPacketMoney)
        }

        findViewById<TextView>(R.id.tv_prompt).text = "平台将在24小时内完成审核，请耐心等待"

        // Returns at once; the server reply arrives later and opens the top-placement dialog.
        paySuccess()


        // The home button only starts FootMainActivity; nothing here finishes this activity, so it
        // stays on the back stack.
        findViewById<TextView>(R.id.btnBackToHome).setOnClickListener {
            startActivity<FootMainActivity>()
        }
    }


    /**
     * Fills the dialog that showDialog builds and uses the dialog it passes in, so each button can
     * dismiss it before acting. The cancel button is repurposed as the invite action that opens
     * the share sheet, and the sure button opens MoneyTaskActivity.
     */
    private fun show(passAuditMoney: String) {
        showDialog { dialog ->
            findViewById<TextView>(R.id.dialog_content).text = "恭喜你${passAuditMoney}元红包已到账\n邀请好友发布，也可获得红包哦~"
            findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
            findViewById<TextView>(R.id.cancel).text = "邀请拿红包"
            findViewById<TextView>(R.id.sure).text = "查看红包"
            findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
            findViewById<TextView>(R.id.cancel).setOnClickListener {
                dialog.dismiss()
                this@WeiXinPayResponseActivity.showShareDialog(
                    scene = "0",
                    shareImgLink = "https://m.vendor.example/xcxImg/image/zuliaoren/redpacketshare.png",
                    miniProgramId = "YOUR_MINI_PROGRAM_ID"
                )
            }

            findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
                startActivity<MoneyTaskActivity>()
            }
        }
    }


    /**
     * Posts the trade number off the main thread, then back on the main thread opens the
     * top-placement dialog with the id from the reply. Any exception, including an unparsable id,
     * is only printed, so no dialog appears.
     */
    private fun paySuccess() {
        if (outTradeNo.isEmpty()) {
            return
        }
        val map = mapOf(
            "outTradeNo" to outTradeNo,
        )
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.Default) {
                    Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.vendor.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PhoneManagerApi::class.java)
                            .paySuccess(map)
                }
                // A null data field gives id 0, and that 0 is later sent unchanged in the pay
                // request.
                showTopDialog(response.data?.toInt()?:0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 显示置顶推荐dialog
     */
    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    private fun showTopDialog(id: Int) {
        // The dialog is shown before its options load, so until the reply arrives it shows the
        // layout's default text; the close button works from the start.
        val dialog = Dialog(this)
        val dialogBinding = DialogRecommendTopBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)

        // A transparent window background lets the layout's own shape show. The width is 85% of
        // the screen, e.g. a 1080 px screen gives 918 px.
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        val params: WindowManager.LayoutParams = dialog.window!!.attributes
        params.width = (PhoneUtils.getPhoneWidth(this) * 0.850).toInt()
        dialog.window!!.attributes = params
        dialog.show()
        dialogBinding.close.setOnClickListener {
            dialog.dismiss()
        }

        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.vendor.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PhoneManagerApi::class.java)
                            .queryStickSetByTypeName("招聘")
                }
                // The reply must hold at least three option maps, each with price, discountPrice
                // and stickDuration. A null list, fewer entries or a missing key throws, and the
                // catch below then closes the dialog.
                val list = response.data!!

                // The default choice is the first option: its discount price if that is non-zero,
                // otherwise its full price. Values are parsed as doubles and then truncated, so
                // "9.9" becomes 9 and a discount of "0.5" counts as zero and falls back to the
                // price.
                var keepingBean: Int = if (list[0]["discountPrice"]!!.toDouble().toInt() == 0) {
                    list[0]["price"]!!.toDouble().toInt()
                } else {
                    list[0]["discountPrice"]!!.toDouble().toInt()
                }

                // Duration of the default first option, used as-is if the user pays without
                // tapping an option.
                var day: String = list[0]["stickDuration"].toString()


                dialogBinding.text1.text = "推荐置顶时长${list[0]["stickDuration"]}天"
                dialogBinding.text2.text = "推荐置顶时长${list[1]["stickDuration"]}天"
                dialogBinding.text3.text = "推荐置顶时长${list[2]["stickDuration"]}天"


                // Each option shows its full price struck through, by OR-ing the strike-through
                // bit into the existing paint flags. Beside it goes the effective price, chosen by
                // the same discount-or-price rule as the default.
                dialogBinding.price1.text = "原价￥${list[0]["price"]!!.toDouble().toInt()}"
                dialogBinding.price1.paint.flags = dialogBinding.price1.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                if (list[0]["discountPrice"]!!.toDouble().toInt() == 0) {
                    dialogBinding.newPrice1.text = "￥${list[0]["price"]!!.toDouble().toInt()}闲买币"
                } else {
                    dialogBinding.newPrice1.text = "￥${list[0]["discountPrice"]!!.toDouble().toInt()}闲买币"
                }

                dialogBinding.price2.text = "原价￥${list[1]["price"]!!.toDouble().toInt()}"
                dialogBinding.price2.paint.flags = dialogBinding.price2.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                if (list[1]["discountPrice"]!!.toDouble().toInt() == 0) {
                    dialogBinding.newPrice2.text = "￥${list[1]["price"]!!.toDouble().toInt()}闲买币"
                } else {
                    dialogBinding.newPrice2.text = "￥${list[1]["discountPrice"]!!.toDouble().toInt()}闲买币"
                }

                dialogBinding.price3.text = "原价￥${list[2]["price"]!!.toDouble().toInt()}"
                dialogBinding.price3.paint.flags = dialogBinding.price3.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
                if (list[2]["discountPrice"]!!.toDouble().toInt() == 0) {
                    dialogBinding.newPrice3.text = "￥${list[2]["price"]!!.toDouble().toInt()}闲买币"
                } else {
                    dialogBinding.newPrice3.text = "￥${list[2]["discountPrice"]!!.toDouble().toInt()}闲买币"
                }

                // Tapping an option gives its border the highlight colour and greys the other two,
                // then calls complete on all three.
                dialogBinding.ll1.setOnClickListener {
                    dialogBinding.ll1.setBorderColor(Color.parseColor("#46E3BC"))
                    dialogBinding.ll2.setBorderColor(Color.parseColor("#E7E7E7"))
                    dialogBinding.ll3.setBorderColor(Color.parseColor("#E7E7E7"))

                    dialogBinding.ll1.complete()
                    dialogBinding.ll2.complete()
                    dialogBinding.ll3.complete()

                    // The chosen price is read back from the displayed text by stripping the
                    // currency sign and the unit, e.g. "￥30闲买币" yields 30. Any change to the
                    // newPrice text format must keep this parse working.
                    keepingBean = dialogBinding.newPrice1.text.toString().replace("￥", "").replace("闲买币", "").toInt()
                    // The option's duration is kept as the string the server sent and is sent back
                    // unchanged as day.
                    day = list[0]["stickDuration"].toString()
                }
                dialogBinding.ll2.setOnClickListener {
                    dialogBinding.ll2.setBorderColor(Color.parseColor("#46E3BC"))
                    dialogBinding.ll1.setBorderColor(Color.parseColor("#E7E7E7"))
                    dialogBinding.ll3.setBorderColor(Color.parseColor("#E7E7E7"))

                    dialogBinding.ll1.complete()
                    dialogBinding.ll2.complete()
                    dialogBinding.ll3.complete()

                    keepingBean = dialogBinding.newPrice2.text.toString().replace("￥", "").replace("闲买币", "").toInt()
                    day = list[1]["stickDuration"].toString()

                }
                dialogBinding.ll3.setOnClickListener {
                    dialogBinding.ll3.setBorderColor(Color.parseColor("#46E3BC"))
                    dialogBinding.ll1.setBorderColor(Color.parseColor("#E7E7E7"))
                    dialogBinding.ll2.setBorderColor(Color.parseColor("#E7E7E7"))

                    dialogBinding.ll1.complete()
                    dialogBinding.ll2.complete()
                    dialogBinding.ll3.complete()

                    keepingBean = dialogBinding.newPrice3.text.toString().replace("￥", "").replace("闲买币", "").toInt()
                    day = list[2]["stickDuration"].toString()

                }

                // Pay sends the report id, the chosen price and duration, and the fixed type. If
                // no option was tapped, the first option's values set above are used.
                dialogBinding.pay.setOnClickListener {
                    lifecycleScope.launch {
                        try {
                            val data = withContext(Dispatchers.IO) {
                                Retrofit.Builder()
                                        .client(OkHttpManager.getInstance())
                                        .baseUrl("http://api.vendor.example:5566")
                                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                        .addConverterFactory(GsonConverterFactory.create())
                                        .build()
                                        .create(PhoneManagerApi::class.java)
                                        .stickRecruitById(
                                            mapOf(
                                                "id" to id.toString(),
                                                "keepingBean" to keepingBean.toString(),
                                                "type" to "招聘",
                                                "day" to day,
                                            )
                                        )
                            }
                            // Code 500 shows the server message, and any other code shows the data
                            // field. In both cases the dialog then closes, so only an exception
                            // leaves it open.
                            if (data.code == 500) {
                                Toast.makeText(this@WeiXinPayResponseActivity, data.message, Toast.LENGTH_SHORT).show()
                            } else {
                                Toast.makeText(this@WeiXinPayResponseActivity, data.data ?: "", Toast.LENGTH_SHORT).show()
                            }
                            dialog.dismiss()
                        } catch (e: Exception) {
                            // Cancellation is rethrown so that leaving the screen ends the
                            // coroutine without an error toast. Other failures keep the dialog
                            // open so the user can press pay again.
                            if (e is CancellationException) throw e
                            e.printStackTrace()
                            Toast.makeText(this@WeiXinPayResponseActivity, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            } catch (e: Exception) {
                // A failure while loading options closes the half-filled dialog, so its default
                // text is never left clickable.
                if (e is CancellationException) throw e
                e.printStackTrace()
                dialog.dismiss()
                Toast.makeText(this@WeiXinPayResponseActivity, "置顶选项加载失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }


    }


    /**
     * Left empty, because initView starts all requests.
     */
    override fun loadData() {

    }

    /**
     * Keeps the base toolbar setup, then replaces the title with the payment-success text.
     */
    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "支付成功"
    }
}
