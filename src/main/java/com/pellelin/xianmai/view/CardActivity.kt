/*
 * Runs the shopping-card recharge screen. On creation it fetches three recharge tiers, fills the
 * amount and bonus labels, and wires both tier selection and the pay button. Picking a tier stores
 * its recharge value in money. Paying needs the agreement checkbox and a confirm dialog, then
 * creates a signed order and hands it to selectPay. Each resume reloads the balance figures and
 * resubscribes to an RxBus string stream, whose "card_pay" event prompts about the payment
 * password only while the first recorded total recharge is zero.
 */
package com.pellelin.xianmai.view

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.MyWebViewActivity
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.selectPay
import com.pellelin.xianmai.databinding.ActivityCardBinding
import com.pellelin.xianmai.entity.ShoppingCard
import com.pellelin.xianmai.entity.home.CommitGoodsResp
import com.pellelin.xianmai.entity.my.AccountDetailList
import com.pellelin.xianmai.foot.base.FootBaseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.AccountService
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.my.account.AccountActivity
import com.pellelin.xianmai.view.my.account.PayPWManagerActivity
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class CardActivity : FootBaseActivity() {
    /**
     * Recharge amount of the chosen tier: set to the first tier when tiers load, changed by the
     * tier click handlers, and read only when the pay dialog is confirmed.
     */
    private var money: Int = 0

    /**
     * Total recharge taken from the first balance response only; later resumes update the labels
     * but not this value, so the password prompt decision stays fixed for the activity's life.
     */
    private var rechargeMoney = 0.0
    private var firstFlag = true
    private lateinit var binding: ActivityCardBinding
    /**
     * Bus subscription owned by this activity, replaced on every resume and released in onDestroy.
     */
    private var noteDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCardBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Tiers load once per creation, not on resume, so the pay button has no listener until
        // this request succeeds.
        getMoneyData()
        binding.titleBar.title.text = "购物卡余额"
        binding.titleBar.back.setOnClickListener { finish() }
        binding.balanceDetail.setOnClickListener { startActivity(Intent(this@CardActivity, AccountActivity::class.java)) }
        binding.tvXiyi.setOnClickListener {
            startActivity<MyWebViewActivity>("url" to "https://m.shop.example/card_agreement.html")
        }
    }

    /**
     * 获取购物卡充值额度
     */
    private fun getMoneyData() {

        lifecycleScope.launch {
            val response =
                try {
                    // The request runs on the Default dispatcher and the result comes back to the
                    // main thread, where the views below are updated.
                    withContext(Dispatchers.Default) {
                        Retrofit.Builder()
                            .client(OkHttpManager.instance)
                            .baseUrl("https://api.shop.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(HomeService::class.java)
                            .getShoppingCard()
                    }
                } catch (e: Exception) {
                    // On failure the result is null, so the labels, tier handlers and pay listener
                    // are never set.
                    Toast.makeText(this@CardActivity, "获取充值额度失败，请稍后重试", Toast.LENGTH_SHORT).show()
                    null
                }
            if (response != null) {
                // Reads indices 0 to 2, so the response list must hold at least three tiers; money
                // starts at the first tier to match select1 being preselected.
                money = response.response!![0].rechargeValue
                binding.money1.text = response.response!![0].rechargeValue.toString() + "元"
                binding.money2.text = response.response!![1].rechargeValue.toString() + "元"
                binding.money3.text = response.response!![2].rechargeValue.toString() + "元"
                binding.back1.text = "送" + response.response!![0].backValue + "元"
                binding.back2.text = "送" + response.response!![1].backValue + "元"
                binding.back3.text = "送" + response.response!![2].backValue + "元"
                binding.btnPay.setOnClickListener {

                    if (binding.checkBox.isChecked) {

                        val builder = AlertDialog.Builder(this@CardActivity)
                        builder.setMessage("充值前请确认充值金额，充值后不退款！")
                        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                        builder.setPositiveButton("确定") { dialog, _ ->
                            getCreateOrder(money.toString())
                            dialog.dismiss()
                        }
                        val alertDialog: AlertDialog = builder.create()
                        alertDialog.show()
                        // The window attributes are changed after show(); the dialog takes 95% of
                        // the screen width, e.g. 1080 px gives 1026 px.
                        val params = alertDialog.window!!.attributes
                        params.width = (PhoneUtils.getPhoneWidth(this@CardActivity) * 0.95).toInt()
                        params.gravity = Gravity.CENTER
                        alertDialog.window!!.attributes = params
                    } else {
                        Toast.makeText(this@CardActivity, "请阅读并同意充值服务协议", Toast.LENGTH_SHORT).show()

                    }
                }
                // Installs the tier handlers only once the same list has filled the labels.
                selectPayMoney(response.response!!)
            }
        }

    }


    /**
     * 创建支付订单
     */
    private fun getCreateOrder(money: String) {
        val map: MutableMap<String, String> = mutableMapOf()
        // The sign is computed over userid and money before the sign key itself is added, so this
        // order of puts matters.
        map["userid"] = getUserId(this)
        map["money"] = money
        map["sign"] = GetSign.getSign(map)
        RetrofitHelper.getService(AccountService::class.java)
            .getCreateOrder(map)
            .async()
            .subscribe({
                // errCode 0 is the only success case; the payload is then cast to the order type
                // and its total and order number go to selectPay.
                if (it.errCode == 0) {
                    val payOrder = it.response as CommitGoodsResp
                    selectPay(this, payOrder.combined.toString(), payOrder.order_no, "余额充值", 2)
                } else {
                    Toast.makeText(this@CardActivity, it.errMsg, Toast.LENGTH_SHORT).show()
                }
            }, {
                Toast.makeText(this@CardActivity, "创建订单失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
            )
    }

    /**
     * 选择购物卡额度
     */
    private fun selectPayMoney(list: List<ShoppingCard>) {
        // The first tier starts highlighted, matching the default money set from index 0.
        binding.select1.isSelected = true
        binding.select1View.visibility = View.VISIBLE
        // Each tier handler sets money from its index and leaves exactly one tier selected and one
        // marker view visible.
        binding.select1.setOnClickListener {
            money = list[0].rechargeValue
            binding.select1.isSelected = true
            binding.select2.isSelected = false
            binding.select3.isSelected = false
            binding.select1View.visibility = View.VISIBLE
            binding.select2View.visibility = View.GONE
            binding.select3View.visibility = View.GONE
        }
        binding.select2.setOnClickListener {
            money = list[1].rechargeValue
            binding.select1.isSelected = false
            binding.select2.isSelected = true
            binding.select3.isSelected = false
            binding.select1View.visibility = View.GONE
            binding.select2View.visibility = View.VISIBLE
            binding.select3View.visibility = View.GONE
        }
        binding.select3.setOnClickListener {
            money = list[2].rechargeValue
            binding.select1.isSelected = false
            binding.select2.isSelected = false
            binding.select3.isSelected = true
            binding.select1View.visibility = View.GONE
            binding.select2View.visibility = View.GONE
            binding.select3View.visibility = View.VISIBLE
        }
    }


    /**
     * 获取余额数据
     */
    private fun getAccountBalance() {
        val userId = getUserId(this)
        // The signed values are strings, while the request below passes them as numbers; both must
        // carry the same values for the sign to match.
        val map = mapOf("user_id" to userId, "type" to "0", "pagesize" to "10", "page" to "1")
        val sign = GetSign.getSign(map)
        RetrofitHelper.getService(AccountService::class.java)
            .getAccountDetail(userId.toInt(), 0, 10, 1, sign)
            .async()
            .subscribe({
                val balanceDetail = it.response as AccountDetailList
                binding.balance.text = balanceDetail.balance.toString()
                binding.rechargeMoney.text = balanceDetail.total_recharge_money.toString()
                binding.giveMoney.text = balanceDetail.total_give_vip_money.toString()
                // Only the first successful response records rechargeValue, so a recharge made
                // later in this session leaves the prompt condition unchanged.
                if (firstFlag) {
                    rechargeMoney = balanceDetail.total_recharge_money
                    firstFlag = false
                }
            }, {
                Toast.makeText(this@CardActivity, "获取余额失败，请稍后重试", Toast.LENGTH_SHORT).show()
            })
    }

    override fun onResume() {
        super.onResume()
        getAccountBalance()
        // Disposing the old subscription first keeps repeated resumes from stacking listeners that
        // would each show the prompt.
        noteDisposable?.dispose()
        noteDisposable = RxBus.getInstance().toObservable(String::class.java).subscribe {
            // The prompt shows only for the "card_pay" event and only when the first recorded
            // total recharge was zero.
            if (it == "card_pay" && rechargeMoney == 0.0)
                showNote()
        }
    }

    override fun onDestroy() {
        // Ends the bus subscription so events after destruction do not try to show dialogs on this
        // activity.
        noteDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * 展示弹窗
     */
    private fun showNote() {
        // The positive button closes the dialog and opens the payment password screen.
        val dialog = AlertDialog.Builder(this, R.style.MyDialogStyle)
            .setMessage("默认支付密码123456")
            .setPositiveButton("去修改") { dialog, _ ->

                dialog.dismiss()
                //跳转支付密码页面
                startActivity<PayPWManagerActivity>()
            }
            .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
            .show()
        // Buttons exist only after show(), so the colors are applied after the dialog is
        // displayed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.green))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.ff9))
    }
}
