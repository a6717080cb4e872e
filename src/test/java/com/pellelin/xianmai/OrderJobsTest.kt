/*
 * Robolectric tests that drive the shop's order screens as a user would and check both what they
 * show and the rows an in-process Backend stores: cart, confirmation page, Alipay submission,
 * order list, refunds and reviews. Before each test the Backend is started and reset and the token
 * is cleared, so every test logs a user in by number with AppRun.logIn. The helpers build on one
 * another: checkout defaults to a fresh cart(), cart() goes through shopTab(), and each click is
 * followed into the started activity with AppRun.follow. After each test all windows are closed,
 * so the next test starts again from the launcher.
 */
package com.pellelin.xianmai

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.d
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.backend.set
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.ui.my.MyFragment
import com.pellelin.xianmai.foot.ui.my.OpenOrderTab0
import com.pellelin.xianmai.foot.ui.my.OpenOrderTab3
import com.pellelin.xianmai.foot.ui.my.OpenOrderTab4
import com.pellelin.xianmai.foot.ui.my.OpenRefund
import com.pellelin.xianmai.view.cart.CartActivity
import com.pellelin.xianmai.view.goods.SureGoodsActivity
import com.pellelin.xianmai.view.home.HomeFragment
import com.pellelin.xianmai.view.my.TuiHuoActivity
import com.pellelin.xianmai.view.my.evaluate.AddEvaluateActivity
import com.pellelin.xianmai.view.my.evaluate.EvaluateSuccessActivity
import com.pellelin.xianmai.view.my.evaluate.FaBiaoEvaluateActivity
import com.pellelin.xianmai.view.my.evaluate.MyEvaluateActivity
import com.pellelin.xianmai.view.my.order.FaPiaoActivity
import com.pellelin.xianmai.view.my.order.OrderActivity
import com.pellelin.xianmai.view.my.order.OrderDetailActivity
import com.pellelin.xianmai.view.my.order.TuiKuanActivity
import com.pellelin.xianmai.wxapi.PayResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Order jobs: cart and confirmation, payment, order list and detail, refund, evaluation. */
@RunWith(RobolectricTestRunner::class)
class OrderJobsTest {

    /**
     * A getter rather than a stored value, so each read returns the application of the Robolectric
     * environment currently running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Start comes before reset so the reset acts on a running Backend; clearing the token leaves
     * the app logged out until a test calls AppRun.logIn.
     */
    @Before
    fun backend() {
        Backend.start()
        Backend.reset()
        Constants.TOKEN = ""
    }

    @After
    fun closeWindows() = AppRun.closeWindows()

    // ---- helpers -------------------------------------------------------------------------------------

    private fun click(v: View) = assertTrue(v.performClick())
    /**
     * Like click(View), this fails the test when performClick returns false, which means no click
     * listener ran; an id missing from the layout fails on the null view.
     */
    private fun Activity.click(id: Int) = click(findViewById<View>(id))
    /**
     * Reads the current text as a String so it compares equal to string literals; a CharSequence
     * would not.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The !! fails the test right here when no order with that number is stored.
     */
    private fun order(no: String): JsonObject = Backend.store.get("orders", no)!!

    /** The app from the launcher, on the 购物 tab once it shows its goods. */
    private fun shopTab(): Pair<FootMainActivity, HomeFragment> {
        // Tab 1 is the shopping tab; the single() call fails if the fragment manager holds no
        // HomeFragment or more than one.
        val main = AppRun.launch()
        main.setCurrentTab(1)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // Waits until the fragment has resumed and at least one goods name is laid out, so callers
        // can click goods or the cart icon that only work once the list has loaded.
        AppRun.wait { home.isResumed && AppRun.all(home.requireView(), R.id.tv_name).isNotEmpty() }
        return main to home
    }

    /** The 我的 tab of the app from the launcher (the host of the order, refund and review entries). */
    private fun myTab(): Pair<FootMainActivity, MyFragment> {
        // Tab 3 is the 我的 tab. There is no wait here, because callers call the Open* entries
        // directly on the fragment instead of clicking its views.
        val main = AppRun.launch()
        main.setCurrentTab(3)
        return main to main.supportFragmentManager.fragments.filterIsInstance<MyFragment>().single()
    }

    /** 购物 → cart icon: the cart, once it has selected its goods on sale. */
    private fun cart(): CartActivity {
        val (main, home) = shopTab()
        click(home.requireView().findViewById(R.id.iv_add_cart))
        val cart = AppRun.follow(CartActivity::class.java, main)
        // Callers read totals and toggle checkboxes as soon as this returns, so it waits on the
        // cart's own selection map instead of on any row view.
        AppRun.wait { cart.selectMap.isNotEmpty() }
        return cart
    }

    /** The cart → 结算: the confirmation page, once it has the address and total. */
    private fun checkout(cart: CartActivity = cart()): SureGoodsActivity {
        // The default argument is evaluated only when the caller passes no cart, so checkout()
        // with no argument runs the whole launcher path, while a test that has already edited a
        // cart passes that cart in.
        cart.click(R.id.tv_shopingcart_jiesuan)
        val sure = AppRun.follow(SureGoodsActivity::class.java, cart)
        // the total counts the goods once the page's user-info answer has set totalMoney (onResume's own
        // user-info answer shows tv_vip_fd too, before the total is written), not the freight alone
        AppRun.wait { AppRun.texts(sure.window.decorView, R.id.tv_item_sure_order_title).isNotEmpty() && AppRun.field<java.math.BigDecimal>(sure, "totalMoney").signum() > 0 }
        return sure
    }

    /** Submits the confirmation page, paying with Alipay: the order number placed. */
    private fun payWithAlipay(sure: SureGoodsActivity): String {
        // Order numbers are recorded before submitting; afterwards the one number not in this set
        // is the order just placed.
        val before = Backend.store.col("orders").map { it.s("order_no") }.toSet()
        sure.click(R.id.tv_sure_order_commit)
        // The payment sheet is found by its radio group; Alipay is picked before the commit button
        // is tapped.
        val sheet = AppRun.dialogWith(R.id.rg_select_pay)
        sheet.findViewById<View>(R.id.rb_pay_zhifubao).performClick()
        click(sheet.findViewById(R.id.tv_pay_commit))
        AppRun.wait { Backend.store.col("orders").any { it.s("order_no") !in before } }
        // single() fails if the submit created more than one new order.
        return Backend.store.col("orders").single { it.s("order_no") !in before }.s("order_no")
    }

    // ---- cart and confirmation -----------------------------------------------------------------------

    @Test
    fun cartCheckoutConfirmsTheCartLines() {
        // User 1 is given a second cart line, for goods 2 with specification 201, on top of the
        // line it already has, so the cart starts with two lines selected.
        AppRun.logIn(1)
        Backend.store.add("cart", com.pellelin.xianmai.backend.obj("user_id" to 1, "goods_id" to 2, "specification_id" to 201, "number" to 1))
        val cart = cart()
        assertEquals(listOf("购物车(2)", "结算(2)", "￥210.0"), listOf(cart.text(R.id.tv_toolbar_title), cart.text(R.id.tv_shopingcart_jiesuan), cart.text(R.id.tv_shopingcart_total)))
        val tong = AppRun.all(cart.window.decorView, R.id.tv_shopingcart_name).indexOfFirst { (it as TextView).text == "实木足浴桶" }
        click(AppRun.all(cart.window.decorView, R.id.cb_shopingcart)[tong])
        // Select-all re-checks the row that was just unchecked, which is why the count goes back
        // to 2 and the test waits for that row's checkbox.
        cart.click(R.id.cb_shopingcart_select)
        assertEquals("结算(2)", cart.text(R.id.tv_shopingcart_jiesuan))
        AppRun.wait { (AppRun.all(cart.window.decorView, R.id.cb_shopingcart)[tong] as android.widget.CheckBox).isChecked }
        click(AppRun.all(cart.window.decorView, R.id.cb_shopingcart)[tong])
        // With only the remaining line selected, the total is 52.0 and the note gives what is
        // still missing to reach 88: 88 − 52 = 36.0.
        assertEquals(listOf("结算(1)", "￥52.0", "满88.00元，享超值换购，还差36.0元"),
            listOf(cart.text(R.id.tv_shopingcart_jiesuan), cart.text(R.id.tv_shopingcart_total), cart.text(R.id.tv_huan_gou_note)))
        val sure = checkout(cart)
        @Suppress("UNCHECKED_CAST")
        val goods = sure.intent.getSerializableExtra("goodsList") as List<SureGoods>
        assertEquals(listOf(Triple(1, 301, 2)), goods.map { Triple(it.shopping_cart_id, it.specification_id, it.number) })
        AppRun.wait { sure.text(R.id.tv_sure_order_name) == "张师傅" }
        assertEquals(listOf("五年陈艾条 10支"), AppRun.texts(sure.window.decorView, R.id.tv_item_sure_order_title))
        assertEquals(listOf("x 2"), AppRun.texts(sure.window.decorView, R.id.tv_sure_order_num))
        // a typed quantity too long for an int is held to the stock
        val num = AppRun.all(sure.window.decorView, R.id.et_goods_num).single() as EditText
        num.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 0f, 0f, 0))
        num.setText("99999999999")
        // Typing an eleven-digit quantity must not stay as typed, and the "x n" label must show
        // the same value the field ends up holding.
        assertTrue(num.text.toString() != "99999999999")
        assertEquals(listOf("x ${num.text}"), AppRun.texts(sure.window.decorView, R.id.tv_sure_order_num))
    }

    @Test
    fun theChosenInvoiceShowsOnTheOrderAndGoesWithIt() {
        AppRun.logIn(1)
        val sure = checkout()
        sure.click(R.id.tv_sure_order_fapiao)
        // nextStartedActivity takes the intent off the queue, and FaPiaoActivity is built from
        // that intent.
        val request = shadowOf(sure).nextStartedActivity
        val faPiao = AppRun.open(FaPiaoActivity::class.java, request)
        faPiao.findViewById<View>(R.id.rb_fapiao_zhi).performClick()
        faPiao.findViewById<View>(R.id.rb_fapiao_danwei).performClick()
        faPiao.findViewById<EditText>(R.id.tv_fapiao_name).setText("闲买足浴店")
        faPiao.findViewById<EditText>(R.id.tv_fapiao_code).setText("91330100MA27XM0001")
        faPiao.click(R.id.tv_fapiao_commit)
        assertTrue(faPiao.isFinishing)
        // The two activities are built separately, so the invoice page's result code and intent
        // are handed back to the confirmation page by hand.
        shadowOf(sure).receiveResult(request, shadowOf(faPiao).resultCode, shadowOf(faPiao).resultIntent)
        // The label joins the invoice medium and the title type chosen with a dash.
        assertEquals("纸质—单位", sure.text(R.id.tv_sure_order_fapiao))
        val placed = order(payWithAlipay(sure))
        // The invoice type, name and tax number the user entered are stored on the order.
        assertEquals(listOf("纸质", "闲买足浴店", "91330100MA27XM0001"), listOf(placed.s("invoice_type"), placed.s("invoice_name"), placed.s("invoice_tax_number")))
    }

    @Test
    fun anOrderNeedsAnAddress() {
        // User 2 gets a cart line but has nothing set that would fill the address block, so the
        // page shows its select-address prompt.
        AppRun.logIn(2)
        Backend.store.add("cart", com.pellelin.xianmai.backend.obj("user_id" to 2, "goods_id" to 1, "specification_id" to 101, "number" to 1))
        val sure = checkout()
        AppRun.wait { sure.findViewById<View>(R.id.ll_sure_order_select_address).visibility == View.VISIBLE }
        sure.click(R.id.tv_sure_order_commit)
        assertEquals("请选择收货地址", AppRun.toast())
        // The refusal comes only as a toast; the store must hold no order for user 2.
        assertTrue(Backend.store.where("orders") { it.i("user_id") == 2 }.isEmpty())
    }

    @Test
    fun anEmptiedCartChecksOutNothing() {
        AppRun.logIn(1)
        val cart = cart()
        // The cart rows are deleted behind the open cart's back, then the cart is made to reload,
        // and the wait lasts until the recommendation block appears in place of the lines.
        Backend.store.remove("cart") { it.i("user_id") == 1 }
        cart.getShoppingData()
        AppRun.wait { cart.findViewById<View>(R.id.fl_tuijian).visibility == View.VISIBLE }
        assertEquals("￥0", cart.text(R.id.tv_shopingcart_total))
        cart.click(R.id.tv_shopingcart_jiesuan)
        // With nothing selected, 结算 starts no activity at all.
        assertEquals(null, shadowOf(cart).peekNextStartedActivity())
    }

    // ---- payment -------------------------------------------------------------------------------------

    @Test
    fun unpaidOrderStaysUnpaidAndTheResultSaysSo() {
        AppRun.logIn(1)
        val sure = checkout()
        // Waits until the freight line is written, so the 合计 text read next already includes the
        // freight.
        AppRun.wait { sure.text(R.id.tv_sure_order_kuaidi).startsWith("运费") }
        val shown = sure.text(R.id.tv_sure_order_heji)
        val no = payWithAlipay(sure)
        val placed = order(no)
        // Choosing Alipay is not the same as paying: the order is stored with pay_status 0 and
        // order_status 1.
        assertEquals(0, placed.i("pay_status"))
        assertEquals(1, placed.i("order_status"))
        // The total shown before submitting must equal the stored combined amount, formatted with
        // two decimals and prefixed with ￥.
        assertEquals(shown, "￥" + java.text.DecimalFormat("0.00").format(placed.d("combined")))
        // Placing the order removes all of user 1's cart rows.
        assertTrue(Backend.store.where("cart") { it.i("user_id") == 1 }.isEmpty())
        AppRun.wait { shadowOf(sure).peekNextStartedActivity() != null }
        val result = AppRun.follow(OrderDetailActivity::class.java, sure)
        AppRun.wait { result.text(R.id.tv_order_detail_no) == no }
        // The result page is the order detail, with the awaiting-payment marker visible and an
        // empty payment-method field.
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.tv_order_detail_qzf).visibility)
        assertEquals("实付款（含运费)：¥${placed.d("combined")}", result.text(R.id.tv_order_detail_heji))
        assertEquals("", result.text(R.id.tv_order_detail_zffs))
        // the pay result a paid order opens offers the coupon its amount earns (fewer than five orders)
        val paid = AppRun.open(PayResultActivity::class.java, Intent(app, PayResultActivity::class.java).putExtra("orderNo", no).putExtra("orderAmount", placed.s("combined")))
        AppRun.wait { paid.text(R.id.tv_coupon_money) == "¥5.0" }
    }

    // ---- order list ----------------------------------------------------------------------------------

    @Test
    fun placedOrderIsListedWithItsLinesAndCanBeCancelled() {
        AppRun.logIn(1)
        val no = payWithAlipay(checkout())
        val (main, my) = myTab()
        // OpenOrderTab0 is invoked on the fragment as a function, which starts the order list on
        // its first tab.
        OpenOrderTab0(my)()
        val orders = AppRun.follow(OrderActivity::class.java, main)
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_no).contains(no) }
        val row = AppRun.all(orders.window.decorView, R.id.tv_order_no).first { (it as TextView).text == no }.parent as View
        // Climbs up from the order-number row to the first ancestor that holds a total, which is
        // the whole order card, so the checks that follow see only this order's views.
        val item = generateSequence(row) { it.parent as? View }.first { it.findViewById<View>(R.id.tv_order_total) != null }
        assertEquals("待付款", AppRun.texts(item, R.id.tv_order_type).single())
        assertEquals("合计:￥${order(no).d("combined")}", AppRun.texts(item, R.id.tv_order_total).single())
        assertEquals(listOf("五年陈艾条 10支"), AppRun.texts(item, R.id.tv_order_goods_name))
        click(AppRun.all(item, R.id.tv_order_qxdd).single())
        // Cancelling asks for confirmation in an alert; the positive button confirms it.
        AppRun.pressAlert(DialogInterface.BUTTON_POSITIVE)
        // A cancelled order is stored with order_status 6, and the list reloads with its label as
        // 已取消.
        AppRun.wait { order(no).i("order_status") == 6 }
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_type).firstOrNull() == "已取消" }
    }

    @Test
    fun confirmingReceiptMovesTheOrderOn() {
        AppRun.logIn(1)
        val (main, my) = myTab()
        // Tab 3 lists the seeded order XM202401010001, whose receipt button is visible.
        OpenOrderTab3(my)()
        val orders = AppRun.follow(OrderActivity::class.java, main)
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_no).contains("XM202401010001") }
        click(AppRun.all(orders.window.decorView, R.id.tv_order_qrsh).first { it.visibility == View.VISIBLE })
        // Confirming receipt moves the stored order to order_status 4.
        AppRun.wait { order("XM202401010001").i("order_status") == 4 }
    }

    @Test
    fun aSearchAlsoHoldsForTheTabsOutOfView() {
        AppRun.logIn(1)
        // Adds a copy of the seeded order under a new number whose only line is goods 2,
        // specification 201, so a search for 足浴桶 matches just that copy.
        Backend.store.add("orders", order("XM202401010001").deepCopy().apply {
            this["order_no"] = "XM202401010002"; this["items"] = listOf(com.pellelin.xianmai.backend.obj("goods_id" to 2, "specification_id" to 201, "number" to 1)) })
        val (main, my) = myTab()
        OpenOrderTab0(my)()
        val orders = AppRun.follow(OrderActivity::class.java, main)
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_no).containsAll(listOf("XM202401010001", "XM202401010002")) }
        val pager = orders.findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_order)
        // mFragments[0] is the list behind the first, all-orders tab.
        val all = AppRun.field<List<androidx.fragment.app.Fragment>>(orders, "mFragments")[0]
        pager.setCurrentItem(3, false)
        // Moving to tab 3 without animation must leave the first tab's fragment with no view, so
        // that tab is out of view when the search runs; tab 3 itself lists both orders.
        AppRun.wait { all.view == null && AppRun.texts(orders.window.decorView, R.id.tv_order_no).containsAll(listOf("XM202401010001", "XM202401010002")) }
        orders.findViewById<EditText>(R.id.tv_key).setText("足浴桶")
        orders.click(R.id.search)
        // The search narrows the visible tab to the one matching order.
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_no) == listOf("XM202401010002") }
        pager.setCurrentItem(0, false)
        // Back on tab 0, its view is created again and must show the same filtered list, so the
        // search holds for tabs that had no view when it ran.
        AppRun.wait { all.view != null && AppRun.texts(all.requireView(), R.id.tv_order_no) == listOf("XM202401010002") }
    }

    // ---- refund --------------------------------------------------------------------------------------

    private fun refundPage(): TuiKuanActivity {
        // Reaches the refund form as a user does: tab 3 of the orders, tap a goods row of the
        // first order, then 申请退款 on its detail page.
        AppRun.logIn(1)
        val (main, my) = myTab()
        OpenOrderTab3(my)()
        val orders = AppRun.follow(OrderActivity::class.java, main)
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_goods_name).isNotEmpty() }
        // The goods name text has no listener of its own; its parent row opens the detail.
        click(AppRun.all(orders.window.decorView, R.id.tv_order_goods_name).first().parent as View)
        val detail = AppRun.follow(OrderDetailActivity::class.java, orders)
        AppRun.wait { detail.findViewById<View>(R.id.tv_order_detail_sqtk).visibility == View.VISIBLE }
        detail.click(R.id.tv_order_detail_sqtk)
        val page = AppRun.follow(TuiKuanActivity::class.java, detail)
        // The hint gives the most that can be refunded, 39.9, which is the limit the refusal test
        // checks against.
        AppRun.wait { page.findViewById<EditText>(R.id.tv_tuikuan_money).hint?.toString() == "最多可退￥39.9" }
        page.click(R.id.tv_tuikuan_type)
        click(AppRun.dialogWith(R.id.tv_tuikuan).findViewById(R.id.tv_tuikuan))
        assertEquals("仅退款", page.text(R.id.tv_tuikuan_type))
        // The sheet shows the reasons fetched at load; a sheet opened before they arrive stays empty.
        AppRun.wait { page.tuiKuanList.isNotEmpty() }
        page.click(R.id.tv_tuikuan_reason)
        val reasons = AppRun.dialogWith(R.id.rv_tuikuan_reason)
        AppRun.wait { AppRun.texts(reasons, R.id.tv_item_tuikuan_reason).isNotEmpty() }
        // The reason text sits inside a row, so the click goes to its nearest ancestor with a
        // listener.
        click(AppRun.all(reasons, R.id.tv_item_tuikuan_reason)[0].let { v -> generateSequence(v) { it.parent as? View }.first { it.hasOnClickListeners() } })
        assertEquals("不想要了", page.text(R.id.tv_tuikuan_reason))
        return page
    }

    @Test
    fun refundIsListedAndCanBeWithdrawn() {
        val page = refundPage()
        // Asks for exactly the 39.9 allowed, which is accepted.
        page.findViewById<EditText>(R.id.tv_tuikuan_money).setText("39.9")
        page.findViewById<EditText>(R.id.et_tuikuan_content).setText("艾条受潮")
        page.click(R.id.tv_tui_kuan_commit)
        AppRun.wait { Backend.store.col("refunds").isNotEmpty() }
        val refund = Backend.store.col("refunds").single()
        assertEquals(listOf("XM202401010001", "不想要了", "艾条受潮"), listOf(refund.s("order_no"), refund.s("refund_reason"), refund.s("refund_remark")))
        // The amount is stored as a number; a delta of 0.0 requires it to be exactly 39.9.
        assertEquals(39.9, refund.d("refund_amount"), 0.0)

        val (main, my) = myTab()
        // OpenRefund on the 我的 fragment opens the refund list.
        OpenRefund(my)()
        val refunds = AppRun.follow(TuiHuoActivity::class.java, main)
        AppRun.wait { AppRun.texts(refunds.window.decorView, R.id.tv_tuihuo_no) == listOf("XM202401010001") }
        assertEquals(listOf("退款中"), AppRun.texts(refunds.window.decorView, R.id.tv_tuihuo_status))
        click(AppRun.all(refunds.window.decorView, R.id.tv_tuihuo_cancel).single())
        // Withdrawing removes the refund row from the store, and the list reloads empty.
        AppRun.wait { Backend.store.col("refunds").isEmpty() && AppRun.texts(refunds.window.decorView, R.id.tv_tuihuo_no).isEmpty() }
        // After the withdrawal the order's return_goods_status is 0.
        assertEquals(0, order("XM202401010001").i("return_goods_status"))
    }

    @Test
    fun refundAboveThePaidAmountIsRefused() {
        val page = refundPage()
        // 100 is more than the 39.9 the hint allows, so the page refuses it with a toast before
        // any request.
        page.findViewById<EditText>(R.id.tv_tuikuan_money).setText("100")
        page.click(R.id.tv_tui_kuan_commit)
        assertEquals("最多可退 39.9 元", AppRun.toast())
        AppRun.waitUntil(500) { false } // a while in which a request could still go out: none does
        assertTrue(Backend.store.col("refunds").isEmpty())
    }

    // ---- reviews -------------------------------------------------------------------------------------

    @Test
    fun reviewOfAReceivedOrderIsPublished() {
        AppRun.logIn(1)
        // Marks the seeded order as received (status 4) so that it shows on the to-review tab
        // opened next.
        order("XM202401010001")["order_status"] = 4
        val (main, my) = myTab()
        OpenOrderTab4(my)()
        val orders = AppRun.follow(OrderActivity::class.java, main)
        AppRun.wait { AppRun.texts(orders.window.decorView, R.id.tv_order_no).contains("XM202401010001") }
        // Only orders that can be reviewed show a visible review button; the first visible one
        // belongs to the seeded order.
        click(AppRun.all(orders.window.decorView, R.id.tv_order_qpj).first { it.visibility == View.VISIBLE })
        val review = AppRun.follow(FaBiaoEvaluateActivity::class.java, orders)
        AppRun.wait { AppRun.all(review.window.decorView, R.id.et_fa_biao_content).isNotEmpty() }
        (AppRun.all(review.window.decorView, R.id.et_fa_biao_content).single() as EditText).setText("泡脚很舒服")
        review.click(R.id.tv_fapiao_commit)
        AppRun.wait { shadowOf(review).peekNextStartedActivity() != null }
        val a = Backend.store.where("appraisals") { it.s("order_no") == "XM202401010001" }.single()
        // Only text is entered, so the stored review carries five stars and specification 101 from
        // the order line.
        assertEquals(listOf("泡脚很舒服", "5", "101"), listOf(a.s("content"), a.s("stars_num"), a.s("specifications_id")))
        // Publishing moves the order to status 5, and the page goes on to EvaluateSuccessActivity.
        assertEquals(5, order("XM202401010001").i("order_status"))
        assertEquals(EvaluateSuccessActivity::class.java.name, shadowOf(review).nextStartedActivity.component!!.className)
    }

    @Test
    fun aFollowUpReviewShowsInMyReviews() {
        // User 2 already has a review, which shows the follow-up (追评) button.
        AppRun.logIn(2)
        val mine = AppRun.open(MyEvaluateActivity::class.java)
        AppRun.wait { AppRun.all(mine.window.decorView, R.id.tv_my_evaluate_again).isNotEmpty() }
        click(AppRun.all(mine.window.decorView, R.id.tv_my_evaluate_again).first())
        val request = shadowOf(mine).nextStartedActivity
        val add = AppRun.open(AddEvaluateActivity::class.java, request)
        add.findViewById<EditText>(R.id.et_fa_biao_content).setText("用了一个月，依然好用")
        add.click(R.id.tv_fapiao_commit)
        AppRun.wait { add.isFinishing }
        // As with the invoice page, the follow-up page's result is passed back by hand; the list
        // then shows the follow-up text under the review.
        shadowOf(mine).receiveResult(request, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        AppRun.wait { AppRun.texts(mine.window.decorView, R.id.tv_my_second_evaluate) == listOf("用了一个月，依然好用") }
    }
}
