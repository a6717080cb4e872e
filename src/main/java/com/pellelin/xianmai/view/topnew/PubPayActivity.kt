/*
 * Shows a payment page for publishing or pinning a listing, then pays through WeChat. initView
 * reads the intent and picks a flow from the runtime type of the "body" extra. A recruitment body
 * loads a price list through getIssuePriceData; other bodies, and the pinning flow when id2 is
 * non-zero, load a single price through getData. Both loaders fill the price views, and click
 * handlers write the chosen option into totalMoney, stickNumber and issueRecruitType. After the
 * price loads, button2 routes through debounceHelper to pub and payForPub, which build a WeiXinPay
 * request and hand the server reply to WXPay.pay. While canBack is false, back and the toolbar
 * icon open showDialog instead of leaving.
 */
package com.pellelin.xianmai.view.topnew

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.pellelin.xianmai.MyWebViewActivity
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.DebounceHelper
import com.pellelin.xianmai.common.getUserName
import com.pellelin.xianmai.common.showDialogMessage
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.databinding.DialogFlBinding
import com.pellelin.xianmai.entity.pm.BiddingManagement
import com.pellelin.xianmai.entity.pm.BuyShopManagement
import com.pellelin.xianmai.entity.pm.PubEmployment
import com.pellelin.xianmai.entity.pm.PubSellShop
import com.pellelin.xianmai.entity.pm.PubSupplier
import com.pellelin.xianmai.entity.pm.ResumeManagement
import com.pellelin.xianmai.entity.pm.WeiXinPay
import com.pellelin.xianmai.foot.ui.my.MyPurseActivity
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.PhoneManagerApi
import com.pellelin.xianmai.utils.PhoneUtils
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.wxapi.WXPay
import com.github.androidtools.StatusBarUtils
import com.github.customview.MyLinearLayout
import com.github.customview.MyRadioButton
import com.github.customview.MyTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.math.BigDecimal

/*
 * 入驻付费
 * */
class PubPayActivity : BaseActivity() {

    /**
     * True only when the intent carried no resumeId. Otherwise the first back press opens
     * showDialog, and only its close button sets this to true.
     */
    private var canBack = false

    /**
     * Taken from the "id" extra. Any non-zero value switches the page to the pinning fee flow, and
     * pub then adds a payment whose payload is type mapped to {"id": id2}.
     */
    private var id2 = 0

    /**
     * Sent to exchangeContact by buyPhone. A non-zero value also makes canBack false.
     */
    var resumeId = 0

    /**
     * Copied from "stickDay" of the chosen server entry and sent with every WeiXinPay request.
     */
    var stickNumber = 0

    /**
     * With value 1, payForPub takes its last branch. Any other value splits that method on whether
     * type is "招聘".
     */
    var payType = 1

    /**
     * Starts as the "type" extra. The PubEmployment, PubSellShop and PubSupplier branches
     * overwrite it; the BuyShopManagement branch keeps the extra. It is later the key of the
     * pinning payload, the name on the pay reply, and the gate for showDialog.
     */
    var type = ""
    /**
     * Kept as text from the intent, default "0", and copied onto each pay reply before WXPay.pay.
     */
    var redPacketMoney = "0"

    /**
     * Set to "4" by the reward handlers and to "3" by payOpenVip. It is cleared to null by the
     * normal, row and package options. In the recruitment flow, button2 rejects "4" when
     * totalMoney is not positive.
     */
    var issueRecruitType: String? = null

    /**
     * Price of the option selected last. Each handler replaces it, and payForPub converts it to
     * Double for the request.
     */
    var totalMoney = BigDecimal("0")

    /**
     * Created in onCreate. The button2 handlers call debounce() on it instead of calling pub()
     * directly.
     */
    private lateinit var debounceHelper: DebounceHelper

    /**
     * Yearly price from the "lavipeditum"/"pedicure" entry, shown in showDialog and passed to
     * pub(price). It stays 0.0 if no such entry arrives.
     */
    private var price = 0.0
    /**
     * 0 selects the llPrice card, which pays price. 1 selects llPrice2, which runs buyPhone.
     */
    private var dialogPayType = 0

    /**
     * Radio button of the selected row in price_list. Each row is a separately inflated view, so
     * single selection is kept by hand by unchecking this reference when another row is clicked.
     */
    var checkBtn: MyRadioButton? = null

    /**
     * 招聘入驻
     * */
    private var pubEmployment: PubEmployment? = null

    /**
     * 卖店信息
     * */
    private var pubSellShop: PubSellShop? = null

    /**
     * 供应商信息
     * */
    private var pubSupplier: PubSupplier? = null

    /**
     * 买店信息
     * */
    private var pubBuyShop: BuyShopManagement? = null

    /**
     * The "address" extra. It is sent to queryIssuePrice and matched against addressList.
     */
    private var address = ""
    /**
     * The recruitmentPackage option is shown only if the address contains one of these substrings.
     * For example, any address that contains "深圳" matches.
     */
    private val addressList = listOf("上海", "江苏", "浙江", "安徽", "贵阳", "广州","东莞","佛山","中山","惠州","深圳","郑州")

    override fun getLayoutId(): Int = R.layout.activity_pub_pay

    /**
     * Lifts the R.id.include view by the status bar height with a negative top margin. Assigning
     * layoutParams back on the last line makes the view apply the changed margin.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every debounce() call on this helper ends in pub() with its default amount of 0.0.
        debounceHelper = DebounceHelper({pub()})
        ( findViewById<android.view.View>(R.id.include).layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,  -StatusBarUtils.getStatusBarHeight(this),0,0)
        findViewById<android.view.View>(R.id.include).layoutParams = ( findViewById<android.view.View>(R.id.include).layoutParams as ViewGroup.MarginLayoutParams)
    }

    /**
     * Reads every extra first, because the when branches and the id2 check below depend on type,
     * address and id2. The ResumeManagement and BiddingManagement branches set no body, so for
     * them only the id2 path can load a price.
     */
    override fun initView() {
        type = intent.getStringExtra("type") ?: ""
        address = intent.getStringExtra("address")?:""
        id2 = intent.getIntExtra("id", 0)
        resumeId = intent.getIntExtra("resumeId", 0)
        // A page opened for a resume (resumeId != 0) cannot be left without going through
        // showDialog.
        canBack = resumeId == 0
        redPacketMoney = intent.getStringExtra("redPacketMoney")?:"0"
        when (val t = intent.getSerializableExtra("body")) {
            is PubEmployment -> {
                pubEmployment = t
                // The reward amount buttons are wired before any price arrives, so they work
                // independently of the server list.
                payForReward()
                type = "招聘"
                // The warning text is shown only when shopType is exactly "修脚店".
                if (t.shopType == "修脚店") findViewById<TextView>(R.id.tv_warning).visibility = android.view.View.VISIBLE
                getIssuePriceData(t.shopType, address)
            }
            is PubSellShop -> {
                pubSellShop = t
                // The non-recruitment bodies hide payNormal and show the single price from
                // getData.
                findViewById<MyRadioButton>(R.id.payNormal).visibility = android.view.View.GONE
                type = "卖店"
                getData("卖店")
            }
            is PubSupplier -> {
                pubSupplier = t
                type = "供应商"
                findViewById<MyRadioButton>(R.id.payNormal).visibility = android.view.View.GONE
                getData("供应商")
            }
            is ResumeManagement -> {
            }
            is BuyShopManagement -> {
                pubBuyShop = t
                findViewById<MyRadioButton>(R.id.payNormal).visibility = android.view.View.GONE
                getData("买店")
            }
            is BiddingManagement -> {
            }
        }
        // For pinning, the heading is replaced and linearLayout is hidden. getData then uses type
        // as already set by the branch above, so the fee is fetched under that name.
        if (id2 != 0) {
            findViewById<TextView>(R.id.text1).text = "付费置顶费用"
            findViewById<LinearLayout>(R.id.linearLayout).visibility = android.view.View.GONE
            getData(type)
        }
        // Opens the agreement page in MyWebViewActivity. button2 refuses to pay until check_box is
        // ticked.
        findViewById<TextView>(R.id.tv_xiyi).setOnClickListener {
            startActivity<MyWebViewActivity>("url" to "https://m.app.example/%E8%B6%B3%E7%96%97%E4%BA%BA%E7%94%A8%E6%88%B7%E4%BB%98%E8%B4%B9%E5%8D%8F%E8%AE%AE.html")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun payForReward(){
        findViewById<MyTextView>(R.id.money1).setOnClickListener {
            findViewById<TextView>(R.id.et_money).text = findViewById<MyTextView>(R.id.money1).text.toString()
            totalMoney = BigDecimal("600")
            findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元 (服务费：100元)"
            findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
            findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_reward).isChecked = true
            issueRecruitType = "4"
        }
        findViewById<MyTextView>(R.id.money2).setOnClickListener {
            findViewById<TextView>(R.id.et_money).text = findViewById<MyTextView>(R.id.money2).text.toString()
            totalMoney = BigDecimal("1200")
            findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元 (服务费：200元)"
            findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
            findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_reward).isChecked = true
            issueRecruitType = "4"
        }
        findViewById<MyTextView>(R.id.money3).setOnClickListener {
            findViewById<TextView>(R.id.et_money).text = findViewById<MyTextView>(R.id.money3).text.toString()
            totalMoney = BigDecimal("1560")
            findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元 (服务费：260元)"
            findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
            findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_reward).isChecked = true
            issueRecruitType = "4"
        }
        findViewById<MyTextView>(R.id.money4).setOnClickListener {
            findViewById<TextView>(R.id.et_money).text = findViewById<MyTextView>(R.id.money4).text.toString()
            totalMoney = BigDecimal("1800")
            findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元 (服务费：300元)"
            findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
            findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_reward).isChecked = true
            issueRecruitType = "4"
        }
        findViewById<MyTextView>(R.id.money5).setOnClickListener {
            findViewById<TextView>(R.id.et_money).text = findViewById<MyTextView>(R.id.money5).text.toString()
            totalMoney = BigDecimal("2400")
            findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元 (服务费：400元)"
            findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
            findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_reward).isChecked = true
            issueRecruitType = "4"
        }
        // If no preset amount was chosen yet, the total is reset to 0, so button2 then shows the
        // "请输入悬赏金额" toast. If a preset was chosen first, its amount is kept.
        findViewById<MyRadioButton>(R.id.pay_reward).setOnClickListener {
            if (issueRecruitType != "4") totalMoney = BigDecimal("0")
            findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元"
            findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
            findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
            findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
            issueRecruitType = "4"
        }
    }

    /**
     * Fetches the recruitment price list for shopType and address and walks the entries in order.
     * Each entry is a map chosen by its "alias", and unknown aliases are ignored. Because several
     * entries write totalMoney and tvAmountMoney, the last matching entry decides the amount shown
     * before any click. button2 is wired only once the response arrives, so the button does
     * nothing before that.
     */
    private fun getIssuePriceData(shopType: String, address: String) {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.app.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .queryIssuePrice(shopType, address)
            .compose(bindToLifecycle())
            .successHandler {
                it.data?.let { data ->
                    for ((index, map) in data.withIndex()) {
                        // "lavipeditum" and "pedicure" share one yearly price layout. "shanxi"
                        // builds rows, and "openVip" and "recruitmentPackage" reveal extra
                        // options.
                        when (map["alias"]) {
                            "lavipeditum", "pedicure" -> {
                                //脚疗 修脚按年
                                findViewById<MyLinearLayout>(R.id.item_price).visibility = android.view.View.VISIBLE
                                findViewById<LinearLayout>(R.id.price_list).visibility = android.view.View.GONE
                                // The !! throws if the entry has no "issuePrice". The text must
                                // also be a valid decimal, for example "399.00".
                                totalMoney = BigDecimal(map["issuePrice"]!!)
                                // Stored so that showDialog can show this price and pay it.
                                price = totalMoney.toDouble()
                                findViewById<TextView>(R.id.tvAmountMoney).text = "￥${map["issuePrice"]}" + "元"
                                findViewById<TextView>(R.id.tvPayAmount).text = "￥${map["issuePrice"]}" + "元/年"
                                // Re-applies this entry's price and clears issueRecruitType.
                                // Selecting normal therefore cancels a reward or VIP choice.
                                findViewById<MyRadioButton>(R.id.payNormal).setOnClickListener {
                                    totalMoney = BigDecimal(map["issuePrice"]!!)
                                    findViewById<TextView>(R.id.tvAmountMoney).text = "￥${map["issuePrice"]}" + "元"
                                    findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
                                    findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
                                    findViewById<MyRadioButton>(R.id.pay_reward).isChecked = false
                                    issueRecruitType = null
                                }
                            }
                            "shanxi" -> {
                                // Each "shanxi" entry adds one row to price_list and hides the
                                // single item_price layout.
                                findViewById<LinearLayout>(R.id.price_list).visibility = android.view.View.VISIBLE
                                findViewById<MyLinearLayout>(R.id.item_price).visibility = android.view.View.GONE
                                val item = LayoutInflater.from(this)
                                    .inflate(R.layout.item_price, findViewById<LinearLayout>(R.id.price_list), false)
                                findViewById<LinearLayout>(R.id.price_list).addView(item)
                                item.findViewById<TextView>(R.id.tvPayAmount).text = "￥${map["issuePrice"]}" + "元"
                                item.findViewById<TextView>(R.id.name).text = "开通" + "${map["stickDay"]}" + "个月"
                                // index counts positions in the whole list, not only "shanxi"
                                // entries. A row is preselected only if a "shanxi" entry comes
                                // first in the response.
                                if (index == 0) {
                                    item.findViewById<MyRadioButton>(R.id.payNormal).isChecked = true
                                    checkBtn = item.findViewById<MyRadioButton>(R.id.payNormal)
                                    // stickDay is parsed as an integer. Text such as "6" gives 6,
                                    // and non-numeric text throws NumberFormatException.
                                    stickNumber = map["stickDay"].toString().toInt()
                                    totalMoney = BigDecimal(map["issuePrice"]!!)
                                    findViewById<TextView>(R.id.tvAmountMoney).text = "￥${map["issuePrice"]}" + "元"
                                }
                                item.findViewById<MyRadioButton>(R.id.payNormal).setOnClickListener {
                                    // Unchecks the previous row only when a different row is
                                    // clicked, so clicking the same row twice leaves it checked.
                                    if (checkBtn != item.findViewById<MyRadioButton>(R.id.payNormal)) {
                                        checkBtn?.isChecked = false
                                        checkBtn = item.findViewById<MyRadioButton>(R.id.payNormal)
                                    }
                                    stickNumber = map["stickDay"].toString().toInt()
                                    totalMoney = BigDecimal(map["issuePrice"]!!)
                                    findViewById<TextView>(R.id.tvAmountMoney).text = "￥${map["issuePrice"]}" + "元"
                                    findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
                                    findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
                                    findViewById<MyRadioButton>(R.id.pay_reward).isChecked = false
                                    issueRecruitType = null
                                }
                            }
                            "openVip" -> {
                                // Shows the VIP option with its price per 180 days and the
                                // backPrice card value. The amount is applied only when payOpenVip
                                // is clicked.
                                findViewById<android.widget.FrameLayout>(R.id.fl_open_vip).visibility = android.view.View.VISIBLE
                                findViewById<TextView>(R.id.tv_open_vip_money).text = "￥${map["issuePrice"]}" + "元/180天"
                                findViewById<TextView>(R.id.tv_open_vip_back).text =
                                    "${map["backPrice"]}" + "元商城购物卡"
                                findViewById<MyRadioButton>(R.id.payOpenVip).setOnClickListener {
                                    totalMoney = BigDecimal(map["issuePrice"]!!)
                                    findViewById<TextView>(R.id.tvAmountMoney).text = "￥${map["issuePrice"]}" + "元"
                                    findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
                                    findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).isChecked = false
                                    findViewById<MyRadioButton>(R.id.pay_reward).isChecked = false
                                    issueRecruitType = "3"
                                }
                            }
                            "recruitmentPackage" -> {
                                // firstOrNull returns the first substring found in address. A null
                                // result means no city matched, and the package option stays
                                // hidden.
                                if (addressList.firstOrNull { address.contains(it) } != null) {
                                    findViewById<android.widget.FrameLayout>(R.id.fl_recruitmentPackage).visibility =
                                        android.view.View.VISIBLE
                                    findViewById<TextView>(R.id.tv_recruitmentPackage_money).text = "￥${map["issuePrice"]}" + "元/年"
                                    findViewById<TextView>(R.id.tv_recruitmentPackage).text =
                                        Html.fromHtml("一年内至少包招到一位<br/>技师<font color='red'>(招不到，退全款)<font/>")
                                    findViewById<MyRadioButton>(R.id.pay_recruitmentPackage).setOnClickListener {
                                        totalMoney = BigDecimal(map["issuePrice"]!!)
                                        findViewById<TextView>(R.id.tvAmountMoney).text = "￥${map["issuePrice"]}" + "元"
                                        findViewById<MyRadioButton>(R.id.payOpenVip).isChecked = false
                                        findViewById<MyRadioButton>(R.id.payNormal).isChecked = false
                                        findViewById<MyRadioButton>(R.id.pay_reward).isChecked = false
                                        issueRecruitType = null
                                    }
                                }
                            }
                        }
                    }
                }
                // Requires check_box to be ticked. A reward choice ("4") with a total of zero or
                // less shows a toast instead of paying. Every other case goes through the
                // debouncer to pub.
                findViewById<TextView>(R.id.button2).apply {
                    setOnClickListener {
                        if ((this@PubPayActivity.findViewById<CheckBox>(R.id.check_box).isChecked)) {
                            // compareTo ignores scale, so BigDecimal("0.00") also counts as zero
                            // here.
                            if (issueRecruitType == "4" && totalMoney.compareTo(BigDecimal("0")) <= 0) {
                                Toast.makeText(this@PubPayActivity, "请输入悬赏金额", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            } else {
                                debounceHelper.debounce()
                            }
                        } else {
                            Toast.makeText(this@PubPayActivity, "请阅读并同意充值服务协议", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
    }

    /**
     * 获取费用接口
     * */
    private fun getData(type: String) {
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.app.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .queryCostSetByName(type)
            .compose(bindToLifecycle())
            .successHandler {
                // The !! throws when data is null or has no "issuePrice" key.
                totalMoney = BigDecimal(it.data?.get("issuePrice")!!)
                // A zero yearly price makes payNormal unclickable, while the amount still shows
                // ￥0元.
                if (totalMoney.toDouble() == 0.0) findViewById<MyRadioButton>(R.id.payNormal).isClickable = false
                findViewById<TextView>(R.id.tvPayAmount).text = "￥$totalMoney" + "元/年"
                if (id2 != 0) {
                    // For pinning, the yearly price stays only in tvPayAmount, and the amount
                    // charged is stickPrice.
                    totalMoney = BigDecimal(it.data!!["stickPrice"].toString())
                    findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元"
                    stickNumber = it.data["stickDay"].toString().toInt()
                } else {
                    findViewById<TextView>(R.id.tvAmountMoney).text = "￥$totalMoney" + "元"
                }
                // This path checks only the agreement box and has no reward amount check.
                findViewById<TextView>(R.id.button2).apply {
                    setOnClickListener {
                        if ((this@PubPayActivity.findViewById<CheckBox>(R.id.check_box).isChecked))
                            debounceHelper.debounce()
                        else
                            Toast.makeText(this@PubPayActivity, "请阅读并同意充值服务协议", Toast.LENGTH_SHORT).show()
                    }
                }
            }
    }

    /**
     * 检查当前名额是否充足（针对置顶）
     * */
    private fun checkIsAllowStick(type: String, block: () -> Unit){
        // Asks the server whether a pinning slot is free for type. block runs only when data is
        // exactly true; false or null shows the "名额已满" toast.
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("http://api.app.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(PhoneManagerApi::class.java)
            .checkIsAllowStick(type)
            .compose(bindToLifecycle())
            .successHandler {
                if (it.data == true) block()
                else Toast.makeText(this,"置顶名额已满，请待名额空余后再试！", Toast.LENGTH_SHORT).show()
            }
    }

    /**
     * 支付
     * */
    private fun pub(money: Double = 0.0) {
        if (pubEmployment != null) payForPub(mapOf("招聘" to pubEmployment!!), money)
        if (pubSellShop != null) payForPub(mapOf("卖店" to pubSellShop!!))
        if (pubBuyShop != null) payForPub(mapOf("买店" to pubBuyShop!!))
        if (pubSupplier != null) payForPub(mapOf("供应商" to pubSupplier!!))
        // The pinning payload carries only the id, wrapped under type as key.
        if (id2 != 0) payForPub(mapOf(type to mapOf("id" to id2)))
    }

    /**
     * Has three paths. If payType is not 1 and type is "招聘", it pays money when non-zero and
     * otherwise totalMoney. Any other type first waits for checkIsAllowStick and then pays
     * totalMoney. If payType is 1, it pays totalMoney, and a request with a non-positive payMoney
     * sends a recruitment body through payWeiXinZero instead. money is read only on the first
     * path.
     */
    private fun payForPub(map: Map<String, Any>, money: Double = 0.0){
        if (payType != 1) {
            if (type == "招聘"){
                WeiXinPay(
                    map, if (money != 0.0) money else totalMoney.toDouble(),
                    payType, stickNumber, 1, userName = getUserName(), issueRecruitType = issueRecruitType
                ).apply {
                    // Only a positive payMoney starts the WeChat order. Otherwise nothing happens
                    // on this path.
                    if (payMoney > 0) {
                        Retrofit.Builder()
                            .client(OkHttpManager.getInstance())
                            .baseUrl("http://api.app.example:5566")
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .build()
                            .create(PhoneManagerApi::class.java)
                            .payWeiXin(this)
                            .successHandler {
                                // A reply without data ends silently. Otherwise the reply takes
                                // this page's payType, red packet amount and type before
                                // WXPay.pay.
                                it.data?.let { data ->
                                    data.type = this@PubPayActivity.payType
                                    data.redPacketMoney = redPacketMoney
                                    data.name = this@PubPayActivity.type
                                    WXPay.pay(mContext, data)
                                }
                            }
                    }
                }
            }else{
                // The WeChat order is created only after the server confirms a free pinning slot.
                checkIsAllowStick(type){
                    WeiXinPay(
                        map, totalMoney.toDouble(),
                        payType, stickNumber, 1, userName = getUserName(), issueRecruitType = issueRecruitType
                    ).apply {
                        if (payMoney > 0) {
                            Retrofit.Builder()
                                .client(OkHttpManager.getInstance())
                                .baseUrl("http://api.app.example:5566")
                                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                                .addConverterFactory(GsonConverterFactory.create())
                                .build()
                                .create(PhoneManagerApi::class.java)
                                .payWeiXin(this)
                                .successHandler {
                                    it.data?.let { data ->
                                        data.redPacketMoney = redPacketMoney
                                        // Both branches that do not use "招聘" with payType other
                                        // than 1 overwrite the reply's payType with 5 instead of
                                        // this page's payType.
                                        data.payType = 5
                                        data.name = this@PubPayActivity.type
                                        WXPay.pay(mContext, data)
                                    }
                                }
                        }
                    }
                }
            }
        } else {
            // money is not read here, so pub(price) from the dialog still charges totalMoney when
            // payType is 1.
            WeiXinPay(
                map,
                totalMoney.toDouble(),
                payType, stickNumber, 1, userName = getUserName(), issueRecruitType = issueRecruitType
            ).apply {
                if (payMoney > 0) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.app.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .payWeiXin(this)
                        .successHandler {
                            it.data?.let { d ->
                                d.redPacketMoney = redPacketMoney
                                d.payType = 5
                                d.name = this@PubPayActivity.type
                                WXPay.pay(mContext, d)
                            }
                        }
                }else if (pubEmployment != null){
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.app.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .payWeiXinZero(pubEmployment!!)
                        .successHandler {
                            startActivity<WeiXinPayResponseActivity>("name" to this@PubPayActivity.type)
                        }
                }
            }
        }
    }

    /**
     * Runs only for "招聘"; on other types, back does nothing while canBack is false. The dialog
     * cannot be closed by tapping outside. Its width is 84% of the phone width, so 1080 gives
     * (1080 * 0.84).toInt() = 907.
     */
    private fun showDialog() {
        if (type != "招聘") return
        Dialog(this).apply {
            setCanceledOnTouchOutside(false)
            val b = DialogFlBinding.inflate(this@PubPayActivity.layoutInflater)
            this.setContentView(b.root)
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window!!.attributes
            params.width = (PhoneUtils.getPhoneWidth(this@PubPayActivity) * 0.84).toInt()
            window!!.attributes = params
            show()
            // Closing sets canBack, so the next back press or toolbar tap finishes the page.
            b.close.setOnClickListener {
                canBack = true
                dismiss()
            }
            b.price.text = "￥$price" + "元/年"
            // Marks the first card with the highlight border and the other with the grey border.
            // The llPrice2 handler does the reverse.
            b.llPrice.setOnClickListener {
                dialogPayType = 0
                b.llPrice.setBorderColor(Color.parseColor("#46E3BC"))
                b.llPrice2.setBorderColor(Color.parseColor("#E7E7E7"))
                b.llPrice.complete()
                b.llPrice2.complete()
            }
            b.llPrice2.setOnClickListener {
                dialogPayType = 1
                b.llPrice.setBorderColor(Color.parseColor("#E7E7E7"))
                b.llPrice2.setBorderColor(Color.parseColor("#46E3BC"))
                b.llPrice.complete()
                b.llPrice2.complete()
            }
            // Option 0 pays the yearly price through pub(price) and leaves the dialog open. Option
            // 1 buys contact access and dismisses the dialog only when that succeeds.
            b.pay.setOnClickListener {
                if (dialogPayType == 0)
                    pub(price)
                else
                    buyPhone {
                        dismiss()
                    }
            }
        }
    }

    /**
     * Runs exchangeContact for resumeId on the IO dispatcher inside lifecycleScope. A code other
     * than 200 shows the server message with a button that opens MyPurseActivity, and block is not
     * run. On 200, block runs and a success message follows. Any exception is printed and shown as
     * a failure toast.
     */
    private fun buyPhone(block: () -> Unit) {
        lifecycleScope.launch {
            try {
                val r = withContext(Dispatchers.IO) {
                    Retrofit.Builder()
                        .client(OkHttpManager.getInstance())
                        .baseUrl("http://api.app.example:5566")
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(PhoneManagerApi::class.java)
                        .exchangeContact(resumeId)
                }
                if (r.code != 200) {
                    showDialogMessage(r.message, "去充值") {
                        startActivity<MyPurseActivity>()
                    }
                    return@launch
                }
                block()
                showDialogMessage("支付成功，请在简历详情页面拨打电话", "确定") { it.dismiss() }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this@PubPayActivity, "支付失败，请稍后重试", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Empty: prices are requested from initView.
     */
    override fun loadData() {
    }

    override fun initToolBar() {
        super.initToolBar()
        // The toolbar back icon uses the same rule as the system back button.
        findViewById<ImageView>(R.id.iv_toolbar_ic)
            .setOnClickListener {
                if (canBack) finish() else showDialog()
            }
        findViewById<TextView>(R.id.tv_toolbar_title).text = "入驻付费"
    }

    /**
     * Blocks leaving through back until canBack is true and shows the dialog instead.
     */
    override fun onBackPressed() {
        if (canBack) super.onBackPressed() else showDialog()
    }
}
