/*
 * Drives the order-confirmation screen: it takes the goods passed in the intent under "goodsList",
 * loads a server-side preview of the order for the order `type`, and fills the goods list,
 * address, freight, coupon, deduction and total views. The preview callback `finishTask` starts
 * the rest of the flow. It sets the address, which recalculates freight. It also fetches user
 * info, which picks member or normal pricing and then loads coupons. Every change to freight,
 * coupon or the deduction switch goes through `setTotalMoney`. Submitting either posts a
 * zero-price order directly or opens a payment bottom sheet. From there the order for the current
 * type is created and the chosen payment route is started with the returned order number.
 */
package com.pellelin.xianmai.view.goods

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getFlashOrderShow
import com.pellelin.xianmai.common.getProductGroupOrderShow
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.common.postMakeSureOrder
import com.pellelin.xianmai.common.postTwoFourOrderShow
import com.pellelin.xianmai.common.startHuoDao
import com.pellelin.xianmai.common.startPayOnline
import com.pellelin.xianmai.common.startWxPay
import com.pellelin.xianmai.common.starAlipay
import com.pellelin.xianmai.common.successHandler
import com.pellelin.xianmai.entity.ItemGoods
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.SureGoodsBody
import com.pellelin.xianmai.entity.home.CommitGoodsResp
import com.pellelin.xianmai.entity.home.SureOderPage
import com.pellelin.xianmai.entity.my.Address
import com.pellelin.xianmai.entity.my.Coupon
import com.pellelin.xianmai.network.OkHttpManager
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.CouponService
import com.pellelin.xianmai.network.api.HomeService
import com.pellelin.xianmai.network.api.OrderServer
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.CardActivity
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.base.BaseAdapter
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.my.MySignDialogFragment
import com.pellelin.xianmai.view.my.address.AddressListActivity
import com.pellelin.xianmai.view.my.order.FaPiaoActivity
import com.pellelin.xianmai.view.my.order.OrderDetailActivity
import com.pellelin.xianmai.view.widget.SwitchButton
import com.github.customview.MyRadioButton
import com.github.customview.MyTextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.internals.AnkoInternals
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds all order state in mutable fields shared between the network callbacks and the
 * activity-result handler, so the last callback to run wins for each displayed value.
 */
class SureGoodsActivity : BaseActivity() {
    /**
     * Stays 0 until `setAddress` receives a non-null address; submission is refused while it is 0.
     */
    private var addressId = 0
    /**
     * Selects the preview request in `loadData`, the submit path in `initView` and `selectPay`,
     * and which sections are hidden; it is also sent with the coupon request.
     */
    var type = 0
    private lateinit var sureGoods: SureGoods
    private var goodsStationId: Int = 0
    private var tuangouId: Int = 0
    /**
     * When 1, coupon and deduction rows are hidden, cash on delivery is not offered, and
     * `commitHourDaoGoods` posts to `createFactoryOrder` instead of `commitGoods`.
     */
    private var isFactoryGoods: Int = 0
    /**
     * Set to the first coupon returned by `getCouponListByUserId` and used only for the "buy more"
     * warning, not for the price.
     */
    var coupon: Coupon? = null
    /**
     * Invoice fields start empty and are filled only from the result of request code 200; they are
     * sent as-is with every paid order type.
     */
    private var faPiaoType = ""
    private var faPiaoHead = ""
    private var faPiaoName = ""
    private var faPiaoCode = ""
    private var couponList: MutableList<Coupon> = ArrayList()
    val decimalFormat = DecimalFormat("0.00")
    /**
     * Face value of the coupon picked in `GoodsCouponActivity`, kept as a string and parsed with
     * `BigDecimal` inside `setTotalMoney`, so it must stay a numeric string ("0" means no coupon).
     */
    private var couponValue = "0"
    /**
     * Minimum spend of the picked coupon; it is compared with `totalMoney` to decide whether the
     * coupon label shows its value.
     */
    private var couponAvailable = "0"
    private lateinit var couponId: String
    /**
     * Written together with `couponId` on each coupon pick and not read elsewhere in this class.
     */
    private var oldCouponId = "0"
    /**
     * The goods from the intent, sent unchanged as the body of freight and cart-order requests;
     * `loadData` clears it first so repeated calls do not duplicate entries.
     */
    internal var commitBody: MutableList<SureGoods> = ArrayList()
    /**
     * Goods subtotal before freight, coupon and deduction, rebuilt with two decimals in
     * `finishTask` once the member level is known.
     */
    internal var totalMoney = BigDecimal.valueOf(0)
    /**
     * Account balance from `getUserInfo`; `selectPay` compares it with the shown total to decide
     * whether balance payment is offered.
     */
    private var userAmount = 0.0

    /**
     * Number of ysd units this order will deduct, capped by `myYsd` in `useYsd`; it is sent as
     * "keeping_bean" only while the switch is on.
     */
    private var ysd = 0
    /**
     * Units the user holds, from the preview response.
     */
    private var myYsd = 0
    /**
     * Conversion ratio between ysd units and money, used both in `useYsd` and when `setTotalMoney`
     * turns `ysd` back into an amount.
     */
    internal var keepProportion: Int = 0
    internal var isVip = false //判断是不是领主级别
    private var moneyNote = ""
    private var tuangou: Int = 0
    /**
     * Last freight returned for the current address; zero until `calculateOrderFreight` succeeds,
     * and it is the default argument of `setTotalMoney`.
     */
    private var freight = BigDecimal.ZERO
    /**
     * Set to 1 only when the cash-on-delivery radio is checked in the pay sheet, and sent as
     * "is_huodao" by `commitHourDaoGoods`.
     */
    private var isHuoDao: Int = 0
    /**
     * Created only in `selectPay`; `startPay` dismisses it, so a paid order must always be
     * submitted from the pay sheet.
     */
    private lateinit var payDialog: BottomSheetDialog
    /**
     * Default cashback percentage from the preview, used for any goods line without its own
     * cashback value.
     */
    private var cashback = 0
    private var isAboveVip = false
    /**
     * True when the first item carries a cart id; after a successful cart order, an event is
     * posted on RxBus so listeners can refresh the cart count.
     */
    private var isFromShoppingCart = false // 是否来自购物车
    /**
     * Reads every extra before any request is sent. It copies the goods into `commitBody` and
     * then, by `type`, hides sections and requests the matching preview, each of which ends in
     * `finishTask`.
     */
    override fun loadData() {
        val goodsList = intent.getSerializableExtra("goodsList") as MutableList<SureGoods>
        // Only the first entry is checked, so a mixed list counts as a cart order whenever that
        // entry has a non-zero cart id.
        if (goodsList[0].shopping_cart_id != 0) {
            isFromShoppingCart = true
        }
        type = intent.getIntExtra("type", 0)
        goodsStationId = intent.getIntExtra("goodsStationId", 0)
        tuangou = intent.getIntExtra("tuangou", 0)
        tuangouId = intent.getIntExtra("tuangouId", 0)
        isFactoryGoods = intent.getIntExtra("isFactoryGoods", 0)
        // `couponId` is lateinit and read by every paid submit, so it must get its "0" default
        // here before any submit can run.
        couponId = "0"
        commitBody.clear()
        commitBody.addAll(goodsList)

        if (isFactoryGoods == 1) {
            findViewById<LinearLayout>(R.id.ll_youhui).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_sure_order_ysd).visibility = View.GONE
        }

        // Types not listed here (for example 5 or 6) send no preview request, so `finishTask`
        // never runs and the page stays empty.
        when (type) {
            0 -> {
                // Types 0 and 4 share the same preview endpoint; 4 differs only in hidden
                // sections, the forced deduction switch in `onResume`, and having no cash on
                // delivery.
                postTwoFourOrderShow(this, SureGoodsBody(goodsList)) {
                    finishTask(it)
                }
            }
            1 -> {
                sureGoods = goodsList[0]
                getFlashOrderShow(this, sureGoods) {
                    finishTask(it)
                }
                findViewById<LinearLayout>(R.id.ll_youhui).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sure_order_ysd).visibility = View.GONE
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ll_youhui).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sure_order_ysd).visibility = View.GONE

                sureGoods = goodsList[0]
                getProductGroupOrderShow(
                    this,
                    sureGoods.goods_id.toString(),
                    tuangouId.toString(),
                    sureGoods.specification_id.toString()
                ) {
                    finishTask(it)
                }
            }
            // Types 3, 7 and 9 hide coupons, deduction and invoices; 7 and 9 are submitted without
            // the pay sheet, while 3 has no branch in `initView`, so it goes to `selectPay` and
            // then has no submit branch there.
            3, 7, 9 -> {
                findViewById<LinearLayout>(R.id.ll_youhui).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sure_order_ysd).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ll_sure_order_fapiao).visibility = View.GONE
                sureGoods = goodsList[0]
                postMakeSureOrder(this, SureGoodsBody(goodsList)) {
                    finishTask(it)
                }
            }
            4 -> {
                findViewById<LinearLayout>(R.id.ll_youhui).visibility = View.GONE
                postTwoFourOrderShow(this, SureGoodsBody(goodsList)) {
                    finishTask(it)
                }
            }
        }
    }


    override fun getLayoutId() = R.layout.act_sure_goods

    /**
     * The submit button first requires an address. Zero-price types 7 and 9 then post at once.
     * Every other type opens the pay sheet with the total currently shown, for example "￥95.00".
     */
    override fun initView() {
        val rvSureOrder = findViewById<RecyclerView>(R.id.rv_sure_order)
        rvSureOrder.layoutManager = LinearLayoutManager(mContext)
        rvSureOrder.adapter = mAdapter
        rvSureOrder.isNestedScrollingEnabled = false
        findViewById<TextView>(R.id.tv_sure_order_commit).setOnClickListener {
            if (addressId == 0) {
                Toast.makeText(this, "请选择收货地址", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            if (type == 7) {
                commitFreeOrder()
            } else if (type == 9) {
                commitVipFreeOrder()
            } else {
                selectPay(findViewById<TextView>(R.id.tv_sure_order_heji).text.toString())
            }
        }
    }

    // 计算运费
    internal fun calculateOrderFreight(goodsList: List<SureGoods>) {
        // Rebuilds a Retrofit client on each call and posts the current address id with the goods.
        // On success it stores the freight, shows it and recalculates the total with that value.
        // It runs again whenever `setAddress` receives an address.
        val sureGoodsBody = SureGoodsBody(goodsList.toMutableList())
        Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(OrderServer::class.java)
            .calculateOrderFreight(addressId, sureGoodsBody)
            .successHandler {
                // Stored before calling `setTotalMoney` so later recalculations that use the
                // default argument keep this freight.
                freight = it.response
                findViewById<TextView>(R.id.tv_sure_order_kuaidi).text = "运费 +￥${it.response}"
                setTotalMoney(freight)
            }
    }

    /* 提交商品订单 */
    private fun commitHourDaoGoods(checkId: Int) {
        // Order for types 0 and 4. It builds the signed form map from the address, invoice, note,
        // coupon, deduction and cash-on-delivery state, together with the `commitBody` goods. On
        // success it opens the route for the pay-sheet button `checkId`.
        val map = HashMap<String, String>()
        map["user_id"] = getUserId(this)
        map["addres_id"] = "$addressId"
        // The same address id is sent under both "addres_id" and "address_id".
        map["address_id"] = "$addressId"
        map["invoice_type"] = faPiaoType
        map["invoice_code"] = faPiaoHead
        map["invoice_name"] = faPiaoName
        map["invoice_tax_number"] = faPiaoCode
        map["buyer_msg"] = findViewById<EditText>(R.id.et_sure_order_liuyan).text.toString()
        map["coupon_id"] = couponId
        // Deduction is sent only while the switch is on, so toggling it after opening the sheet
        // changes what the server receives.
        map["keeping_bean"] = if (findViewById<SwitchButton>(R.id.sb_sure_order).isChecked) "$ysd" else "0"
        map["is_huodao"] = "$isHuoDao"
        // "sign" is added after every other entry so the map handed to `GetSign` already holds all
        // submitted fields.
        map["sign"] = GetSign.getSign(map)

        val commitGoods: Observable<ResponseEntity<CommitGoodsResp>>?
        val commitFactoryGoods = Retrofit.Builder()
            .client(OkHttpManager.getInstance())
            .baseUrl("https://api.shop.example:5566")
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HomeService::class.java)
            .createFactoryOrder(map, SureGoodsBody(commitBody))
        val commitHoudir: Observable<ResponseEntity<CommitGoodsResp>> = RetrofitHelper.getService(HomeService::class.java)
            .commitGoods(map, SureGoodsBody(commitBody))
        // Both observables are built, but only the chosen one is subscribed; with the RxJava2 call
        // adapter a request is sent only on subscription, so just one order is created.
        commitGoods = if (isFactoryGoods == 1) {
            commitFactoryGoods
        } else {
            commitHoudir
        }
        // `bindToLifecycle` drops the result if the activity is destroyed before the reply, so no
        // payment starts on a dead screen.
        commitGoods.compose(this.bindToLifecycle()).async()
                .subscribe({
                    if (it.errCode == 0) {
                        // The popup check is wrapped so an exception there cannot stop the payment
                        // from starting.
                        try {
                            getIsOrNotPop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // "Pay by other" opens a separate screen with the order number; every
                        // other radio id goes to `startPay`, which ignores ids it does not know.
                        if (checkId == R.id.rb_pay_other) {
                            AnkoInternals.internalStartActivity(this, PayByOtherActivity::class.java, arrayOf("OrderNo" to it.response.order_no))
                        } else {
                            startPay(checkId, it.response.order_no, it.response.combined, "商城", 1)
                        }
                        if (isFromShoppingCart) {
                            // 购物车提交
                            RxBus.getInstance().post("ShoppingCartNum")
                        }
                    } else Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                }) {
                    it.printStackTrace()
                    Toast.makeText(this, "提交订单失败，请重试", Toast.LENGTH_SHORT).show()
                }
    }

    /* 提交闪购商品订单 */
    private fun commitFlashOrder(checkId: Int) {
        // Flash-sale order for type 1. It sends the single `sureGoods` item as goods id, spec id
        // and quantity rather than a body list, with the same invoice, coupon and deduction fields
        // as the cart order.
        val map = HashMap<String, String>()
        map["goods_id"] = sureGoods.goods_id.toString()
        map["user_id"] = getUserId(this)
        map["specification_id"] = sureGoods.specification_id.toString()
        map["number"] = sureGoods.number.toString()
        map["addres_id"] = addressId.toString()
        map["invoice_type"] = faPiaoType//发票类型(不传_个人_单位)
        map["invoice_code"] = faPiaoHead//发票抬头
        map["invoice_name"] = faPiaoName
        map["invoice_tax_number"] = faPiaoCode//发票税号
        map["buyer_msg"] = findViewById<EditText>(R.id.et_sure_order_liuyan).text.toString()
        map["coupon_id"] = couponId
        map["keeping_bean"] = if (findViewById<SwitchButton>(R.id.sb_sure_order).isChecked) "$ysd" else "0"
        map["sign"] = GetSign.getSign(map)

        // Handled like the cart order, except that `getIsOrNotPop` is not guarded here and no cart
        // event is posted.
        RetrofitHelper.getService(HomeService::class.java)
                .submitFlashOrder(map)
                .compose(this.bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        getIsOrNotPop()
                        if (checkId == R.id.rb_pay_other) {
                            AnkoInternals.internalStartActivity(this, PayByOtherActivity::class.java, arrayOf("OrderNo" to it.response.order_no))
                        } else {
                            startPay(checkId, it.response.order_no, it.response.combined, "商城", 1)
                        }
                    } else {
                        Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    }
                }) {
                    it.printStackTrace()
                    Toast.makeText(this, "提交订单失败，请重试", Toast.LENGTH_SHORT).show()
                }
    }

    /* 提交0元订单 */
    private fun commitFreeOrder() {
        // Zero-price order for type 7. It sends no invoice, coupon or deduction fields and needs
        // no payment, so on success it goes straight to the order detail and closes this screen.
        val map = LinkedHashMap<String, String>()
        map["goods_id"] = sureGoods.goods_id.toString()
        map["user_id"] = getUserId(this)
        map["specification_id"] = sureGoods.specification_id.toString()
        map["number"] = sureGoods.number.toString()
        map["addres_id"] = addressId.toString()
        map["buyer_msg"] = findViewById<EditText>(R.id.et_sure_order_liuyan).text.toString()
        map["sign"] = GetSign.getSign(map)

        RetrofitHelper.getService(HomeService::class.java)
                .getFreeSubmitOrder(map)
                .compose(this.bindToLifecycle())
                .async()
                .subscribe({
                    // The server message is shown in every reply, success included, before the
                    // error code is checked.
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    if (it.errCode == 0) {
                        getIsOrNotPop()
                        AnkoInternals.internalStartActivity(this, OrderDetailActivity::class.java, arrayOf("orderNo" to it.response.order_no))
                        finish()
                    }
                }) {
                    it.printStackTrace()
                    Toast.makeText(this, "提交订单失败，请重试", Toast.LENGTH_SHORT).show()
                }
    }

    /* 提交领主专区0元订单 */
    private fun commitVipFreeOrder() {
        // Same as `commitFreeOrder` but for type 9, posting to the member-area zero-price
        // endpoint.
        val map = LinkedHashMap<String, String>()
        map["goods_id"] = sureGoods.goods_id.toString()
        map["user_id"] = getUserId(this)
        map["specification_id"] = sureGoods.specification_id.toString()
        map["number"] = sureGoods.number.toString()
        map["addres_id"] = addressId.toString()
        map["buyer_msg"] = findViewById<EditText>(R.id.et_sure_order_liuyan).text.toString()
        map["sign"] = GetSign.getSign(map)

        RetrofitHelper.getService(HomeService::class.java)
                .getVipFreeSubmitOrder(map)
                .compose(this.bindToLifecycle())
                .async()
                .subscribe({
                    Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    if (it.errCode == 0) {
                        getIsOrNotPop()
                        AnkoInternals.internalStartActivity(this, OrderDetailActivity::class.java, arrayOf("orderNo" to it.response.order_no))
                        finish()
                    }
                }) {
                    it.printStackTrace()
                    Toast.makeText(this, "提交订单失败，请重试", Toast.LENGTH_SHORT).show()
                }
    }

    /* 提交拼团商品订单 */
    private fun commitGroupOrder(checkId: Int) {
        // Group-buy order for type 2. It adds `tuangouId` to the flash-order fields, then starts
        // payment or pay-by-other like the other paid orders, without the popup check.
        val map = LinkedHashMap<String, String>()
        map["goods_id"] = sureGoods.goods_id.toString()
        map["tuangou_id"] = tuangouId.toString()
        map["user_id"] = getUserId(this)
        map["specification_id"] = sureGoods.specification_id.toString()
        map["number"] = sureGoods.number.toString()
        map["addres_id"] = addressId.toString()
        map["invoice_type"] = faPiaoType//发票类型(不传_个人_单位)
        map["invoice_code"] = faPiaoHead//发票抬头
        map["invoice_name"] = faPiaoName
        map["invoice_tax_number"] = faPiaoCode//发票税号
        map["buyer_msg"] = findViewById<EditText>(R.id.et_sure_order_liuyan).text.toString()
        map["coupon_id"] = couponId
        map["keeping_bean"] = if (findViewById<SwitchButton>(R.id.sb_sure_order).isChecked) "$ysd" else "0"
        map["sign"] = GetSign.getSign(map)

        RetrofitHelper.getService(HomeService::class.java)
                .getSubmitProductGroupOrder(map)
                .compose(this.bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        if (checkId == R.id.rb_pay_other) {
                            AnkoInternals.internalStartActivity(this, PayByOtherActivity::class.java, arrayOf("OrderNo" to it.response.order_no))
                        } else {
                            startPay(checkId, it.response.order_no, it.response.combined, "商城", 1)
                        }
                    } else {
                        Toast.makeText(this, it.errMsg, Toast.LENGTH_SHORT).show()
                    }
                }) {}
    }


    /**
     * Dismisses the pay sheet, then rounds `combined` to two decimals through a string and passes
     * it to the route for `checkId`. For example, 95.005 formats to "95.00" or "95.01" under
     * DecimalFormat's default half-even rounding and becomes a double again.
     */
    private fun startPay(checkId: Int, orderNo: String, combined: Double, attach: String, payType: Int) {
        payDialog.dismiss()
        val str = DecimalFormat("0.00").format(combined)
        val total = str.toDouble()
        when (checkId) {
            R.id.rb_pay_weixin -> startWxPay(this, orderNo, total, attach, payType)

            R.id.rb_pay_zhifubao -> starAlipay(total, "商城", "商城", orderNo)

            R.id.rb_pay_online -> startPayOnline(this, orderNo, total)

            R.id.rb_huodao -> startHuoDao(this, orderNo, total)
        }

    }

    // 选择支付方式
    private fun selectPay(totalPrice: String) {
        // Builds a new bottom sheet on every call. It shows or hides payment options by balance,
        // type, factory flag and station id. Its submit button sends the order for the current
        // type with whichever radio is checked.
        payDialog = BottomSheetDialog(mContext)
        payDialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Not cancelable, so touching outside does not close it; the key listener below closes it
        // on back instead.
        payDialog.setCancelable(false)
        // Returning false leaves the back key event to the rest of the system after the sheet is
        // dismissed.
        payDialog.setOnKeyListener { _, keyCode, _ ->
            if (payDialog.isShowing && keyCode == KeyEvent.KEYCODE_BACK) {
                payDialog.dismiss()
            }
            false
        }
        val view = LayoutInflater.from(mContext).inflate(R.layout.popu_select_pay, null)
        view.findViewById<ImageView>(R.id.iv_pay_cancle).setOnClickListener {
            payDialog.dismiss()
        }

        // 余额小于应付金额
        if (userAmount < totalPrice.replace("￥", "").toDouble()) {
            // The shown total has its "￥" removed and is parsed; for example, with "￥95.00" and a
            // balance of 80, the balance option is hidden and a recharge prompt with `moneyNote`
            // opens the card screen.
            view.findViewById<LinearLayout>(R.id.ll_no_money).visibility = View.VISIBLE
            view.findViewById<MyTextView>(R.id.card_money).text = moneyNote
            view.findViewById<MyRadioButton>(R.id.rb_pay_online).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_no_money).setOnClickListener {
                payDialog.dismiss()
                AnkoInternals.internalStartActivity(mContext, CardActivity::class.java, arrayOf())
            }
        } else {
            view.findViewById<LinearLayout>(R.id.ll_no_money).visibility = View.GONE
            view.findViewById<MyRadioButton>(R.id.rb_pay_online).visibility = View.VISIBLE
        }

        view.findViewById<MyTextView>(R.id.tv_pay_commit).text = "点击支付$totalPrice 元"
        // Only the button text and `isHuoDao` change here; the radio id is read again when the
        // submit button is pressed.
        view.findViewById<RadioGroup>(R.id.rg_select_pay).setOnCheckedChangeListener { _, checkId ->
            when (checkId) {
                R.id.rb_pay_weixin -> {
                    view.findViewById<MyTextView>(R.id.tv_pay_commit).text = "点击支付$totalPrice 元"
                    isHuoDao = 0
                }
                R.id.rb_pay_zhifubao -> {
                    view.findViewById<MyTextView>(R.id.tv_pay_commit).text = "点击支付$totalPrice 元"
                    isHuoDao = 0
                }
                R.id.rb_pay_online -> {
                    view.findViewById<MyTextView>(R.id.tv_pay_commit).text = "点击支付$totalPrice 元"
                    isHuoDao = 0
                }
                R.id.rb_huodao -> {
                    view.findViewById<MyTextView>(R.id.tv_pay_commit).text = "点击提交"
                    isHuoDao = 1
                }
                // 代付
                R.id.rb_pay_other -> {
                    view.findViewById<MyTextView>(R.id.tv_pay_commit).text = "点击代付$totalPrice 元"
                    isHuoDao = 0
                }
            }
        }
        // Types 3, 7 and 9 have no branch here, so pressing submit does nothing for them.
        view.findViewById<MyTextView>(R.id.tv_pay_commit).setOnClickListener {
            when (type) {
                0, 4 -> commitHourDaoGoods(view.findViewById<RadioGroup>(R.id.rg_select_pay).checkedRadioButtonId)
                //闪购订单
                1 -> commitFlashOrder(view.findViewById<RadioGroup>(R.id.rg_select_pay).checkedRadioButtonId)
                //拼团订单
                2 -> commitGroupOrder(view.findViewById<RadioGroup>(R.id.rg_select_pay).checkedRadioButtonId)
            }
        }

        // Cash on delivery is offered only for type 0, and the checks below can still hide it.
        when (type) {
            0 -> view.findViewById<MyRadioButton>(R.id.rb_huodao).visibility = View.VISIBLE
            1, 2, 4 -> view.findViewById<MyRadioButton>(R.id.rb_huodao).visibility = View.GONE
        }

        // Runs after the type check so factory goods never offer cash on delivery, even for type
        // 0.
        if (isFactoryGoods == 1) {
            view.findViewById<MyRadioButton>(R.id.rb_huodao).visibility = View.GONE
        }

        // Runs last, so for this station id the listed options stay hidden whatever the balance or
        // type checks set above.
        if (goodsStationId == 2159) {
            view.findViewById<MyRadioButton>(R.id.rb_huodao).visibility = View.GONE
            view.findViewById<MyRadioButton>(R.id.rb_pay_online).visibility = View.GONE
            view.findViewById<LinearLayout>(R.id.ll_no_money).visibility = View.GONE
            view.findViewById<MyRadioButton>(R.id.rb_pay_daifu).visibility = View.GONE
        }

        payDialog.setContentView(view)
        payDialog.show()
    }

    override fun initToolBar() {
        super.initToolBar()
        findViewById<TextView>(R.id.tv_toolbar_title).text = "确认订单"
    }

    /**
     * Signed request asking whether to show the new-task dialog after an order; when the response
     * flag `type` is false, it shows `MySignDialogFragment` with a binder built from the response.
     */
    private fun getIsOrNotPop() {
        val map = LinkedHashMap<String, String>()
        map["user_id"] = getUserId(mContext)
        map["type"] = "is_order"
        map["port"] = "android"
        map["sign"] = GetSign.getSign(map)

        Retrofit.Builder()
                .client(OkHttpManager.getInstance())
                .baseUrl("https://api.shop.example:5566")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(UserService::class.java)
                .getIsOrNotPop(map)
                .compose(this.bindToLifecycle())
                .async()
                .subscribe({
                    if (it.errCode == 0) {
                        val isOrNotPop = it.response
                        if (!isOrNotPop.type) {
                            val myDialog = MySignDialogFragment()
                            myDialog.layoutId = R.layout.dialog_new_task_1
                            myDialog.initView = IsOrNotPopViewBinder(isOrNotPop, myDialog, this)
                            myDialog.show(supportFragmentManager, "SureGoodsActivity")
                        }
                    }
                }) { it.printStackTrace() }

    }

    /* 获取可用优惠券 */
    private fun getCouponListByUserId() {
        // `getUserId` is parsed as an Int here, so a non-numeric id throws before any request is
        // sent.
        val id = getUserId(mContext).toInt()

        // The sign is computed over the same values that are passed to `getCouponByUserId` below,
        // including page 1 and `Int.MAX_VALUE` as page size, which asks for all coupons in one
        // page.
        val sign = GetSign.getSign(mapOf(
                Pair("user_id", id.toString()),
                Pair("type", "$type"),
                Pair("money", "${totalMoney.toDouble()}"),
                Pair("pagesize", "${Int.MAX_VALUE}"),
                Pair("page", "${1}")
        ))

        // The error and completion handlers are empty, so a failed coupon request leaves the
        // previous label and list in place.
        RetrofitHelper.getService(CouponService::class.java)
                .getCouponByUserId(id, type, Int.MAX_VALUE, 1, totalMoney.toDouble(), sign)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    couponList.clear()
                    couponList.addAll(it.response)
                    findViewById<TextView>(R.id.tv_sure_order_vouchers).text = "${couponList.size}张优惠券"

                    // Only the first coupon in the returned order drives the spending warning.
                    if (!couponList.isEmpty()) {
                        coupon = couponList.first()
                        showCouponWarning(coupon) //优惠券提示的文字
                    }
                }, {}, {})
    }

    /**
     * Shows the "buy more" banner when the coupon's minimum spend exceeds the subtotal; for
     * example, minimum 120 and subtotal 100.00 gives a difference of 20.00. A null coupon leaves
     * the banner as it was.
     */
    internal fun showCouponWarning(cp: Coupon?) {
        if (null != cp) {
            if (cp.available > totalMoney.toDouble()) {
                findViewById<LinearLayout>(R.id.coupon_warning).visibility = View.VISIBLE
                var minus = BigDecimal(cp.available.toDouble().toString()).subtract(totalMoney)
                findViewById<TextView>(R.id.tv_coupon_warning).text = Html.fromHtml("再买<font color=red>$minus</font>元可使用<font color=red>${cp!!.face_value}元</font>优惠券")
                findViewById<TextView>(R.id.go_order).setOnClickListener { AnkoInternals.internalStartActivity(this, CategoryActivity::class.java, arrayOf()) }
            } else {
                findViewById<LinearLayout>(R.id.coupon_warning).visibility = View.GONE
            }
        }
    }


    /**
     * A non-null address stores its id, fills the address block, shows the regional note and
     * recalculates freight. A null address shows the "select address" row. Both rows open the
     * address list with request code 100.
     */
    private fun setAddress(address: Address?) {
        if (address != null) {
            // `id` is force-unwrapped, so an address without an id throws here.
            this@SureGoodsActivity.addressId = address.id!!
            findViewById<LinearLayout>(R.id.ll_sure_order_address).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_sure_order_select_address).visibility = View.GONE
            findViewById<TextView>(R.id.tv_sure_order_name).text = address.recipient
            findViewById<TextView>(R.id.tv_sure_order_phone).text = address.phone
            val tvSureOrderAddress = findViewById<TextView>(R.id.tv_sure_order_address)
            tvSureOrderAddress.text = "收货地址：" + address.shipping_address + " " + address.shipping_address_details
            findViewById<LinearLayout>(R.id.ll_sure_order_address).setOnClickListener {
                AnkoInternals.internalStartActivityForResult(this, AddressListActivity::class.java, 100, arrayOf("fromXiaDan" to 1))
            }
            // The note depends on the shown address text containing any of four region names;
            // otherwise it is hidden again, so changing the address also clears it.
            if (tvSureOrderAddress.text.toString().contains("内蒙") || tvSureOrderAddress.text.toString().contains("海南") || tvSureOrderAddress.text.toString().contains("新疆") || tvSureOrderAddress.text.toString().contains("西藏")) {
                findViewById<TextView>(R.id.tv_address_warning).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv_address_warning).visibility = View.GONE
            }

            // Freight is refreshed for each new address, and the total is then updated with the
            // new value.
            calculateOrderFreight(commitBody)
        } else {
            findViewById<LinearLayout>(R.id.ll_sure_order_address).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_sure_order_select_address).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.ll_sure_order_select_address).setOnClickListener {
                AnkoInternals.internalStartActivityForResult(this, AddressListActivity::class.java, 100, arrayOf("fromXiaDan" to 1))
            }
        }
    }

    // all the data be loaded
    private fun finishTask(sureOderPage: SureOderPage) {
        // Shows free shipping as the default label until `calculateOrderFreight` replaces it.
        findViewById<TextView>(R.id.tv_sure_order_kuaidi).text = "快递 包邮"
        // Rechecked here because this runs after the preview arrives, when the coupon warning and
        // cashback rows may already have been set.
        if (goodsStationId == 2159) {
            findViewById<LinearLayout>(R.id.ll_youhui).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_sure_order_ysd).visibility = View.GONE
            findViewById<LinearLayout>(R.id.coupon_warning).visibility = View.GONE
            findViewById<LinearLayout>(R.id.ll_fanxian).visibility = View.GONE
        }
        cashback = sureOderPage.cashback
        // The adapter shares this list, so it is refilled in place and then notified instead of
        // being replaced.
        data.clear()
        data.addAll(sureOderPage.goods_list)
        mAdapter.notifyDataSetChanged()
        // The first address from the preview becomes the default; with none, the user must pick
        // one before submitting.
        setAddress(sureOderPage.address_list.firstOrNull())
        // The subtotal waits for the member level. Members use `vipPrice` when present and normal
        // users use `price`, each multiplied by quantity and formatted to two decimals; for
        // example, 2 × 12.5 gives "25.00". Coupons load only after this, because their request
        // sends the subtotal.
        getUserInfo { vip ->
            if (vip) {
                isVip = true
                totalMoney = BigDecimal(DecimalFormat("#.00").format(sureOderPage.goods_list.sumByDouble {
                            (it.vipPrice ?: it.price) * it.number }))
            } else {
                isVip = false
                totalMoney = BigDecimal(DecimalFormat("#.00").format(sureOderPage.goods_list.sumByDouble {
                            it.price * it.number }))
            }
            setTotalMoney()
            getCouponListByUserId()
        }

        // These must be set before `useYsd`, which reads the proportion and caps against `myYsd`.
        keepProportion = sureOderPage.keeping_bean_proportion
        myYsd = sureOderPage.userKeepingBean
        useYsd(sureOderPage.goods_list, keepProportion)
        findViewById<TextView>(R.id.tv_sure_order_fapiao).setOnClickListener {
            AnkoInternals.internalStartActivityForResult(this, FaPiaoActivity::class.java, 200,
                    arrayOf("faPiaoType" to faPiaoType, "faPiaoHead" to faPiaoHead, "faPiaoCode" to faPiaoCode, "faPiaoName" to faPiaoName))
        }

        // Toggling the switch only recalculates the shown total; the submitted deduction is read
        // again from the switch at submit time.
        findViewById<SwitchButton>(R.id.sb_sure_order).setOnCheckedChangeListener({ _, _ -> setTotalMoney() })

        findViewById<LinearLayout>(R.id.ll_youhui).setOnClickListener {
            if (!couponList.isEmpty()) {
                // The picker opens only when coupons exist; the current subtotal is passed so the
                // picker can compare it with each coupon's minimum spend.
                AnkoInternals.internalStartActivityForResult(this, GoodsCouponActivity::class.java, 300, arrayOf("amount" to totalMoney))
            }
        }
    }

    /* 计算可抵扣数量，不超过用户持有的数量 */
    internal fun useYsd(list: List<ItemGoods>, keepProportion: Int) {
        // For each item, price × deduction_bean / keepProportion × number is summed and then
        // multiplied back by keepProportion. For example, price 10, bean 20, proportion 100 and
        // number 2 give 10 × 0.2 × 2 = 4.00, so `ysd` is 400. Any fraction is dropped by
        // `toInt()`.
        var ysd = BigDecimal.valueOf(0)
        list.forEach {
            ysd = ysd.add((BigDecimal(it.price.toString()).multiply(BigDecimal.valueOf(it.deduction_bean.toLong()).divide(BigDecimal.valueOf(keepProportion.toLong())))).multiply(BigDecimal.valueOf(it.number.toLong())))
        }
        this.ysd = ysd.multiply(BigDecimal.valueOf(keepProportion.toLong())).toInt()
        // Capped at the user's holding: with 400 needed and 300 held, 300 is used and shown as
        // 3.0, since the label always divides by 100.
        if (this.ysd >= myYsd) { //如果需要抵扣的寿命币(ysd)不小于自己当前寿命币
            this.ysd = myYsd
            findViewById<TextView>(R.id.tv_sure_order_ysd).text = "${(this.ysd.toDouble() / 100)}"
        } else {
            findViewById<TextView>(R.id.tv_sure_order_ysd).text = "${(this.ysd.toDouble() / 100)}"
        }
    }

    /**
     * Routes the results of the screens this activity opened. Code 100 is the address list, 200
     * the invoice form and 300 the coupon picker. Anything other than RESULT_OK is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // A missing or non-Address extra gives null, which returns the page to the "select
                // address" state.
                100 -> setAddress(data?.getSerializableExtra("address") as? Address)

                200 -> {
                    faPiaoType = data?.getStringExtra("faPiaoType") ?: ""
                    faPiaoHead = data?.getStringExtra("faPiaoHead") ?: ""
                    // Name and tax code are reset first, so a tax code left from an earlier choice
                    // is kept only when the head is "单位".
                    faPiaoName = ""
                    faPiaoCode = ""
                    if ("单位" == faPiaoHead) {
                        faPiaoCode = data?.getStringExtra("faPiaoCode") ?: ""
                    }
                    faPiaoName = data?.getStringExtra("faPiaoName") ?: ""
                    findViewById<TextView>(R.id.tv_sure_order_fapiao).text = "$faPiaoType—$faPiaoHead"
                }

                300 -> if (data != null) {
                    couponId = data.getStringExtra("couponId") ?: "0"
                    oldCouponId = couponId
                    couponValue = data.getStringExtra("couponValue") ?: "0"
                    couponAvailable = data.getStringExtra("available") ?: "0"
                    // The coupon's value is shown only when its minimum spend is below the
                    // subtotal; for example, minimum 50 and subtotal 100 shows "￥10" for a face
                    // value of 10. Otherwise the count label returns, but `couponValue` is still
                    // subtracted in `setTotalMoney`.
                    if (couponValue != "0" && BigDecimal(couponAvailable).compareTo(totalMoney) < 0) {
                        findViewById<TextView>(R.id.tv_sure_order_vouchers).text = "￥$couponValue"
                    } else {
                        findViewById<TextView>(R.id.tv_sure_order_vouchers).text = "${couponList.size}张优惠券"
                    }
                    setTotalMoney()
                }
            }
        }
    }

    /**
     * Recomputes both cashback labels and the payable total. The total is subtotal − (ysd /
     * keepProportion if the switch is on) − coupon + freight; for example, 100.00 − 300/100 − 10 +
     * 8 shows "￥95.00".
     */
    private fun setTotalMoney(freight: BigDecimal = this.freight) {
        var fdAmount = BigDecimal.valueOf(0)
        //收货返现金额
        data.forEach {
            // Normal cashback per line is price × number × the line's `goods_cashback` (or the
            // page's `cashback`) × 0.01; for example, 10 × 2 × 5% = 1.00.
            fdAmount = fdAmount.add((BigDecimal(it.price.toString()).multiply(BigDecimal.valueOf(it.number.toLong()))).multiply(it.goods_cashback?.let { cb -> BigDecimal.valueOf(cb.toLong()) } ?: BigDecimal.valueOf(cashback.toLong())).multiply(BigDecimal("0.01")))
        }

        //领主返现金额
        var vipFdAmount = BigDecimal.valueOf(0)
        data.forEach {
            // Member cashback prefers `vip_cashback`, then `goods_cashback`, then the page
            // default, with the same per-line formula.
            vipFdAmount = vipFdAmount.add((BigDecimal(it.price.toString()).multiply(BigDecimal.valueOf(it.number.toLong()))).multiply(it.vip_cashback?.let { cb -> BigDecimal.valueOf(cb.toLong()) } ?: it.goods_cashback?.let { cb -> BigDecimal.valueOf(cb.toLong()) } ?: BigDecimal.valueOf(cashback.toLong())).multiply(BigDecimal("0.01")))
        }

        findViewById<TextView>(R.id.tv_fd_amount).text = "收货返:￥${fdAmount.setScale(2, BigDecimal.ROUND_HALF_UP)}"
        findViewById<MyTextView>(R.id.tv_vip_fd).text = "${if (isAboveVip) "收获" else "领主以上"}返:￥${vipFdAmount.setScale(2, BigDecimal.ROUND_HALF_UP)}"

        // The total is computed from `totalMoney`, so if this runs before the member level arrives
        // it uses the initial zero subtotal; the later call in `finishTask` corrects it.
        if (findViewById<SwitchButton>(R.id.sb_sure_order).isChecked) {
            findViewById<TextView>(R.id.tv_sure_order_heji).text = "￥${decimalFormat.format(totalMoney.minus(BigDecimal.valueOf(ysd.toLong()).divide(BigDecimal.valueOf(keepProportion.toLong()))).minus(BigDecimal(couponValue)).plus(freight))}"
        } else {
            findViewById<TextView>(R.id.tv_sure_order_heji).text = "￥${decimalFormat.format(totalMoney.minus(BigDecimal(couponValue)).plus(freight))}"
        }
    }

    /**
     * Fetches the signed user profile and stores the balance and level. It passes true to
     * `vipHandler` for any level above 0. At levels above 1 it hides the normal cashback row and
     * relabels the member one. Errors are ignored.
     */
    private fun getUserInfo(vipHandler: (Boolean) -> Unit = {}) {
        val map = LinkedHashMap<String, String>()
        map["user_id"] = getUserId(this)
        map["sign"] = GetSign.getSign(map)
        RetrofitHelper.getService(UserService::class.java).getUserInfo(map).compose(bindToLifecycle()).async()
                .subscribe({
                    findViewById<MyTextView>(R.id.tv_vip_fd).visibility = View.VISIBLE
                    userAmount = it.response.amount
                    // `isAboveVip` is read only by `setTotalMoney`, so the member label updates on
                    // its next recalculation.
                    isAboveVip = it.response.user_level > 1
                    if (it.response.user_level > 0) vipHandler(true) //是领主
                    else vipHandler(false) //不是领主
                    // The existing label is edited in place because `setTotalMoney` may already
                    // have written the "领主以上" text before this reply arrives.
                    if (it.response.user_level > 1) {
                        findViewById<TextView>(R.id.tv_fd_amount).visibility = View.GONE
                        findViewById<MyTextView>(R.id.tv_vip_fd).text = findViewById<MyTextView>(R.id.tv_vip_fd).text.toString().replace("领主以上", "收获")
                    }
                }) {}
    }

    /**
     * Loads recharge offers off the main thread and, when at least two exist, builds the recharge
     * hint from the second one; with fewer, `moneyNote` keeps its last value. Failures are only
     * printed.
     */
    private fun getMoneyData() {
        lifecycleScope.launch {
            try {
                val response = withContext(Dispatchers.Default) {
                    fetchShoppingCards()
                }
                if (response.response.size > 1) {
                    moneyNote = "充${response.response[1].rechargeValue}元送${response.response[1].backValue}元"
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Goods rows from the preview, shared with the adapter and read by `setTotalMoney` for
     * cashback.
     */
    private val data = ArrayList<ItemGoods>()
    /**
     * Created lazily on first use in `initView`, so it is bound to the same `data` list that
     * `finishTask` refills.
     */
    private val mAdapter: BaseAdapter<ItemGoods> by lazy { SureGoodsAdapter(this, mContext, data) }

    /**
     * Runs on every return to the screen, so coming back from recharging refreshes the balance
     * before the next pay sheet is built.
     */
    override fun onResume() {
        super.onResume()
        // Type 4 always starts with the deduction switch on; this happens on each resume and also
        // fires the switch listener once `finishTask` has installed it.
        if (type == 4) {
            findViewById<SwitchButton>(R.id.sb_sure_order).isChecked = true
        }
        // Uses the default no-op handler, so the subtotal is not rebuilt here; only the balance,
        // level and labels refresh.
        getMoneyData()
        getUserInfo()
    }

}
