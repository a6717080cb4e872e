/*
 * Robolectric tests that drive the app's remaining screens (message centre, feedback, both 我的
 * pages, push handling, web pages, photo viewer) against the in-process Backend and check what
 * they show, what they write to its store and which screens they start. Before each test the
 * backend is started and reset and the token cleared; after each one AppRun.closeWindows runs.
 * Most checks follow the same path: click a view, pop the next started intent from a Robolectric
 * shadow, compare its class name and extras, and sometimes open the target with that intent.
 * Asynchronous loads are awaited with AppRun.wait before anything is asserted.
 */
package com.pellelin.xianmai

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.GridView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import cn.jpush.android.api.JPushDelivery
import cn.jpush.android.api.JPushInterface
import com.bm.library.PhotoView
import com.github.androidtools.SPUtils
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.foot.ui.view.PhotoViewDialogFragment
import com.pellelin.xianmai.view.base.PhotoViewActivity
import com.pellelin.xianmai.view.my.MessageCenterActivity
import com.pellelin.xianmai.view.my.MyOpinionActivity
import com.pellelin.xianmai.view.my.WebViewActivity
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.pellelin.xianmai.view.my.login.SettingActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Remaining jobs: message centre, feedback, the 我的 pages, push notifications, web pages, photo viewer. */
@RunWith(RobolectricTestRunner::class)
class RemainingJobsTest {

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running
     * rather than keeping one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test, so no test sees store rows, reads or a token left by another; tests
     * that never call AppRun.logIn therefore run logged out.
     */
    @Before
    fun backend() {
        // Start comes before reset, and the token is cleared last, so the token carries nothing
        // over from an earlier test.
        Backend.start()
        Backend.reset()
        Constants.TOKEN = ""
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    fun closeWindows() = AppRun.closeWindows()

    // ---- helpers -------------------------------------------------------------------------------------

    /** The intent the [from] screen (or the application) started last, checked against [cls]. */
    private fun started(cls: String, from: Activity? = null): Intent {
        // nextStartedActivity takes the intent off Robolectric's queue, so each call consumes one
        // start, and two calls in a row see two different intents.
        val next = if (from != null) shadowOf(from).nextStartedActivity else shadowOf(app).nextStartedActivity
        // An empty queue gives null, which fails here with a readable message instead of a
        // NullPointerException on the next line.
        assertNotNull("nothing started", next)
        // Compared as a string so callers can name screens by package path without importing their
        // classes.
        assertEquals(cls, next.component!!.className)
        return next
    }

    /**
     * Opens the checked screen with the very intent that was started, so extras put on it by the
     * caller reach the new screen.
     */
    private fun <A : Activity> follow(cls: Class<A>, from: Activity? = null): A = AppRun.open(cls, started(cls.name, from))

    private fun text(v: View, id: Int): String = v.findViewById<TextView>(id).text.toString()
    /**
     * Returns the shadow, whose lastLoadedUrl and webViewClient the tests read.
     */
    private fun webView(a: Activity, id: Int) = shadowOf(a.findViewById<WebView>(id))

    /** A fragment the way its tab host shows it: added to a plain screen's content. */
    private fun <F : Fragment> host(fragment: F): Pair<AppCompatActivity, F> {
        // setup() takes the plain activity through create, start and resume, so it can host a
        // fragment straight away.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow rather than commit, so the fragment's view exists when this returns and
        // callers can use requireView at once.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity to fragment
    }

    // ---- message centre ------------------------------------------------------------------------------

    @Test
    fun messageCentreMarksNewsRead() {
        // Set to 1 before the screen opens, so the later asserts show the flag only changes once
        // every item is read.
        AppRun.logIn(1)
        SPUtils.setPrefInt(app, "news_is_check", 1)
        val centre = AppRun.open(MessageCenterActivity::class.java)
        val rv = centre.findViewById<ViewGroup>(R.id.rv_message)
        // Only children that carry a title view count as news rows, so any other child of the list
        // is left out of the counts.
        fun rows() = (0 until rv.childCount).map { rv.getChildAt(it) }.filter { it.findViewById<View>(R.id.tv_news_title) != null }
        // The list fills asynchronously; waiting for both rows keeps the later asserts from
        // running on an empty list.
        AppRun.wait { rows().size == 2 }
        assertEquals(listOf("会员日活动", "春节发货通知"), rows().map { text(it, R.id.tv_news_title) })
        assertTrue(rows().all { it.findViewById<View>(R.id.tv_check_status).visibility == View.VISIBLE })

        // Reading one leaves the other unread, so the badge flag stays.
        rows()[0].performClick()
        AppRun.wait { rows()[0].findViewById<View>(R.id.tv_check_status).visibility == View.GONE }
        // The first row shown is news 2, so clicking it writes exactly one read record, with
        // news_id 2, for user 1.
        assertEquals(listOf(2), Backend.store.col("news_reads").map { it.i("news_id") })
        // Still 1 because the second item is unread; the flag must not drop after a single read.
        assertEquals(1, SPUtils.getPrefInt(app, "news_is_check", -1))

        // 全部已读 reads the rest and clears the flag.
        centre.findViewById<View>(R.id.tv_toolbar_right).performClick()
        // Waits for the second read record, so the flag check below only runs once the 全部已读
        // request has landed.
        AppRun.wait { Backend.store.col("news_reads").size == 2 }
        AppRun.wait { rows().all { it.findViewById<View>(R.id.tv_check_status).visibility == View.GONE } }
        assertEquals(0, SPUtils.getPrefInt(app, "news_is_check", -1))

        // Opened again, the list comes back read.
        val again = AppRun.open(MessageCenterActivity::class.java)
        val reopenedList = again.findViewById<ViewGroup>(R.id.rv_message)
        // A fresh screen reloads from the backend, so read status here comes from the stored
        // reads, not from the previous screen's rows.
        AppRun.wait { (0 until reopenedList.childCount).count { reopenedList.getChildAt(it).findViewById<View>(R.id.tv_news_title) != null } == 2 }
        assertTrue((0 until reopenedList.childCount).mapNotNull { reopenedList.getChildAt(it).findViewById<View>(R.id.tv_check_status) }.all { it.visibility == View.GONE })

        // Another user has read none of them: the badge flag is set and the list comes back unread.
        AppRun.logIn(2)
        // Checked straight after logIn(2), before any screen opens, so the flag is already 1 for a
        // user with no reads.
        assertEquals(1, SPUtils.getPrefInt(app, "news_is_check", -1))
        val otherUserList = AppRun.open(MessageCenterActivity::class.java).findViewById<ViewGroup>(R.id.rv_message)
        // Both rows unread shows the reads by user 1 are not counted for user 2.
        AppRun.wait { (0 until otherUserList.childCount).mapNotNull { otherUserList.getChildAt(it).findViewById<View>(R.id.tv_check_status) }.count { it.visibility == View.VISIBLE } == 2 }
    }

    // ---- feedback and customer service ---------------------------------------------------------------

    @Test
    fun feedbackPageAndCustomerService() {
        AppRun.logIn(1)
        val opinion = AppRun.open(MyOpinionActivity::class.java)
        // Logged in, the 意见反馈 screen loads the feedback page in its WebView.
        assertEquals("https://m.wellness.example/native/#/feedback", webView(opinion, R.id.webView).lastLoadedUrl)

        val feedback = AppRun.open(FeedBackActivity::class.java)
        val web = webView(feedback, R.id.webView)
        assertEquals("https://m.webapp.example/#/customerServiceNative", web.lastLoadedUrl)
        val page = feedback.findViewById<WebView>(R.id.webView)
        // The page's 电话 link dials the number it carries.
        web.webViewClient.shouldOverrideUrlLoading(page, "js://phone?tel=4008001234")
        // Taken from the feedback activity's queue: the tel value after tel= becomes the tel: data
        // of an ACTION_DIAL intent.
        val dial = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4008001234", dial.data.toString())
        // 在线客服 opens the 7moor chat, which has no service to reach here.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE)
        // The permissions granted just above let the chat path go on; with no chat service
        // reachable the only result is the failure toast.
        web.webViewClient.shouldOverrideUrlLoading(page, "js://webview")
        assertEquals("在线客服连接失败，请稍后再试", AppRun.toast())
    }

    @Test
    fun customerServiceAsksForLoginFirst() {
        val feedback = AppRun.open(FeedBackActivity::class.java)
        val web = webView(feedback, R.id.webView)
        web.webViewClient.shouldOverrideUrlLoading(feedback.findViewById(R.id.webView), "js://webview")
        val login = shadowOf(feedback).nextStartedActivityForResult
        assertEquals(LoginActivity::class.java.name, login.intent.component!!.className)
        // Started for result with request code 1; no chat attempt is made, so no toast appears.
        assertEquals(1, login.requestCode)
        assertNull(AppRun.toast())
    }

    // ---- legacy 我的 page ----------------------------------------------------------------------------

    @Test
    fun legacyMyPageShowsTheUserAndOpensItsGrid() {
        AppRun.logIn(1)
        // Fully qualified because two classes named MyFragment exist; this is the one under
        // view.my.
        val (activity, page) = host(com.pellelin.xianmai.view.my.MyFragment())
        val root = page.requireView()
        AppRun.wait { text(root, R.id.tv_name) == "张师傅" }
        assertEquals("￥120.5", text(root, R.id.tv_my_coin))
        assertEquals("3.0", text(root, R.id.tv_my_score))
        // The coupon number shown equals the count of user 1's coupons with status 0 in the store,
        // computed the same way here.
        assertEquals("${Backend.store.where("user_coupons") { it.i("user_id") == 1 && it.i("status") == 0 }.size}", text(root, R.id.tv_my_coupon))

        val grid = root.findViewById<GridView>(R.id.gv_my)
        // The grid has nine entries; position 7 is 意见反馈 and opens MyOpinionActivity for result.
        assertEquals(9, grid.adapter.count)
        grid.performItemClick(null, 7, 7)
        val opinion = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MyOpinionActivity::class.java.name, opinion.intent.component!!.className)
        AppRun.open(MyOpinionActivity::class.java, opinion.intent)
        // Clears the queued intents so the news check below sees only the news click's intent.
        shadowOf(app).clearNextStartedActivities()
        root.findViewById<View>(R.id.fl_my_news).performClick()
        follow(MessageCenterActivity::class.java, activity)
    }

    @Test
    fun legacyMyPageLoggedOutAsksForLogin() {
        val (activity, page) = host(com.pellelin.xianmai.view.my.MyFragment())
        val root = page.requireView()
        // Logged out, name and coin show placeholders without any backend call.
        assertEquals("未登录", text(root, R.id.tv_name))
        assertEquals("---", text(root, R.id.tv_my_coin))
        // Both a grid entry and the coupon area go to LoginActivity for result when nobody is
        // logged in.
        root.findViewById<GridView>(R.id.gv_my).performItemClick(null, 0, 0)
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
        shadowOf(app).clearNextStartedActivities()
        root.findViewById<View>(R.id.ll_my_coupon).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component!!.className)
    }

    // ---- 我的 tab ------------------------------------------------------------------------------------

    @Test
    fun myTabShowsTheUserAndOpensEachScreen() {
        AppRun.logIn(1)
        val (activity, page) = host(com.pellelin.xianmai.foot.ui.my.MyFragment())
        val root = page.requireView()
        // Expected count of user 1's moments, taken from the store the page itself reads.
        val moments = "${Backend.store.where("moments") { it.i("userId") == 1 }.size}"
        AppRun.wait { text(root, R.id.nick_name) == "张师傅" && text(root, R.id.number1) == moments }
        assertEquals("120.5", text(root, R.id.coin1))
        assertEquals("康足堂", text(root, R.id.store_name))
        assertEquals(View.VISIBLE, root.findViewById<View>(R.id.store_name).visibility)
        // This figure arrives after the name, so it is awaited separately; it ends in 张.
        AppRun.wait { text(root, R.id.coin4).endsWith("张") }
        // Each place opens its screen.
        val screens = mapOf(
            R.id.order_all to "view.my.order.OrderActivity", R.id.linearLayout5 to "view.my.TuiHuoActivity",
            R.id.number_layout1 to "foot.ui.my.MyHistoryLookActivity", R.id.number_layout2 to "foot.ui.message.MessageMomentActivity",
            R.id.ll_my_info to "view.my.account.UserSettingActivity", R.id.btn_open_vip to "view.vip.VipCenterActivity",
            R.id.linearLayout6 to "foot.ui.my.MyPurseActivity", R.id.linearLayout9 to "foot.ui.home.MoneyTaskActivity",
            R.id.linearLayout10 to "view.my.distribution.DistActivity", R.id.linearLayout11 to "foot.ui.my.MyMomentActivity",
            R.id.linearLayout15 to "foot.ui.my.MyPropertyLibraryActivity", R.id.linearLayout16 to "view.my.collection.CollectionActivity",
            R.id.linearLayout17 to "view.topnew.MyPubStatusActivity", R.id.linearLayout18 to "view.my.address.AddressListActivity",
            R.id.linearLayout19 to "view.my.MyOpinionActivity", R.id.linearLayout22 to "view.topnew.ResumePubActivity",
            R.id.linearLayout23 to "foot.ui.my.InviteActivity", R.id.linearLayout24 to "foot.ui.my.MyPublishActivity",
            R.id.linearLayout25 to "foot.ui.contract.ContractMainActivity", R.id.setting to "view.my.login.SettingActivity"
        )
        for ((id, cls) in screens) {
            // performClick returns true only when a click listener is set, so a view with no
            // listener fails here.
            assertTrue(root.findViewById<View>(id).performClick())
            val intent = started("com.pellelin.xianmai.$cls", activity)
            @Suppress("UNCHECKED_CAST")
            AppRun.open(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            shadowOf(app).clearNextStartedActivities()
        }
        root.findViewById<View>(R.id.linearLayout2).performClick()
        // 待发货 opens the order list at tab index 2.
        assertEquals(2, started("com.pellelin.xianmai.view.my.order.OrderActivity", activity).getIntExtra("index", -1))
        root.findViewById<View>(R.id.number_layout4).performClick()
        // This entry opens MessageMomentActivity with type 3.
        assertEquals(3, started("com.pellelin.xianmai.foot.ui.message.MessageMomentActivity", activity).getIntExtra("type", -1))
        root.findViewById<View>(R.id.linearLayout7).performClick()
        // This entry opens no screen and only shows a toast.
        assertEquals("暂未开放...", AppRun.toast())
        // The push registration is reported for the user on the way.
        AppRun.wait { Backend.store.get("users", 1)!!.s("registrationID") == JPushInterface.getRegistrationID(app) }
    }

    @Test
    fun myTabRenewsAStaleToken() {
        AppRun.logIn(1)
        // Both the in-memory token and the stored one are stale, so the page must renew them
        // rather than fall back to the MMKV copy.
        Constants.TOKEN = "stale"
        MMKV.defaultMMKV().encode("token", "stale")
        val (_, page) = host(com.pellelin.xianmai.foot.ui.my.MyFragment())
        AppRun.wait { text(page.requireView(), R.id.nick_name) == "张师傅" }
        // After the renewal, the backend maps the new token to user 1, and the same token has been
        // written to MMKV.
        assertEquals(1, Backend.tokens[Constants.TOKEN])
        assertEquals(Constants.TOKEN, MMKV.defaultMMKV().decodeString("token", ""))
    }

    @Test
    fun myTabLoggedOutShowsTheLoginEntry() {
        val (activity, page) = host(com.pellelin.xianmai.foot.ui.my.MyFragment())
        val root = page.requireView()
        // Logged out: placeholders, and the store name is hidden.
        assertEquals("未登录", text(root, R.id.nick_name))
        assertEquals("---", text(root, R.id.number1))
        assertEquals(View.GONE, root.findViewById<View>(R.id.store_name).visibility)
        root.findViewById<View>(R.id.order_all).performClick()
        started(LoginActivity::class.java.name, activity)
        // Settings stay open without a login.
        root.findViewById<View>(R.id.setting).performClick()
        // Unlike the order entry, settings open directly, with no login screen in between.
        started(SettingActivity::class.java.name, activity)
    }

    // ---- push notifications --------------------------------------------------------------------------

    @Test
    fun tappedPushOpensTheScreenItsTypeNames() {
        AppRun.logIn(1)
        // The notification is handled from the application context, so the started intent needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue(JPushDelivery.notificationOpened(app, """{"type":"1"}"""))
        val order = started("com.pellelin.xianmai.view.my.order.OrderActivity")
        assertTrue(order.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
        @Suppress("UNCHECKED_CAST")
        AppRun.open(Class.forName(order.component!!.className) as Class<Activity>, order)

        JPushDelivery.notificationOpened(app, """{"type":"简历详情:7"}""")
        // For a type with a colon, the part after it becomes the int extra id, here 7.
        assertEquals(7, started("com.pellelin.xianmai.view.topnew.ResumeDetailActivity").getIntExtra("id", 0))
        JPushDelivery.notificationOpened(app, """{"type":"举报"}""")
        assertEquals("已下架", started("com.pellelin.xianmai.foot.ui.my.MyPublishActivity").getStringExtra("type"))
        JPushDelivery.notificationOpened(app, """{"type":"something new"}""")
        // A type with no match falls back to the main screen.
        started("com.pellelin.xianmai.foot.FootMainActivity")
        // Extras that are not JSON open nothing.
        JPushDelivery.notificationOpened(app, "not json")
        // Text that is not JSON queues no intent at all.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun registrationReachesTheBackendOnlyWhenLoggedIn() {
        JPushInterface.init(app)
        // The condition is never true, so this waits the full 1000 ms, which gives the
        // registration time to be sent.
        AppRun.waitUntil(1_000) { false } // a while in which the registration could be sent: it isn't
        // Logged out, no user row gets a registrationID.
        assertTrue(Backend.store.col("users").none { it.s("registrationID").isNotEmpty() })
        AppRun.logIn(2)
        JPushInterface.init(app)
        // After logIn(2) the same init reports the registration for user 2.
        AppRun.wait { Backend.store.get("users", 2)!!.s("registrationID") == JPushInterface.getRegistrationID(app) }
    }

    // ---- web pages -----------------------------------------------------------------------------------

    @Test
    fun webPagesLoadTheirUrl() {
        // 我的 → ⚙ → 用户协议
        val settings = AppRun.open(SettingActivity::class.java)
        settings.findViewById<View>(R.id.tv_fuwu).performClick()
        // The 用户协议 link opens WebViewActivity, which loads the agreement page.
        val agreement = follow(WebViewActivity::class.java, settings)
        assertEquals("https://m.shop.example/gx_yhxy.html", webView(agreement, R.id.webView).lastLoadedUrl)

        val url = "https://m.shop.example/card_agreement.html"
        // The page address arrives as the url extra.
        val h5 = AppRun.open(MyWebViewActivity::class.java, Intent(app, MyWebViewActivity::class.java).putExtra("url", url))
        val web = webView(h5, R.id.mWebView)
        assertEquals(url, web.lastLoadedUrl)
        val page = h5.findViewById<WebView>(R.id.mWebView)
        // WeChat pages get the merchant as Referer; the pay scheme goes to WeChat.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page, "https://wx.tenpay.example/pay?id=1"))
        assertEquals("https://wx.tenpay.example/pay?id=1", web.lastLoadedUrl)
        assertEquals("https://cash.merchant.example", web.lastAdditionalHttpHeaders["Referer"])
        // The pay scheme is not loaded in the page; it becomes an ACTION_VIEW intent carrying the
        // same URI.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(page, "weixin://wap/pay?prepayid=1"))
        val pay = shadowOf(h5).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, pay.action)
        assertEquals("weixin://wap/pay?prepayid=1", pay.data.toString())
        // Any other link stays in the page.
        assertTrue(!web.webViewClient.shouldOverrideUrlLoading(page, "https://m.shop.example/other.html"))
    }

    // ---- photo viewer --------------------------------------------------------------------------------

    @Test
    fun photoViewerShowsTheImage() {
        val viewer = AppRun.open(PhotoViewActivity::class.java, Intent(app, PhotoViewActivity::class.java).putExtra("url", "http://image.example/a.png"))
        // The image loads asynchronously; a non-null drawable shows it arrived.
        AppRun.wait { viewer.findViewById<PhotoView>(R.id.photo_view).drawable != null }
        viewer.findViewById<View>(R.id.photo_view_cancel).performClick()
        assertTrue(viewer.isFinishing)

        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val images = arrayListOf("http://image.example/1.png", "http://image.example/2.png", "http://image.example/3.png")
        // The index is 0-based while the label is 1-based: start index 1 of three images shows
        // 2/3.
        val dialog = PhotoViewDialogFragment.newInstance(1, images)
        dialog.show(host.supportFragmentManager, "photos")
        AppRun.wait { dialog.view != null }
        val root = dialog.requireView()
        AppRun.wait { text(root, R.id.page_position) == "2/3" }
        // Moving to index 2 must update the label to 3/3.
        root.findViewById<ViewPager2>(R.id.view_pager).currentItem = 2
        AppRun.wait { text(root, R.id.page_position) == "3/3" }
        root.findViewById<View>(R.id.back).performClick()
        // Back dismisses the dialog, so its tag disappears from the fragment manager.
        AppRun.wait { host.supportFragmentManager.findFragmentByTag("photos") == null }
    }
}
