package com.pellelin.xianmai

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.arr
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.loginResult
import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.pellelin.xianmai.view.category.CategoryActivity
import com.pellelin.xianmai.view.category.SubCategoryActivity
import com.pellelin.xianmai.view.goods.GoodsCouponActivity
import com.pellelin.xianmai.view.goods.GoodsDetailActivity
import com.pellelin.xianmai.view.goods.GoodsDetailGroupActivity
import com.pellelin.xianmai.view.goods.GoodsDetailXianShiActivity
import com.pellelin.xianmai.view.goods.SureGoodsActivity
import com.pellelin.xianmai.view.home.NewPeopleActiveActivity
import com.pellelin.xianmai.view.home.NewTuanGouActivity
import com.pellelin.xianmai.view.home.XianShiActivity
import com.pellelin.xianmai.view.goods.SearchActivity
import com.pellelin.xianmai.view.goods.SearchResultActivity
import com.pellelin.xianmai.view.home.HomeFragment
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shop browsing jobs J58–J64: shop home, categories, search, goods detail and spec, promotions, flash sale, group buy. */
@RunWith(RobolectricTestRunner::class)
class ShopJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        Backend.start()
        Backend.reset()
        Constants.TOKEN = ""
    }

    // ---- helpers -------------------------------------------------------------------------------------

    private fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(app, cls)).setup().get()

    /** Opens the activity [from] started last, checking its class. */
    private fun <A : Activity> follow(cls: Class<A>, from: Activity): A {
        val next = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started", next)
        assertEquals(cls.name, next.component!!.className)
        return open(cls, next)
    }

    private fun wait(done: () -> Boolean) = assertTrue("timed out", AppRun.waitUntil(done = done))
    private fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
    private fun click(v: View) = assertTrue(v.performClick())

    /** Every view under [root] with [id], in layout order. */
    private fun all(root: View, id: Int): List<View> =
        if (root.id == id) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList()

    /** The content of the showing dialog that holds a view with [id]. */
    private fun dialogWith(id: Int): View {
        var found: View? = null
        wait { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(id) != null }?.window?.decorView; found != null }
        return found!!
    }

    private fun texts(root: View, id: Int) = all(root, id).map { (it as TextView).text.toString() }

    /** The state the app's own login leaves: the user from the shop server through loginResult, the token kept. */
    private fun loggedIn(id: Int) {
        val map = mutableMapOf("user_id" to "$id").apply { this["sign"] = GetSign.getSign(this) }
        val user = RetrofitHelper.getService(UserService::class.java).getUserInfo(map).blockingFirst().response
        loginResult(app, user)
        Constants.TOKEN = Backend.tokenFor(id)
        MMKV.defaultMMKV().encode("token", Constants.TOKEN)
    }

    /** The 购物 tab of the app as started from the launcher, once its goods are shown. */
    private fun shopTab(): Pair<Activity, HomeFragment> {
        val main = AppRun.launch()
        main.setCurrentTab(1)
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        wait { home.isResumed && all(home.requireView(), R.id.tv_name).isNotEmpty() }
        return main to home
    }

    /** The goods detail page of [goodsId] opened from the shop tab's recommended list. */
    private fun detailFromShop(goodsId: Int): GoodsDetailActivity {
        val (main, home) = shopTab()
        val item = home.recommendList.indexOfFirst { it.goods_id == goodsId }
        click(all(home.requireView(), R.id.iv_goods)[item])
        val detail = follow(GoodsDetailActivity::class.java, main)
        wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        return detail
    }

    // ---- J58 -----------------------------------------------------------------------------------------

    @Test
    fun j58_shopHomeShowsCategoriesAndRecommendedGoods() {
        val (_, home) = shopTab()
        val root = home.requireView()
        val recommended = Backend.store.col("goods").filter { it.get("recommend").asBoolean }.map { it.get("goods_name").asString }
        assertEquals(recommended, home.recommendList.map { it.goods_name })
        val shown = texts(root, R.id.tv_name)
        assertEquals(recommended.take(shown.size), shown)
        wait { texts(root.findViewById(R.id.rv_hotel_category), R.id.tv_category).isNotEmpty() }
        assertEquals(listOf("足浴用品", "艾灸理疗", "店务耗材"), texts(root.findViewById(R.id.rv_category), R.id.tv_category))
        assertEquals(listOf("一次性拖鞋", "浴袍"), texts(root.findViewById(R.id.rv_hotel_category), R.id.tv_category))
        assertEquals(listOf("打卡", "金币任务", "分享有礼", "签到", "收银软件"), texts(root.findViewById(R.id.ll_icon), R.id.tv_title))
    }

    // ---- J59 -----------------------------------------------------------------------------------------

    @Test
    fun j59_categoryToSubCategoryListsItsGoods() {
        val (main, home) = shopTab()
        val root = home.requireView()
        wait { all(root.findViewById(R.id.rv_category), R.id.tv_category).isNotEmpty() }
        click(all(root.findViewById(R.id.rv_category), R.id.tv_category)[0].parent as View)
        val category = follow(CategoryActivity::class.java, main)
        wait { texts(category.window.decorView, R.id.sub_category_name).isNotEmpty() }
        assertEquals(listOf("足浴用品", "艾灸理疗", "店务耗材"), texts(category.window.decorView, R.id.category_title))
        val sub = all(category.window.decorView, R.id.sub_category_name).first { (it as TextView).text == "足浴盆" }
        click(sub.parent as View)
        val list = follow(SubCategoryActivity::class.java, category)
        wait { texts(list.window.decorView, R.id.tv_goods_name).isNotEmpty() }
        assertEquals(listOf("实木足浴桶"), texts(list.window.decorView, R.id.tv_goods_name))
    }

    // ---- J60 -----------------------------------------------------------------------------------------

    @Test
    fun j60_searchFindsGoodsAndKeepsTheTerm() {
        loggedIn(1)
        val (main, home) = shopTab()
        click(home.requireView().findViewById(R.id.rl_search))
        val search = follow(SearchActivity::class.java, main)
        wait { search.findViewById<ViewGroup>(R.id.fl_search_hot).childCount == 3 }
        click(search.findViewById(R.id.tv_search))
        assertEquals("请输入要搜索的关键词", toast())
        search.findViewById<EditText>(R.id.tv_search_title).setText("艾条")
        click(search.findViewById(R.id.tv_search))
        val result = follow(SearchResultActivity::class.java, search)
        wait { texts(result.window.decorView, R.id.tv_name).isNotEmpty() }
        assertEquals(listOf("五年陈艾条 10支"), texts(result.window.decorView, R.id.tv_name))
        assertEquals(listOf("艾条"), Backend.store.where("searches") { it.i("user_id") == 1 }.map { it.get("search_term").asString })
    }

    // ---- J61 -----------------------------------------------------------------------------------------

    @Test
    fun j61_theChosenSpecGoesToTheCartAndToBuyNow() {
        loggedIn(1)
        val detail = detailFromShop(1)
        assertEquals("草本足浴粉 30包", detail.findViewById<TextView>(R.id.tv_goods_name).text.toString())

        click(detail.findViewById(R.id.tv_goods_detail_add_cart))
        var sheet = dialogWith(R.id.fl_guige)
        click((all(sheet, R.id.fl_guige).single() as ViewGroup).getChildAt(1))
        click(all(sheet, R.id.iv_guige_jia_single).single())
        click(all(sheet, R.id.iv_guige_jia_single).single())
        click(all(sheet, R.id.tv_guige_sure).single())
        wait { Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 102 }.isNotEmpty() }
        assertEquals(2, Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 102 }.single().i("number"))

        click(detail.findViewById(R.id.tv_goods_detail_buy))
        wait { dialogWith(R.id.fl_guige) !== sheet }
        sheet = dialogWith(R.id.fl_guige)
        click((all(sheet, R.id.fl_guige).single() as ViewGroup).getChildAt(1))
        click(all(sheet, R.id.iv_guige_jia_single).single())
        click(all(sheet, R.id.tv_guige_sure).single())
        val order = shadowOf(detail).nextStartedActivity
        assertEquals("com.pellelin.xianmai.view.goods.SureGoodsActivity", order.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val goods = order.getSerializableExtra("goodsList") as List<SureGoods>
        assertEquals(listOf(102 to 1), goods.map { it.specification_id to it.number })
    }

    @Test
    fun j61_couponsShownAreThoseForTheGoodsPrice() {
        loggedIn(1)
        val detail = detailFromShop(1)
        click(detail.findViewById(R.id.ll_goods_detail_coupon))
        val coupons = follow(GoodsCouponActivity::class.java, detail)
        assertEquals(39.9, coupons.amount, 0.0)
        wait { texts(coupons.window.decorView, R.id.tv_info).isNotEmpty() }
        assertEquals(listOf("新人无门槛5元"), texts(coupons.window.decorView, R.id.tv_info))
    }

    @Test
    fun j61_theLastPiecesInStockCanBeBought() {
        loggedIn(1)
        Backend.store.get("goods", 2)!!.arr("specs")[0].asJsonObject.addProperty("stock", 2)
        val detail = detailFromShop(2)
        click(detail.findViewById(R.id.tv_goods_detail_add_cart))
        val sheet = dialogWith(R.id.fl_guige)
        repeat(3) { click(all(sheet, R.id.iv_guige_jia_single).single()) }
        assertEquals("库存不足", toast())
        assertEquals("2", (all(sheet, R.id.et_num_single).single() as TextView).text.toString())
        click(all(sheet, R.id.tv_guige_sure).single())
        wait { Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 201 }.isNotEmpty() }
        assertEquals(2, Backend.store.where("cart") { it.i("user_id") == 1 && it.i("specification_id") == 201 }.single().i("number"))
    }

    @Test
    fun j61_specDialogAsksForAQuantity() {
        loggedIn(1)
        val detail = detailFromShop(1)
        click(detail.findViewById(R.id.tv_goods_detail_add_cart))
        val sheet = dialogWith(R.id.fl_guige)
        click(all(sheet, R.id.tv_guige_sure).single())
        assertEquals("请添加产品数量", toast())
        assertEquals(1, Backend.store.where("cart") { it.i("user_id") == 1 }.size)
    }

    // ---- J62 -----------------------------------------------------------------------------------------

    @Test
    fun j62_newCustomerGoodsOpenAsActivityGoods() {
        loggedIn(3)
        val page = open(NewPeopleActiveActivity::class.java)
        wait { texts(page.window.decorView, R.id.tv_goods_title).isNotEmpty() }
        assertEquals(listOf("足浴粉新客体验装 5包"), texts(page.window.decorView, R.id.tv_goods_title))
        click(all(page.window.decorView, R.id.btn_buy).single())
        val detail = follow(GoodsDetailActivity::class.java, page)
        assertEquals(8, detail.intent.getIntExtra("type", 0))
        wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_goods_detail_add_cart).visibility)
    }

    // ---- J63 -----------------------------------------------------------------------------------------

    @Test
    fun j63_flashSaleBuysOneOfTheRunningGoods() {
        loggedIn(1)
        val sale = open(XianShiActivity::class.java)
        wait { texts(sale.window.decorView, R.id.tv_xianshi_title).isNotEmpty() }
        assertEquals(listOf("五年陈艾条 10支"), texts(sale.window.decorView, R.id.tv_xianshi_title))
        assertEquals("19.9", texts(sale.window.decorView, R.id.tv_xianshi_price).single())
        click(all(sale.window.decorView, R.id.tv_xianshi_title).single().parent as View)
        val detail = follow(GoodsDetailXianShiActivity::class.java, sale)
        wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        click(detail.findViewById(R.id.tv_buy))
        val sheet = dialogWith(R.id.tv_guige_free)
        assertEquals("1", (all(sheet, R.id.et_num_single).single() as TextView).text.toString())
        click(all(sheet, R.id.tv_guige_free).single())
        val order = shadowOf(detail).nextStartedActivity
        assertEquals(SureGoodsActivity::class.java.name, order.component!!.className)
        @Suppress("UNCHECKED_CAST")
        val goods = order.getSerializableExtra("goodsList") as List<SureGoods>
        assertEquals(listOf(301 to 1), goods.map { it.specification_id to it.number })
    }

    // ---- J64 -----------------------------------------------------------------------------------------

    @Test
    fun j64_groupBuyConfirmsAtTheGroupPrice() {
        loggedIn(1)
        val list = open(NewTuanGouActivity::class.java)
        wait { texts(list.window.decorView, R.id.tv_tuan_gou_title).isNotEmpty() }
        assertEquals(listOf("3人团"), texts(list.window.decorView, R.id.tv_tuan_gou_num))
        click(all(list.window.decorView, R.id.tv_tuan_gou_title).single().parent as View)
        val detail = follow(GoodsDetailGroupActivity::class.java, list)
        wait { detail.findViewById<TextView>(R.id.tv_goods_name).text.isNotEmpty() }
        click(detail.findViewById(R.id.tv_tuan_gou_before_by_tuan))
        val confirm = follow(SureGoodsActivity::class.java, detail)
        AppRun.waitUntil(3000) { confirm.findViewById<TextView>(R.id.tv_sure_order_heji).text.toString() == "￥139.00" }
        assertEquals(listOf("￥139.0"), texts(confirm.window.decorView, R.id.tv_item_sure_order_price))
        assertEquals("￥139.00", confirm.findViewById<TextView>(R.id.tv_sure_order_heji).text.toString())
    }
}
