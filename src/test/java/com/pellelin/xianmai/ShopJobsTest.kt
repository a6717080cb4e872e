/*
 * Robolectric tests that walk the app's shop screens the way a user would. Each test launches the
 * app or a single activity, taps views and follows every activity a tap starts with AppRun.follow,
 * then compares what is drawn, toasted or started with the rows in Backend.store. Before every
 * test the backend is started and reset and Constants.TOKEN is emptied, and after it
 * AppRun.closeWindows runs. The helpers shopTab, detailFromShop and flashTab bring a test to a
 * screen and return only once its data is drawn. Screens load their data asynchronously, so checks
 * on loaded content are preceded by an AppRun.wait on the state they need.
 */
package com.pellelin.xianmai

import android.Manifest
import android.app.Activity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.arr
import com.pellelin.xianmai.backend.copy
import com.pellelin.xianmai.backend.d
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.set
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.RxBus
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.category.SubCategoryActivity
import com.pellelin.xianmai.view.category.VipCategoryActivity
import com.pellelin.xianmai.view.goods.GoodsCouponActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.goods.GoodsDetailGroupActivity
import com.pellelin.xianmai.view.goods.GoodsDetailXianShiActivity
import com.pellelin.xianmai.view.goods.SureGoodsActivity
import com.pellelin.xianmai.view.home.NewPeopleActiveActivity
import com.pellelin.xianmai.view.home.NewTuanGouActivity
import com.pellelin.xianmai.view.home.XianShiActivity
import com.pellelin.xianmai.view.my.MyPagerAdapter
import com.pellelin.xianmai.view.goods.SearchActivity
import com.pellelin.xianmai.view.goods.SearchResultActivity
import com.pellelin.xianmai.view.home.HomeFragment
import com.pellelin.xianmai.view.home.NewScanActivity
import com.pellelin.xianmai.view.home.SelectGoodsForScanActivity
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shop browsing jobs: shop home, categories, search, goods detail and spec, promotions, flash sale, group buy. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    /**
     * A getter, so the application is fetched from RuntimeEnvironment each time it is used inside
     * a test, not once when the test class is built.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The backend is started before it is reset, so each test begins from the data Backend.reset
     * sets up. Constants.TOKEN is emptied because it is assigned like a static field that outlives
     * one test; tests that need a user call AppRun.logIn themselves.
     */
    @Before
    fun backend() {
        Backend.start()
        Backend.reset()
        Constants.TOKEN = ""
    }

    /**
     * JUnit runs this after each test, whether the test passed or failed.
     */
    @After
    fun closeWindows() = AppRun.closeWindows()

    // ---- helpers -------------------------------------------------------------------------------------

    private fun click(v: View) = assertTrue(v.performClick())

    /** The 购物 tab of the app as started from the launcher, once its goods are shown. */
    private fun shopTab(): Pair<Activity, HomeFragment> {
        val main = AppRun.launch()
        // Index 1 is the 购物 tab, going by StartApp's list of 0 社区, 1 购物, 2 消息, 3 我的.
        main.setCurrentTab(1)
        // single() throws unless exactly one HomeFragment is attached.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The fragment counts as ready only when it is resumed and at least one tv_name row is
        // drawn. Callers read home.recommendList right after, so it must be filled by then.
        AppRun.wait { home.isResumed && AppRun.all(home.requireView(), R.id.tv_name).isNotEmpty() }
        return main to home
    }

    /** The goods detail page of [goodsId] opened from the shop tab's recommended list. */
    private fun detailFromShop(goodsId: Int): GoodsDetailActivity {
        val (main, home) = shopTab()
        // The goods' position in recommendList is used as its index among the drawn iv_goods
        // views. That works only if the views follow list order and the row is already drawn. A
        // goods id missing from the list gives -1 here.
        val item = home.recommendList.indexOfFirst { it.goods_id == goodsId }
        click(AppRun.all(home.requireView(), R.id.iv_goods)[item])
        // Picks up the GoodsDetailActivity that the tap on main started.
        val detail = AppRun.follow(GoodsDetailActivity::class.java, main)
        // The name stays empty until the detail data arrives, so an empty name means the page is
        // not ready.
        AppRun.wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        return detail
    }

    /** The flash sale's page under the tab whose title ends with [state] (抢购中, 即将开抢), tapped to, once its goods show. */
    private fun flashTab(sale: XianShiActivity, state: String): View {
        val tabs = sale.findViewById<TabLayout>(R.id.tabLayout)
        // A lambda, so the tab is looked up again on each call, because the tabs appear only once
        // the sale's data is in. singleOrNull yields null both when no title ends with state and
        // when more than one does, so an ambiguous state never matches.
        val tab = { (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.singleOrNull { it.text.toString().endsWith(state) } }
        AppRun.wait { tab() != null }
        // Tapping the tab's view selects it, and the ViewPager is expected to move to that tab's
        // position.
        click(tab()!!.view)
        val pager = sale.findViewById<ViewPager>(R.id.vp_xianshi)
        // Read again on each call, because the current page changes after the tap and the
        // fragment's view is null until it is created.
        val page = { (pager.adapter as MyPagerAdapter).getItem(pager.currentItem).view }
        // Both halves are needed. Checking only the rows could return the page that was current
        // before the tap. Checking only the position could return a page whose goods are not drawn
        // yet.
        AppRun.wait { pager.currentItem == tab()!!.position && page()?.let { AppRun.all(it, R.id.tv_xianshi_title).isNotEmpty() } == true }
        return page()!!
    }

    // ---- shop home -----------------------------------------------------------------------------------

    @Test
    fun shopHomeShowsCategoriesAndRecommendedGoods() {
        val (_, home) = shopTab()
        val root = home.requireView()
        // The names of the recommended goods in store order. They are compared with the whole
        // recommendList, so the screen must keep that order and drop none.
        val recommended = Backend.store.col("goods").filter { it.get("recommend").asBoolean }.map { it.get("goods_name").asString }
        assertEquals(recommended, home.recommendList.map { it.goods_name })
        // Only the rows actually drawn are compared, against a prefix of the same length: if four
        // rows are drawn, they must show the first four recommended names.
        val shown = AppRun.texts(root, R.id.tv_name)
        assertEquals(recommended.take(shown.size), shown)
        // The two category lists and the icon strip fill separately, so all three must have rows
        // before any of them is checked.
        AppRun.wait { listOf(R.id.rv_hotel_category, R.id.rv_category).all { AppRun.texts(root.findViewById(it), R.id.tv_category).isNotEmpty() } && AppRun.texts(root.findViewById(R.id.ll_icon), R.id.tv_title).isNotEmpty() }
        assertEquals(listOf("足浴用品", "艾灸理疗", "店务耗材"), AppRun.texts(root.findViewById(R.id.rv_category), R.id.tv_category))
        assertEquals(listOf("一次性拖鞋", "浴袍"), AppRun.texts(root.findViewById(R.id.rv_hotel_category), R.id.tv_category))
        assertEquals(listOf("打卡", "金币任务", "分享有礼", "签到", "收银软件"), AppRun.texts(root.findViewById(R.id.ll_icon), R.id.tv_title))
    }

    // ---- categories and scan -------------------------------------------------------------------------

    @Test
    fun vipGoodsSearchPostedOnTheBusListsOnlyItsMatches() {
        // Each call copies goods 3, drops its goods_id so the copy is not stored under goods 3's
        // id, and gives it the new name.
        val vipGoods = { name: String -> Backend.store.add("goods", Backend.store.get("goods", 3)!!.copy().apply { remove("goods_id"); this["goods_name"] = name }) }
        // This name lacks 艾条, so the search below must filter it out.
        vipGoods("艾草足浴包 20包")
        // Together with the existing goods whose names hold 艾条, these 20 make the 21 matches
        // expected at the end: a full first page of 20 and one more on the next page.
        repeat(20) { vipGoods("艾条 $it") }
        val vip = Robolectric.buildActivity(VipCategoryActivity::class.java).setup().get()
        // Before any search, the first page is full at 20 rows.
        AppRun.wait { vip.data.size == 20 }
        // The search term reaches this screen as an EditText posted on RxBus, not as a string.
        RxBus.getInstance().post(EditText(vip).apply { setText("艾条") })
        // After the search, the first page is full again and every row matches.
        AppRun.wait { vip.data.size == 20 && vip.data.all { "艾条" in it.goods_name } }
        // the list's end loads the next page of the same search
        vip.findViewById<XRecyclerView>(R.id.recycler_view).loadingListener.onLoadMore()
        // The next page has arrived once the list grows past 20.
        AppRun.wait { vip.data.size > 20 }
        // The condition never holds, so this only lets up to 500 ms pass before counting, which
        // gives any further or repeated load time to show up.
        AppRun.waitUntil(500) { false }
        // There must be 21 rows, all matching: the second page added just the one remaining match
        // and repeated nothing from the first.
        assertEquals(listOf(21, 21), listOf(vip.data.size, vip.data.count { "艾条" in it.goods_name }))
    }

    @Test
    fun categoryToSubCategoryListsItsGoods() {
        val (main, home) = shopTab()
        val root = home.requireView()
        AppRun.wait { AppRun.all(root.findViewById(R.id.rv_category), R.id.tv_category).isNotEmpty() }
        // Taps the text's parent, the row of the first category, rather than the text itself.
        click(AppRun.all(root.findViewById(R.id.rv_category), R.id.tv_category)[0].parent as View)
        val category = AppRun.follow(CategoryActivity::class.java, main)
        // The category titles arrive before the sub-categories, so the wait is on
        // sub_category_name rows.
        AppRun.wait { AppRun.texts(category.window.decorView, R.id.sub_category_name).isNotEmpty() }
        assertEquals(listOf("足浴用品", "艾灸理疗", "店务耗材"), AppRun.texts(category.window.decorView, R.id.category_title))
        // The 足浴盆 sub-category is picked by its text, wherever it sits among the rows.
        val sub = AppRun.all(category.window.decorView, R.id.sub_category_name).first { (it as TextView).text == "足浴盆" }
        click(sub.parent as View)
        val list = AppRun.follow(SubCategoryActivity::class.java, category)
        AppRun.wait { AppRun.texts(list.window.decorView, R.id.tv_goods_name).isNotEmpty() }
        // In the reset data, only 实木足浴桶 belongs to that sub-category.
        assertEquals(listOf("实木足浴桶"), AppRun.texts(list.window.decorView, R.id.tv_goods_name))
    }

    /** A preview frame as the camera hands it (NV21, its default 640×480) showing the QR code of [text]. */
    private fun frame(text: String): ByteArray {
        // A 400×400 bit matrix, so the code fits inside the 640×480 frame.
        val qr = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400)
        // NV21 holds 640×480 luma bytes followed by half as many chroma bytes: 307200 + 153600 =
        // 460800 bytes.
        return ByteArray(640 * 480 * 3 / 2) { i ->
            val x = i % 640 - 120
            // The matrix's corner sits at (120, 40), which centres it, since (640 − 400) / 2 = 120
            // and (480 − 400) / 2 = 40. Byte 40 × 640 + 120 = 25720 therefore holds the matrix's
            // top-left module.
            val y = i / 640 - 40
            // Every chroma byte is 128, meaning no colour. In the luma plane a set module is black
            // (0) and all else is white (−1, which is 0xFF as an unsigned byte).
            if (i >= 640 * 480) 128.toByte() else if (x in 0 until 400 && y in 0 until 400 && qr.get(x, y)) 0 else -1
        }
    }

    @Test
    fun scanOpensTheGoodsOfTheCodeOrTheChoiceOfThem() {
        // The scan screen uses the camera, so the application is granted that permission first.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Goods 1 and 7 share one barcode, so scanning it matches two goods and must lead to the
        // choice screen.
        listOf(1, 7).forEach { Backend.store.get("goods", it)!!["barcode"] = "6901234567892" }
        val (main, home) = shopTab()
        // Reaches CategoryActivity the same way categoryToSubCategoryListsItsGoods does; the
        // scanner is opened from its toolbar.
        AppRun.wait { AppRun.all(home.requireView().findViewById(R.id.rv_category), R.id.tv_category).isNotEmpty() }
        click(AppRun.all(home.requireView().findViewById(R.id.rv_category), R.id.tv_category)[0].parent as View)
        val category = AppRun.follow(CategoryActivity::class.java, main)
        // Each call taps the scan icon again, so each works on a new NewScanActivity.
        fun scan(code: String): NewScanActivity {
            click(category.findViewById(R.id.iv_toolbar_cr))
            val scan = AppRun.follow(NewScanActivity::class.java, category)
            // Robolectric brings up no real surface, so each registered callback is sent
            // surfaceCreated by hand. scan.camera must be set afterwards for the next step.
            val holder = shadowOf(scan.findViewById<SurfaceView>(R.id.preview_view)).fakeSurfaceHolder
            holder.callbacks.forEach { it.surfaceCreated(holder) }
            // ShadowCamera hands the frame to the preview callback the activity registered.
            shadowOf(scan.camera!!).invokePreviewCallback(frame(code))
            // Returns only once the scan screen has started its next activity, so the caller can
            // follow it.
            AppRun.wait { shadowOf(scan).peekNextStartedActivity() != null }
            return scan
        }
        // The text 3 leads straight to a single goods' detail page.
        val detail = AppRun.follow(GoodsDetailActivity::class.java, scan("3"))
        AppRun.wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.toString() == "五年陈艾条 10支" }
        // The shared barcode leads to the choice between both goods instead.
        val choice = AppRun.follow(SelectGoodsForScanActivity::class.java, scan("6901234567892"))
        AppRun.wait { AppRun.texts(choice.window.decorView, R.id.tv_select_goods_scan) == listOf("草本足浴粉 30包", "足浴粉新客体验装 5包") }
    }

    // ---- search --------------------------------------------------------------------------------------

    @Test
    fun searchFindsGoodsAndKeepsTheTerm() {
        // Logged in because the search term is recorded per user, as the last assertion checks.
        AppRun.logIn(1)
        val (main, home) = shopTab()
        click(home.requireView().findViewById(R.id.rl_search))
        val search = AppRun.follow(SearchActivity::class.java, main)
        // Three hot-search entries must be drawn before the page is used.
        AppRun.wait { search.findViewById<ViewGroup>(R.id.fl_search_hot).childCount == 3 }
        // With the field still empty, tapping search only toasts a prompt.
        click(search.findViewById(R.id.tv_search))
        assertEquals("请输入要搜索的关键词", AppRun.toast())
        search.findViewById<EditText>(R.id.tv_search_title).setText("艾条")
        click(search.findViewById(R.id.tv_search))
        val result = AppRun.follow(SearchResultActivity::class.java, search)
        AppRun.wait { AppRun.texts(result.window.decorView, R.id.tv_name).isNotEmpty() }
        assertEquals(listOf("五年陈艾条 10支"), AppRun.texts(result.window.decorView, R.id.tv_name))
        // The searches collection must then hold exactly this one term for user 1.
        assertEquals(listOf("艾条"), Backend.store.where("searches") { it.i("user_id") == 1 }.map { it.get("search_term").asString })
    }

    // ---- goods detail and spec -----------------------------------------------------------------------

    @Test
    fun theChosenSpecGoesToTheCartAndToBuyNow() {
        AppRun.logIn(1)
        val detail = detailFromShop(1)
        assertEquals("草本足浴粉 30包", detail.findViewById<TextView>(R.id.tv_goods_name).text.toString())

        // Add to cart opens the spec sheet, found as the dialog that contains fl_guige.
        click(detail.findViewById(R.id.tv_goods_detail_add_cart))
        var sheet = AppRun.dialogWith(R.id.fl_guige)
        // Child 1 of the spec group is its second spec, which the cart row later shows as
        // specification_id 102.
        click((AppRun.all(sheet, R.id.fl_guige).single() as ViewGroup).getChildAt(1))
        // The quantity starts at 0, since confirming an untouched sheet asks for a quantity (see
        // specDialogAsksForAQuantity). Two taps on plus therefore give 2.
        click(AppRun.all(sheet, R.id.iv_guige_jia_single).single())
        click(AppRun.all(sheet, R.id.iv_guige_jia_single).single())
        click(AppRun.all(sheet, R.id.tv_guige_sure).single())
        // The cart row is written by the backend's answer, so the test waits for it before reading
        // its number.
        AppRun.wait { Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 102 }.isNotEmpty() }
        assertEquals(2, Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 102 }.single().i("number"))
        // The cart's answer closes the sheet; a sheet opened before that answer would be the one it closes.
        AppRun.wait { !sheet.isAttachedToWindow }

        click(detail.findViewById(R.id.tv_goods_detail_buy))
        // The identity check skips the closed sheet and waits for the new dialog that the buy
        // button opens.
        AppRun.wait { AppRun.dialogWith(R.id.fl_guige) !== sheet }
        sheet = AppRun.dialogWith(R.id.fl_guige)
        click((AppRun.all(sheet, R.id.fl_guige).single() as ViewGroup).getChildAt(1))
        // One tap on plus gives quantity 1.
        click(AppRun.all(sheet, R.id.iv_guige_jia_single).single())
        click(AppRun.all(sheet, R.id.tv_guige_sure).single())
        // Buy now is checked through the activity it starts, SureGoodsActivity, whose goodsList
        // extra carries the chosen spec and quantity; nextStartedActivity also takes it off the
        // queue.
        val order = shadowOf(detail).nextStartedActivity
        assertEquals("com.pellelin.xianmai.view.goods.SureGoodsActivity", order.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val goods = order.getSerializableExtra("goodsList") as List<SureGoods>
        assertEquals(listOf(102 to 1), goods.map { it.specification_id to it.number })
    }

    @Test
    fun couponsShownAreThoseForTheGoodsPrice() {
        AppRun.logIn(1)
        val detail = detailFromShop(1)
        click(detail.findViewById(R.id.ll_goods_detail_coupon))
        val coupons = AppRun.follow(GoodsCouponActivity::class.java, detail)
        // The coupon page receives goods 1's price, 39.9, and judges coupons against it.
        assertEquals(39.9, coupons.amount, 0.0)
        AppRun.wait { AppRun.texts(coupons.window.decorView, R.id.tv_info).isNotEmpty() }
        // all unused coupons are listed: one the price is too small for greyed with its mark, the other choosable
        assertEquals(listOf("满99减10", "新人无门槛5元"), AppRun.texts(coupons.window.decorView, R.id.tv_info))
        // The views come in tv_info order. 满99减10 needs 99 and 39.9 is less, so it shows the
        // greyed mark; the second coupon shows its button instead.
        assertEquals(listOf(View.VISIBLE, View.GONE), AppRun.all(coupons.window.decorView, R.id.iv_coupon_enable).map { it.visibility })
        assertEquals(listOf(View.GONE, View.VISIBLE), AppRun.all(coupons.window.decorView, R.id.btn_receive).map { it.visibility })
    }

    @Test
    fun theLastPiecesInStockCanBeBought() {
        AppRun.logIn(1)
        // The stock is changed in the store before the detail page loads, so the page reads 2.
        Backend.store.get("goods", 2)!!.arr("specs")[0].asJsonObject.addProperty("stock", 2)
        val detail = detailFromShop(2)
        click(detail.findViewById(R.id.tv_goods_detail_add_cart))
        val sheet = AppRun.dialogWith(R.id.fl_guige)
        // The first two taps raise the quantity to 2. The third would exceed the stock, so it is
        // refused with a toast and the quantity stays 2.
        repeat(3) { click(AppRun.all(sheet, R.id.iv_guige_jia_single).single()) }
        assertEquals("库存不足", AppRun.toast())
        assertEquals("2", (AppRun.all(sheet, R.id.et_num_single).single() as TextView).text.toString())
        // Confirming 2, the whole stock, is accepted, and the cart row for spec 201 gets number 2.
        click(AppRun.all(sheet, R.id.tv_guige_sure).single())
        AppRun.wait { Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 201 }.isNotEmpty() }
        assertEquals(2, Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 201 }.single().i("number"))
    }

    @Test
    fun specDialogAsksForAQuantity() {
        AppRun.logIn(1)
        val detail = detailFromShop(1)
        click(detail.findViewById(R.id.tv_goods_detail_add_cart))
        val sheet = AppRun.dialogWith(R.id.fl_guige)
        // Confirmed at the starting quantity of 0, the sheet only toasts.
        click(AppRun.all(sheet, R.id.tv_guige_sure).single())
        assertEquals("请添加产品数量", AppRun.toast())
        // The one cart row is one that user 1 already had; the refused confirm added nothing.
        assertEquals(1, Backend.store.where("cart") { it.i("user_id") == 1 }.size)
    }

    // ---- new-customer promotion ----------------------------------------------------------------------

    @Test
    fun newCustomerGoodsOpenAsActivityGoods() {
        // User 3 has done none of the promotion's tasks.
        AppRun.logIn(3)
        val page = AppRun.open(NewPeopleActiveActivity::class.java)
        // each task's reward; none of a new user's three tasks done, each offers its way there
        val see = listOf(R.id.tv_see_1, R.id.tv_see_2, R.id.tv_see_3).map { page.findViewById<View>(it) }
        // tv_money_3 is blank until the tasks load, and the see buttons get their listeners only
        // then, so the test waits on both.
        AppRun.wait { AppRun.texts(page.window.decorView, R.id.tv_money_3).single() != "" && see.all { it.hasOnClickListeners() } }
        assertEquals(listOf("¥0.5元", "¥1.5元", "¥3.0元"), listOf(R.id.tv_money_1, R.id.tv_money_2, R.id.tv_money_3).flatMap { AppRun.texts(page.window.decorView, it) })
        assertTrue(see.all { it.isShown })
        AppRun.wait { AppRun.texts(page.window.decorView, R.id.tv_goods_title).isNotEmpty() }
        assertEquals(listOf("足浴粉新客体验装 5包"), AppRun.texts(page.window.decorView, R.id.tv_goods_title))
        // The promotion's only goods is bought through its own button.
        click(AppRun.all(page.window.decorView, R.id.btn_buy).single())
        val detail = AppRun.follow(GoodsDetailActivity::class.java, page)
        // The detail page is started with type 8, and when started that way it hides add to cart,
        // as the last check shows.
        assertEquals(8, detail.intent.getIntExtra("type", 0))
        AppRun.wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_goods_detail_add_cart).visibility)
    }

    // ---- flash sale ----------------------------------------------------------------------------------

    @Test
    fun flashSaleBuysOneOfTheRunningGoods() {
        AppRun.logIn(1)
        val sale = AppRun.open(XianShiActivity::class.java)
        // Only the running goods appear on this tab.
        val running = flashTab(sale, "抢购中")
        assertEquals(listOf("五年陈艾条 10支"), AppRun.texts(running, R.id.tv_xianshi_title))
        assertEquals("19.9", AppRun.texts(running, R.id.tv_xianshi_price).single())
        assertEquals(listOf("已售60%"), AppRun.texts(running, R.id.tv_xianshi_num))
        // Taps the row that holds the title.
        click(AppRun.all(running, R.id.tv_xianshi_title).single().parent as View)
        val detail = AppRun.follow(GoodsDetailXianShiActivity::class.java, sale)
        AppRun.wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        click(detail.findViewById(R.id.tv_buy))
        // This sheet is found by its tv_guige_free button and, unlike the spec sheet, starts at
        // quantity 1.
        val sheet = AppRun.dialogWith(R.id.tv_guige_free)
        assertEquals("1", (AppRun.all(sheet, R.id.et_num_single).single() as TextView).text.toString())
        click(AppRun.all(sheet, R.id.tv_guige_free).single())
        // The intent is taken off the started-activity queue and then opened by hand, so
        // SureGoodsActivity receives exactly the extras the detail page built.
        val order = shadowOf(detail).nextStartedActivity
        assertEquals(SureGoodsActivity::class.java.name, order.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val goods = order.getSerializableExtra("goodsList") as List<SureGoods>
        assertEquals(listOf(301 to 1), goods.map { it.specification_id to it.number })
        // a flash order: the flash price, no coupon or 闲买币 rows, stored at that price
        val sure = AppRun.open(SureGoodsActivity::class.java, order)
        val text = { id: Int -> sure.findViewById<TextView>(id).text.toString() }
        // The page is ready once the freight text is shown and the activity's totalMoney has
        // become positive.
        AppRun.wait { text(R.id.tv_sure_order_kuaidi).startsWith("运费") && AppRun.field<java.math.BigDecimal>(sure, "totalMoney").signum() > 0 }
        assertEquals(listOf("￥19.9"), AppRun.texts(sure.window.decorView, R.id.tv_item_sure_order_price))
        assertEquals(listOf(View.GONE, View.GONE), listOf(R.id.ll_youhui, R.id.ll_sure_order_ysd).map { sure.findViewById<View>(it).visibility })
        // The total shown before paying, kept to compare with the stored order.
        val shown = text(R.id.tv_sure_order_heji)
        click(sure.findViewById(R.id.tv_sure_order_commit))
        val pay = AppRun.dialogWith(R.id.rg_select_pay)
        pay.findViewById<View>(R.id.rb_pay_zhifubao).performClick()
        click(pay.findViewById(R.id.tv_pay_commit))
        // The placed order is looked up by order_type; the single() that follows fails if more
        // than one order has it.
        AppRun.wait { Backend.store.col("orders").any { it.i("order_type") == 1 } }
        val placed = Backend.store.col("orders").single { it.i("order_type") == 1 }
        assertEquals(19.9, placed.d("goods_total_amount"), 1e-9)
        // The stored combined amount, formatted with two decimals after ￥, must equal the total
        // shown: a combined of 29.9 would have to read ￥29.90.
        assertEquals(shown, "￥" + java.text.DecimalFormat("0.00").format(placed.d("combined")))
    }

    @Test
    fun flashSaleRemindsOfTheLaterGoodsForThatUser() {
        AppRun.logIn(1)
        // Each check opens a fresh XianShiActivity, so 已提醒 must come from the backend, not from
        // the row's earlier state.
        val later = flashTab(AppRun.open(XianShiActivity::class.java), "即将开抢")
        assertEquals(listOf("华夫格浴袍"), AppRun.texts(later, R.id.tv_xianshi_title))
        assertEquals(listOf("提醒我"), AppRun.texts(later, R.id.tv_xianshi_qiang))
        click(AppRun.all(later, R.id.tv_xianshi_qiang).single())
        // The row changes only once the backend has answered.
        AppRun.wait { AppRun.texts(later, R.id.tv_xianshi_qiang) == listOf("已提醒") }
        assertEquals("已设置提醒，开抢前将通知您", AppRun.toast())
        // Still set when user 1 reopens the page.
        assertEquals(listOf("已提醒"), AppRun.texts(flashTab(AppRun.open(XianShiActivity::class.java), "即将开抢"), R.id.tv_xianshi_qiang))
        AppRun.logIn(2)
        // User 2 sees 提醒我 for the same goods, so reminders are kept per user.
        assertEquals(listOf("提醒我"), AppRun.texts(flashTab(AppRun.open(XianShiActivity::class.java), "即将开抢"), R.id.tv_xianshi_qiang))
    }

    // ---- group buy -----------------------------------------------------------------------------------

    @Test
    fun groupBuyConfirmsAtTheGroupPrice() {
        AppRun.logIn(1)
        val list = AppRun.open(NewTuanGouActivity::class.java)
        AppRun.wait { AppRun.texts(list.window.decorView, R.id.tv_tuan_gou_title).isNotEmpty() }
        // The group is for three people.
        assertEquals(listOf("3人团"), AppRun.texts(list.window.decorView, R.id.tv_tuan_gou_num))
        click(AppRun.all(list.window.decorView, R.id.tv_tuan_gou_title).single().parent as View)
        val detail = AppRun.follow(GoodsDetailGroupActivity::class.java, list)
        AppRun.wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        // This button opens the order page directly, at the group price.
        click(detail.findViewById(R.id.tv_tuan_gou_before_by_tuan))
        val confirm = AppRun.follow(SureGoodsActivity::class.java, detail)
        // The total shows two decimals, while the item's price below reads ￥139.0.
        AppRun.wait { confirm.findViewById<TextView>(R.id.tv_sure_order_heji).text.toString() == "￥139.00" }
        assertEquals(listOf("￥139.0"), AppRun.texts(confirm.window.decorView, R.id.tv_item_sure_order_price))
        assertEquals("￥139.00", confirm.findViewById<TextView>(R.id.tv_sure_order_heji).text.toString())
        // paid by someone else: the group order opens the pay-by-other page with its number
        click(confirm.findViewById(R.id.tv_sure_order_commit))
        val pay = AppRun.dialogWith(R.id.rg_select_pay)
        // Picks payment by another person before committing.
        pay.findViewById<View>(R.id.rb_pay_other).performClick()
        click(pay.findViewById(R.id.tv_pay_commit))
        // Waits until confirm has started an activity before its class is read.
        AppRun.wait { shadowOf(confirm).peekNextStartedActivity() != null }
        assertEquals("com.pellelin.xianmai.view.goods.PayByOtherActivity", shadowOf(confirm).nextStartedActivity.component!!.className)
    }
}
