/*
 * Robolectric tests that drive the app's listing screens against an in-process backend store: shop
 * sales and buy requests, suppliers and bids, enterprise certification, top news, the user's
 * publications and collects, and the publishing fee. Each test opens activities through
 * JobRun.open, optionally with a login number. It works the views by id or by their text, then
 * polls either the screen or store collections until a condition holds. Intents that screens start
 * are popped one at a time with next(), so each call consumes one launch and the order of calls
 * matters. The private helpers at the end pass straight through to JobRun and AppRun.
 */
package com.pellelin.xianmai

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import cn.jpush.android.api.NotificationMessage
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.b
import com.pellelin.xianmai.backend.copy
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.backend.set
import com.pellelin.xianmai.broadcast.MyJPushReceiver
import com.pellelin.xianmai.entity.pm.Supplier
import com.pellelin.xianmai.foot.ui.my.MyPublishActivity
import com.pellelin.xianmai.view.supplier.BidingDetailActivity
import com.pellelin.xianmai.view.supplier.BusinessEntryActivity
import com.pellelin.xianmai.view.supplier.CompanyActivity
import com.pellelin.xianmai.view.supplier.CompanyServiceDetail
import com.pellelin.xianmai.view.supplier.MyServiceListActivity
import com.pellelin.xianmai.view.supplier.PubSupplierActivity
import com.pellelin.xianmai.view.supplier.SupplierActivity
import com.pellelin.xianmai.view.supplier.SupplierProductAddActivity
import com.pellelin.xianmai.view.topnew.BidingPubActivity
import com.pellelin.xianmai.view.topnew.BuyShopDetailActivity
import com.pellelin.xianmai.view.topnew.BuyShopPubActivity
import com.pellelin.xianmai.view.topnew.MyCollectActivity
import com.pellelin.xianmai.view.topnew.PubPayActivity
import com.pellelin.xianmai.view.topnew.PubTransferActivity
import com.pellelin.xianmai.view.topnew.PubZhaoPinActivity
import com.pellelin.xianmai.view.topnew.SellShopDetailActivity
import com.pellelin.xianmai.view.topnew.ShopTransferListActivity
import com.pellelin.xianmai.view.topnew.TopNewActivity
import com.pellelin.xianmai.view.topnew.WeiXinPayResponseActivity
import com.pellelin.xianmai.view.topnew.message.TopNewMessageActivity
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Listing jobs: shop transfers, suppliers, bids, enterprise, top news, my publications, the publishing fee. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ListingJobsTest {

    /**
     * Runs before every test: the backend is started and then reset. The tests below read seeded
     * rows directly, such as supplier id 1 and service id 1, and titles like the 西湖区 sale.
     */
    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    /**
     * JUnit runs this after every test, failed ones included, so windows left open by one test are
     * handed to AppRun.closeWindows before the next begins.
     */
    @After
    fun closeWindows() = AppRun.closeWindows()

    /**
     * Walks from the sale list through its map chooser, one sale's detail page and its collect
     * button, then switches the list to buy requests and opens one of those.
     */
    @Test
    fun browseShopTransfersAndBuyRequests() {
        val list = open<ShopTransferListActivity>(JobRun.fromHeader(1, R.id.imageView5))
        wait { shown(list, "西湖区足浴店转让") }
        // the area opens an installed map app (高德) at the address; one not installed (百度) is said missing
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.autonavi.minimap" })
        // Taps the area field, then clicks a chooser row by position in the latest alert dialog;
        // position 1 must launch the registered map package and position 0 the absent one.
        val mapApp = { which: Int ->
            list.findViewById<View>(R.id.tv_transfer_area).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, which, which.toLong())
        }
        mapApp(1)
        // Only the started intent's URI scheme is checked. next(list) pops that launch, so the
        // detail intent is the next one left.
        assertEquals("androidamap", next(list)?.data?.scheme)
        mapApp(0)
        // The absent app shows a toast and starts nothing, so the next next(list) returns the
        // detail page opened by the tap below.
        assertEquals("尚未安装百度地图", ShadowToast.getTextOfLatestToast())
        tap(find(list, "西湖区足浴店转让"))
        val sell = open<SellShopDetailActivity>(next(list))
        wait { shown(sell, "西湖区足浴店转让") }
        sell.findViewById<View>(R.id.ll_collect).performClick()
        // wait polls until a pm_collects row holds userId 1, collectId 1 and the sale type,
        // because the save lands some time after the click.
        wait { col("pm_collects").any { it.i("userId") == 1 && it.i("collectId") == 1 && it.s("collectType") == "卖店" } }
        list.findViewById<View>(R.id.tv_change_data).performClick() // 看买店
        wait { shown(list, "求购杭州小型足浴店") }
        tap(find(list, "求购杭州小型足浴店"))
        val buy = open<BuyShopDetailActivity>(next(list))
        wait { shown(buy, "求购杭州小型足浴店") }
    }

    @Test
    fun shopDetailNamesTheTransferFee() {
        // Opened straight on sale id 1 with login 1. The info line is compared as one exact
        // string, so any change to the labels or the single space between them fails it.
        val sell = open<SellShopDetailActivity>(Intent(app, SellShopDetailActivity::class.java).putExtra("id", 1), login = 1)
        wait { sell.findViewById<TextView>(R.id.tv_sell_shop_info).text.toString() == "转让方式：整体转让 转让费：30" }
    }

    @Test
    fun loggedOutPublishFromShopTransfersOpensLogin() {
        // login defaults to 0 here, so tapping publish must start the login screen rather than a
        // publish form.
        val list = open<ShopTransferListActivity>(Intent(app, ShopTransferListActivity::class.java))
        list.findViewById<View>(R.id.iv_pub).performClick() // on the sell list it opens on
        assertEquals(com.pellelin.xianmai.view.my.login.LoginActivity::class.java.name, next(list)?.component?.className)
    }

    @Test
    fun buyRequestAreaLeavesOutCancelledPicks() {
        // Picks one province and cancels, then picks another and confirms; only the confirmed pick
        // may reach the location text.
        val pub = open<BuyShopPubActivity>(Intent(app, BuyShopPubActivity::class.java), login = 1)
        // The sheet is fetched by its field name, so renaming bottomSheetDialog in the activity
        // breaks this test.
        val sheet = AppRun.field<Dialog>(pub, "bottomSheetDialog")
        // Waits until the sheet is showing and the city's text exists in its window before
        // tapping, because the list may fill after the sheet opens.
        val pick = { city: String ->
            pub.findViewById<View>(R.id.llPubBuyShopLocation).performClick()
            wait { sheet.isShowing && JobRun.find(sheet.window!!.decorView, city) != null }
            tap(JobRun.find(sheet.window!!.decorView, city)!!)
        }
        pick("河南")
        sheet.findViewById<View>(R.id.tvCancel).performClick()
        pick("浙江")
        sheet.findViewById<View>(R.id.tvSure).performClick()
        assertEquals("浙江", pub.findViewById<TextView>(R.id.tv_buy_shop_pub_location).text.toString())
    }

    @Test
    fun publishShopTransfer() {
        // Opens the transfer form from the publish sheet's layout4 item of the screen
        // JobRun.start(2) returns.
        val pub = open<PubTransferActivity>(JobRun.fromSheet(JobRun.start(2), R.id.layout4))
        pub.findViewById<View>(R.id.iv_upload_cover).performClick()
        JobRun.pickPhoto(pub)
        type(pub, R.id.et_title to "拱墅区足浴店转让", R.id.tv_transfer_section to "商业街", R.id.et_transfer_acreage to "150",
            R.id.tv_transfer_mode to "整体转让", R.id.et_transfer_money to "20", R.id.et_transfer_rent to "1.5", R.id.tv_transfer_area to "浙江省杭州市拱墅区",
            R.id.et_transfer_address to "湖墅南路1号", R.id.tv_transfer_adv to "客源稳定", R.id.et_contact to "李店长", R.id.et_phone to "13800000002")
        // Only the cover is picked so far, so releasing must stop at the shop-photo toast; the
        // shop photo picked next lets the second release through.
        pub.findViewById<View>(R.id.btn_release).performClick()
        assertEquals("请上传店铺照片", ShadowToast.getTextOfLatestToast())
        pub.findViewById<View>(R.id.iv_upload).performClick()
        JobRun.pickPhoto(pub)
        pub.findViewById<View>(R.id.btn_release).performClick()
        // Both must hold: the pay screen was started and the sale row exists under this title.
        wait { JobRun.peek(pub)?.component?.className == PubPayActivity::class.java.name && col("sell_shops").any { it.s("title") == "拱墅区足浴店转让" } }
        // single also fails if the sale was stored twice under this title.
        assertEquals(0, col("sell_shops").single { it.s("title") == "拱墅区足浴店转让" }.i("auditStatus")) // waits for its fee
    }

    @Test
    fun cancelledCategoryPickFillsNoOtherField() {
        val pub = open<PubTransferActivity>(JobRun.fromSheet(JobRun.start(2), R.id.layout4))
        pub.findViewById<View>(R.id.ll_transfer_section).performClick()
        // The section sheet's options are waited for, since the tap needs its 住宅区 text to exist.
        wait { JobRun.dialogShows("住宅区") }
        tap(JobRun.find(JobRun.dialog()!!.window!!.decorView, "住宅区")!!)
        JobRun.dialog()!!.onBackPressed() // the 商铺地段 sheet closed without 确定
        pub.findViewById<View>(R.id.ll_transfer_mode).performClick()
        wait { JobRun.dialogShows("转让方式") }
        JobRun.dialogTap(R.id.tvSure) // nothing picked
        // Neither text may change: the section picked then backed out of, and the mode confirmed
        // with no pick, must both leave their fields empty.
        assertEquals(listOf("", ""), listOf(pub.findViewById<TextView>(R.id.tv_transfer_section).text.toString(),
            pub.findViewById<TextView>(R.id.tv_transfer_mode).text.toString()))
    }

    @Test
    fun browseSuppliersAndBids() {
        // The supplier list must show a supplier and a second listing before anything is tapped.
        val list = open<SupplierActivity>(JobRun.fromHeader(1, R.id.imageView4))
        wait { shown(list, "足浴粉厂家直销") && shown(list, "装修设计") }
        tap(find(list, "足浴粉厂家直销"))
        val supplier = open<CompanyServiceDetail>(next(list))
        wait { shown(supplier, "亳州草本厂") }
        supplier.findViewById<View>(R.id.ll_collect).performClick()
        wait { col("pm_collects").any { it.i("userId") == 1 && it.i("collectId") == 1 && it.s("collectType") == "供应商" } }
        list.findViewById<View>(R.id.tv_change_data).performClick() // 看招标
        wait { shown(list, "门店装修招标") }
        tap(find(list, "门店装修招标"))
        val bid = open<BidingDetailActivity>(next(list))
        wait { shown(bid, "门店装修招标") }
        bid.findViewById<View>(R.id.ll_collect).performClick()
        // collectId 1 is saved under three collect types across this file, so the type is what
        // tells these rows apart.
        wait { col("pm_collects").any { it.i("userId") == 1 && it.i("collectId") == 1 && it.s("collectType") == "招标" } }
    }

    @Test
    fun supplierSearchLoadsMoreOfTheSameKeyword() {
        // Eleven copies of supplier 1, each with id removed before add() and titled 修脚刀批发0 to
        // 修脚刀批发10, none of which holds the search keyword. A load-more that dropped the keyword
        // would append them.
        repeat(11) { n -> Backend.store.add("suppliers", Backend.store.get("suppliers", 1)!!.copy().apply { remove("id"); this["title"] = "修脚刀批发$n" }) }
        val list = open<SupplierActivity>(JobRun.fromHeader(1, R.id.imageView4))
        wait { shown(list, "修脚刀批发") }
        type(list, R.id.et_search_title to "足浴粉")
        list.findViewById<View>(R.id.tv_search).performClick()
        // The test holds the activity's list object itself, so it sees only the changes the
        // activity makes to that same list.
        val rows = AppRun.field<List<Supplier>>(list, "supplierList")
        wait { rows.map { it.title } == listOf("足浴粉厂家直销") }
        val recycler = list.findViewById<XRecyclerView>(R.id.recycler_view_supplier)
        recycler.loadingListener.onLoadMore()
        // Waits for either the end-of-data flag or a second row; the assertion that follows then
        // requires that no row was added.
        wait { AppRun.field<Boolean>(recycler, "noMore") || rows.size > 1 }
        assertEquals(listOf("足浴粉厂家直销"), rows.map { it.title })
    }

    @Test
    fun publishSupplier() {
        val pub = open<PubSupplierActivity>(JobRun.fromSheet(JobRun.start(1), R.id.layout5))
        pub.findViewById<View>(R.id.iv_upload_cover).performClick()
        JobRun.pickPhoto(pub)
        type(pub, R.id.et_title to "艾草包批发", R.id.et_serviceType to "艾草包", R.id.tv_service_area to "浙江,江苏", R.id.tv_address to "浙江省杭州市",
            R.id.et_address_detail to "余杭区1号", R.id.et_contact to "张师傅", R.id.et_phone to "1380000000", R.id.et_supplier_name to "康足堂")
        // The release type is set straight on the view with text and tag "1", and the saved
        // classifyId is then expected to be 1.
        pub.findViewById<TextView>(R.id.tv_release_type).apply { text = "足浴用品"; tag = "1" }
        pub.findViewById<View>(R.id.btnApply).performClick()
        // The first phone has ten digits, so the eleven-digit rule stops the apply before anything
        // is saved.
        assertEquals("联系方式为11位手机号", ShadowToast.getTextOfLatestToast())
        type(pub, R.id.et_phone to "13800000001")
        pub.findViewById<View>(R.id.btnApply).performClick()
        wait { JobRun.peek(pub)?.component?.className == PubPayActivity::class.java.name && col("suppliers").any { it.s("title") == "艾草包批发" } }
        val saved = col("suppliers").single { it.s("title") == "艾草包批发" }
        // The saved row must belong to userId 1, wait at auditStatus 0 for its fee, and carry
        // classifyId 1.
        assertEquals(listOf(1, 0, 1), listOf(saved.i("userId"), saved.i("auditStatus"), saved.i("classifyId")))
    }

    @Test
    fun editingAProductAfterADeletedOneEditsThatProduct() {
        val pub = open<PubSupplierActivity>(Intent(app, PubSupplierActivity::class.java), login = 1)
        val products = pub.findViewById<LinearLayout>(R.id.llProduct)
        // opens the product screen from [start], names the product (or deletes it) and hands its answer back
        fun product(start: View, name: String?) {
            start.performClick()
            // Takes the request pub started for a result, so the same intent can be built into a
            // live product screen.
            val asked = shadowOf(pub).nextStartedActivityForResult
            val add = Robolectric.buildActivity(SupplierProductAddActivity::class.java, asked.intent).setup().get()
            if (name == null) add.findViewById<View>(R.id.tvDelete).performClick() else {
                // A photo is picked only when the upload button is showing.
                if (add.findViewById<View>(R.id.iv_upload).isShown) { add.findViewById<View>(R.id.iv_upload).performClick(); JobRun.pickPhoto(add) }
                type(add, R.id.et_product_name to name, R.id.et_product_price to "10")
                add.findViewById<View>(R.id.btnSure).performClick()
            }
            // Hands the product screen's result code and data back to pub, as the system would
            // once that screen finished.
            shadowOf(pub).receiveResult(asked.intent, shadowOf(add).resultCode, shadowOf(add).resultIntent)
        }
        // Reads each product row's title text in the order the rows sit in the container.
        val titles = { (0 until products.childCount).map { products.getChildAt(it).findViewById<TextView>(R.id.tvProductTitle).text.toString() } }
        product(pub.findViewById(R.id.tvAddProduct), "艾草包")
        product(pub.findViewById(R.id.tvAddProduct), "足浴粉")
        // Deletes the first row, 艾草包, through its edit button, which leaves 足浴粉 as the only row.
        product(products.getChildAt(0).findViewById(R.id.tvEditProduct), null)
        assertEquals(listOf("产品名称: 足浴粉"), titles())
        // Edits the row now at index 0; the rename must land on 足浴粉 and not on the row deleted
        // before it.
        product(products.getChildAt(0).findViewById(R.id.tvEditProduct), "足浴粉大包")
        assertEquals(listOf("产品名称: 足浴粉大包"), titles())
    }

    @Test
    fun bidProjectsArePickedFromTheFetchedList() {
        val pub = open<BidingPubActivity>(Intent(app, BidingPubActivity::class.java), login = 1)
        pub.findViewById<View>(R.id.llBidingPubProject).performClick()
        // bottomSheetDialog is reached as a property here, and its window is looked up on each
        // call.
        val sheet = { pub.bottomSheetDialog.window!!.decorView }
        wait { pub.bottomSheetDialog.isShowing && JobRun.find(sheet(), "设备采购") != null }
        tap(JobRun.find(sheet(), "设备采购")!!)
        sheet().findViewById<View>(R.id.tvSure).performClick()
        assertEquals("设备采购", pub.findViewById<TextView>(R.id.tv_biding_pub_project).text.toString())
    }

    @Test
    fun publishBid() {
        // tv_change_data switches the supplier list to bids, so the publish button that follows
        // starts the bid form.
        val list = open<SupplierActivity>(JobRun.fromHeader(2, R.id.imageView4))
        list.findViewById<View>(R.id.tv_change_data).performClick()
        list.findViewById<View>(R.id.iv_pub).performClick()
        val pub = open<BidingPubActivity>(next(list))
        pub.findViewById<View>(R.id.iv_upload_cover).performClick()
        JobRun.pickPhoto(pub)
        type(pub, R.id.et_biding_pub_title to "足疗床采购招标", R.id.et_biding_pub_shop_name to "悦足养生馆", R.id.tv_biding_pub_project to "足疗床",
            R.id.tv_biding_pub_location to "浙江省杭州市", R.id.et_biding_pub_address to "文一路88号", R.id.et_biding_pub_area to "300",
            R.id.et_biding_pub_contact to "李店长", R.id.et_biding_pub_phone to "13800000002")
        // As with transfers, the first release has only the cover and must stop at the
        // environment-photo toast.
        pub.findViewById<View>(R.id.btn_release).performClick()
        assertEquals("请上传店铺环境图片", ShadowToast.getTextOfLatestToast())
        pub.findViewById<View>(R.id.iv_upload).performClick()
        JobRun.pickPhoto(pub)
        pub.findViewById<View>(R.id.btn_release).performClick()
        wait { JobRun.dialogShows("提交成功，店铺信息审核中！") }
        // The project picked as text is stored as a JSON array holding that one name.
        assertEquals(listOf("足疗床"), col("biddings").single { it.s("title") == "足疗床采购招标" }.getAsJsonArray("projectName").map { it.asString })
    }

    @Test
    fun bidAreaStaysEmptyWhenLocatingFails() {
        val pub = open<BidingPubActivity>(Intent(app, BidingPubActivity::class.java), login = 1)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Permission is granted and the provider is enabled, but no location is ever set, so the
        // screen never gets a fix.
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true) // on, but no fix yet
        pub.findViewById<View>(R.id.ll_location).performClick()
        // A predicate that is always false makes this a plain wait of one second for any late
        // location answer.
        AppRun.waitUntil(1_000) { false }
        assertEquals("", pub.findViewById<TextView>(R.id.tv_biding_pub_location).text.toString())
    }

    @Test
    fun enterpriseCertificationAndMyServices() {
        // Opened as login 2, whose company must already read as approved before re-certification
        // starts.
        val company = open<CompanyActivity>(Intent(app, CompanyActivity::class.java), login = 2)
        wait { company.findViewById<TextView>(R.id.btn_apply).text.toString() == "审核成功，再次认证" }
        company.findViewById<View>(R.id.btn_apply).performClick()
        val entry = open<BusinessEntryActivity>(next(company))
        wait { entry.findViewById<TextView>(R.id.et_company_name).text.toString() == "悦足养生馆" }
        type(entry, R.id.et_company_desc to "杭州连锁足浴品牌，十家门店")
        entry.findViewById<View>(R.id.btn_apply).performClick()
        // The agreement box is still unchecked, so apply must stop at the agreement toast.
        assertEquals("您未同意平台协议", ShadowToast.getTextOfLatestToast())
        entry.findViewById<CheckBox>(R.id.cb_entry).isChecked = true
        entry.findViewById<View>(R.id.btn_apply).performClick()
        // Resubmitting must set the company of userId 2 back to auditState 0 and store the new
        // description.
        wait { col("companies").single { it.i("userId") == 2 }.let { it.i("auditState") == 0 && it.s("companyDesc") == "杭州连锁足浴品牌，十家门店" } }
        val services = open<MyServiceListActivity>(Intent(app, MyServiceListActivity::class.java))
        wait { shown(services, "门店托管") }
    }

    @Test
    fun myServicesSelectAllAndDeleteAfterARefreshWithFewerRows() {
        // Adds a second service copied from service 1, without its id, under another title, so the
        // list first shows two rows.
        Backend.store.add("services", Backend.store.get("services", 1)!!.copy().apply { remove("id"); this["serviceTitle"] = "上门足疗" })
        val services = open<MyServiceListActivity>(Intent(app, MyServiceListActivity::class.java), login = 2)
        wait { shown(services, "门店托管") && shown(services, "上门足疗") }
        // The copy is removed from the store alone; only the refresh below can take it off the
        // screen.
        Backend.store.remove("services") { it.s("serviceTitle") == "上门足疗" }
        services.findViewById<XRecyclerView>(R.id.recycler_view).loadingListener.onRefresh()
        wait { !shown(services, "上门足疗") }
        services.findViewById<View>(R.id.tv_toolbar_right).performClick() // 编辑
        // With one row left after the refresh, the first checkbox found belongs to 门店托管.
        services.findViewById<View>(R.id.cb_service_select).performClick()
        services.findViewById<View>(R.id.tv_service_delete).performClick()
        // Both must hold: no service of userId 2 remains in the store, and the row has left the
        // screen.
        wait { col("services").none { it.i("userId") == 2 } && !shown(services, "门店托管") }
    }

    @Test
    fun topNewsHub() {
        JobRun.start(1)
        // The index extra opens the hub on the tab that lists the job posting; the radio button
        // then switches it to shop sales.
        val hub = open<TopNewActivity>(Intent(app, TopNewActivity::class.java).putExtra("index", 1))
        wait { shown(hub, "招聘足疗技师3名") }
        hub.findViewById<View>(R.id.rb_shop_transfer).performClick()
        wait { shown(hub, "西湖区足浴店转让") }
        val messages = open<TopNewMessageActivity>(Intent(app, TopNewMessageActivity::class.java), login = 2)
        wait { shown(messages, "您的招聘已通过审核") }
    }

    @Test
    fun myPublications() {
        JobRun.start(2)
        // Simulates opening a push with extras type 已通过; the receiver's launch is read from the
        // application's shadow, not from an activity.
        MyJPushReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = """{"type":"已通过"}""" })
        val mine = open<MyPublishActivity>(shadowOf(app).nextStartedActivity)
        wait { shown(mine, "招聘足疗技师3名") && shown(mine, "西湖区足浴店转让") }
        // The pager must open on page 1 for that notification type.
        assertEquals(1, mine.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun myCollectedPosts() {
        val mine = open<MyCollectActivity>(Intent(app, MyCollectActivity::class.java), login = 1)
        wait { shown(mine, "招聘足疗技师3名") }
    }

    @Test
    fun cancellingTwoCollectsRemovesThoseTwo() {
        // Two more collects for user 1 on item 1, typed 买店 and 卖店, with createDate set so that the
        // 卖店 one is the newest.
        Backend.store.add("pm_collects", com.pellelin.xianmai.backend.obj("userId" to 1, "collectId" to 1, "collectType" to "买店", "createDate" to "2024-03-03 10:00:00"))
        Backend.store.add("pm_collects", com.pellelin.xianmai.backend.obj("userId" to 1, "collectId" to 1, "collectType" to "卖店", "createDate" to "2024-03-04 10:00:00"))
        val mine = open<MyCollectActivity>(Intent(app, MyCollectActivity::class.java), login = 1)
        wait { shown(mine, "西湖区足浴店转让") && shown(mine, "求购杭州小型足浴店") && shown(mine, "招聘足疗技师3名") }
        val cancel = AppRun.all(mine.window.decorView, R.id.tv_cancel_collect) // newest first: 卖店, 买店, 招聘
        val gone = { type: String -> col("pm_collects").none { it.i("userId") == 1 && it.s("collectType") == type } }
        cancel[0].performClick() // both taps come before either answer is shown
        // waitOff polls the store without running the main looper, so the list has not redrawn
        // when the second button is tapped and index 1 must still be 买店.
        assertTrue(waitOff { gone("卖店") })
        cancel[1].performClick()
        assertTrue(waitOff { gone("买店") })
        wait { !shown(mine, "西湖区足浴店转让") && !shown(mine, "求购杭州小型足浴店") }
        assertTrue(shown(mine, "招聘足疗技师3名"))
    }

    /** Waits for [done] without letting the main looper run what the answers post. */
    private fun waitOff(done: () -> Boolean): Boolean {
        // Polls every 20 ms for up to 10 seconds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) Thread.sleep(20)
        // Checks once more at the end, so a condition met just at the deadline still returns true.
        return done()
    }

    @Test
    fun payPublishingFeeAnswersUnpaid() {
        val pay = openPublishingFee()
        pay.findViewById<View>(R.id.button2).performClick()
        // The agreement box is unchecked, so pay must stop at the agreement toast.
        assertEquals("请阅读并同意充值服务协议", ShadowToast.getTextOfLatestToast())
        pay.findViewById<CheckBox>(R.id.check_box).isChecked = true
        pay.findViewById<View>(R.id.button2).performClick()
        // The payment ends at the not-installed toast, yet the store's payments row already exists
        // by then.
        wait { ShadowToast.getTextOfLatestToast() == "未安装微信" }
        // single requires exactly one publish payment for user_id 2.
        val payment = col("payments").single { it.i("user_id") == 2 && it.s("kind") == "publish" }
        // The row holds the yearly fee of 10 and is not paid.
        assertEquals(listOf(10, false), listOf(payment.i("amount"), payment.b("paid")))
        // WeChat's callback would open the result page, which asks the server: the fee is not paid.
        open<WeiXinPayResponseActivity>(Intent(app, WeiXinPayResponseActivity::class.java)
            .putExtra("outTradeNo", payment.s("order_no")).putExtra("name", "招聘"))
        AppRun.waitUntil(3_000) { false } // a while for the page's question: the answer publishes nothing
        // The posting must stay at auditStatus 0 and must not be stuck, because the result page
        // was told the fee is unpaid.
        assertEquals(0, col("recruits").single { it.s("title") == "招聘推拿师2名" }.i("auditStatus"))
        assertTrue(col("recruits").none { it.s("title") == "招聘推拿师2名" && it.i("isStick") == 1 })
    }

    @Test
    fun rewardOptionPaysOnlyAPickedAmount() {
        val pay = openPublishingFee()
        pay.findViewById<CheckBox>(R.id.check_box).isChecked = true
        // 悬赏招聘 with no amount picked: the yearly fee shown before is no reward
        pay.findViewById<View>(R.id.pay_reward).performClick()
        pay.findViewById<View>(R.id.button2).performClick()
        // Choosing the reward option without picking an amount must stop at the amount toast
        // rather than charge the yearly fee.
        assertEquals("请输入悬赏金额", ShadowToast.getTextOfLatestToast())
        // a reward amount picked, then 普通发布 again: the yearly fee is what is paid
        pay.findViewById<View>(R.id.money1).performClick()
        pay.findViewById<View>(R.id.payNormal).performClick()
        pay.findViewById<View>(R.id.button2).performClick()
        wait { col("payments").any { it.i("user_id") == 2 && it.s("kind") == "publish" } }
        // After an amount was picked and the plain option chosen again, the payment stored is the
        // yearly 10, not the picked amount.
        assertEquals(10, col("payments").single { it.i("user_id") == 2 && it.s("kind") == "publish" }.i("amount"))
    }

    // A new job posting filled in and released: its fee page, showing the yearly ￥10.
    private fun openPublishingFee(): PubPayActivity {
        // JobRun.start(2) gives the main screen whose publish sheet item layout2 opens the job
        // form.
        val main = JobRun.start(2)
        val pub = open<PubZhaoPinActivity>(JobRun.fromSheet(main, R.id.layout2))
        pub.findViewById<View>(R.id.iv_upload_cover).performClick()
        JobRun.pickPhoto(pub)
        type(pub, R.id.et_title to "招聘推拿师2名", R.id.et_people_num to "2", R.id.tv_station to "推拿师", R.id.tv_sex_require to "不限",
            R.id.tv_age_require to "20-40", R.id.tv_experience_require to "1年以上", R.id.tv_treatment to "包吃", R.id.tv_salary to "8000-12000")
        // The first release moves the form on to its shop details, which are filled in before the
        // second release.
        pub.findViewById<View>(R.id.btn_release).performClick()
        type(pub, R.id.tv_shop_type to "足浴店", R.id.et_zhao_shop_area to "200", R.id.tv_shop_area to "浙江省杭州市西湖区",
            R.id.et_address to "文三路1号", R.id.et_contact to "李店长", R.id.et_phone to "13800000002", R.id.et_shop_name to "悦足养生馆")
        pub.findViewById<View>(R.id.btn_release).performClick()
        var payIntent: Intent? = null
        // Pops started intents from pub until it meets the pay screen; generateSequence stops at
        // the first null, so wait retries while none has arrived. Every intent popped before it,
        // such as photo pickers, is discarded.
        wait { payIntent = generateSequence { next(pub) }.firstOrNull { it.component?.className == PubPayActivity::class.java.name }; payIntent != null }
        val pay = open<PubPayActivity>(payIntent)
        // Returns only once the amount text reads exactly ￥10元.
        wait { pay.findViewById<TextView>(R.id.tvAmountMoney).text.toString() == "￥10元" }
        return pay
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private fun col(name: String) = JobRun.col(name)
    private fun wait(done: () -> Boolean) = JobRun.wait(done)
    /**
     * Each call pops one started intent, and returns null when none is left.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity
    /**
     * Inline and reified so that T reaches JobRun.open; login defaults to 0.
     */
    private inline fun <reified T : Activity> open(intent: Intent?, login: Int = 0): T = JobRun.open(intent, login)
    private fun shown(a: Activity, s: String) = JobRun.shown(a, s)
    /**
     * Fails with a NullPointerException when no view in the window shows the text.
     */
    private fun find(a: Activity, s: String): View = JobRun.find(a.window.decorView, s)!!
    private fun tap(v: View) = JobRun.tap(v)
    private fun type(a: Activity, vararg fields: Pair<Int, String>) = JobRun.type(a, *fields)
}
