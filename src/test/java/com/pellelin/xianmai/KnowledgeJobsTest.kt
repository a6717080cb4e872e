/*
 * Robolectric tests drive the knowledge-share and flowing-technician screens of the app against
 * Backend.store, then check both the views and the store rows the screens leave behind. Each test
 * calls login first, which writes the user and token the screens read. It then reaches a screen
 * through fromStart or flowTechnician, and moves between screens with follow, which builds the
 * next activity from the intent the previous one recorded. flowTechnician must set the location,
 * the permissions and PlaceGeocoder.places before the screen starts, because the geocoder shadow
 * answers only from that shared list. Lists are measured and laid out by hand through row and
 * findText so that their rows exist before the tests look them up.
 */
package com.pellelin.xianmai

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.copy
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.backend.set
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.loginResult
import com.pellelin.xianmai.databinding.ActivityArticleDetailBinding
import com.pellelin.xianmai.databinding.ActivityBeviewedBinding
import com.pellelin.xianmai.databinding.ActivityBusinessCardDetailBinding
import com.pellelin.xianmai.databinding.ActivityFlowTechnicianDetailBinding
import com.pellelin.xianmai.databinding.ActivityImproveDataBinding
import com.pellelin.xianmai.databinding.ActivityMyBrowserArticleBinding
import com.pellelin.xianmai.databinding.ActivityShopAuthBinding
import com.pellelin.xianmai.databinding.ActivityTechnicianAuthBinding
import com.pellelin.xianmai.databinding.FragmentArticleBinding
import com.pellelin.xianmai.databinding.FragmentBusinessCardBinding
import com.pellelin.xianmai.databinding.FragmentFlowTechnicianHomeBinding
import com.pellelin.xianmai.databinding.FragmentFlowTechnicianMyBinding
import com.pellelin.xianmai.databinding.FragmentPersonalCenterBinding
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.foot.ui.flowtechnician.FlowTechnicianActivity
import com.pellelin.xianmai.foot.ui.flowtechnician.FlowTechnicianDetailActivity
import com.pellelin.xianmai.foot.ui.flowtechnician.FlowTechnicianMyFragment
import com.pellelin.xianmai.foot.ui.flowtechnician.StoreAuthActivity
import com.pellelin.xianmai.foot.ui.flowtechnician.TechnicianAuthActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.ArticleBeViewedActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.ArticleDetailActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.BusinessCardDetailActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.ImproveDataActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.KnowledgeShareActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.MyBrowserArticleActivity
import com.pellelin.xianmai.foot.ui.knowledgeshare.MyShareArticleActivity
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** Knowledge articles, business cards, the card centre, flowing technicians and their certification. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [KnowledgeJobsTest.PlaceGeocoder::class])
class KnowledgeJobsTest {

    /** The phone's geocoder: every Geocoder answers the place the test stands at. */
    @Implements(Geocoder::class)
    class PlaceGeocoder {
        /**
         * Ignores the coordinates and returns the first maxResults entries of places. For example,
         * maxResults 1 with the single address set by flowTechnician yields that address; with
         * places still empty, the caller gets an empty list.
         */
        @Implementation
        protected fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> = places.take(maxResults)

        companion object {
            // Shared by every Geocoder and every test. Only flowTechnician assigns it and start()
            // does not clear it, so a later test sees whatever the last flowTechnician call set.
            var places: List<Address> = emptyList()

            // Geocoder.isPresent is static, so its shadow must be static too; answering true lets
            // code that checks it before geocoding go on to call getFromLocation.
            @JvmStatic
            @Implementation
            protected fun isPresent() = true
        }
    }

    /**
     * Read on each use rather than cached.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Read on each use, so it follows whatever Backend.store is at that moment, including after
     * start() runs Backend.start and Backend.reset.
     */
    private val store get() = Backend.store

    @Before
    fun start() {
        // Runs before each test, start and then reset, so every test begins from the same store
        // contents.
        Backend.start()
        Backend.reset()
    }

    /**
     * Runs after each test.
     */
    @After
    fun closeWindows() = AppRun.closeWindows()

    /** The state the app's login leaves for user [id]: loginResult with the user, and the token it then fetches. */
    private fun login(id: Int) {
        // The fields of the stored user row are passed to the constructor in its order; the two
        // numeric literals and the null are fixed and not read from the row.
        val u = store.need("users", id)
        loginResult(app, User(id, u.s("userName"), u.s("nickName"), u.s("avatar"), u.s("sex"), u.s("mobile"), u.s("birthday"), 0.0, 0,
            u.i("keepingBean"), u.i("messageSink"), u.i("newsIsCheck"), u.i("accountType"), u.s("bindingPhone"), u.i("status"), null, u.i("userLevel"), u.s("regTime")))
        // The token goes into both Constants.TOKEN and the default MMKV under "token", so code
        // reading either place sees the same value for this user.
        Constants.TOKEN = Backend.tokenFor(id)
        MMKV.defaultMMKV().encode("token", Constants.TOKEN)
    }

    /**
     * Fails with the message what when AppRun.waitUntil, given the limit 20_000 and cond, returns
     * false.
     */
    private fun waitFor(what: String, cond: () -> Boolean) = assertTrue(what, AppRun.waitUntil(20_000, cond))

    /** Opens the screen [from] started last (checking it is [cls]), as the system would. */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        // Taking the intent removes it from the shadow's queue, so a second follow on the same
        // activity gets the next started intent or fails on null.
        val intent = shadowOf(from).nextStartedActivity
        assertNotNull("${cls.simpleName} not started", intent)
        // Comparing class names makes a wrong screen fail here with a clear message instead of
        // inside buildActivity.
        assertEquals(cls.name, intent.component?.className)
        // setup runs the activity through create, start, postCreate, resume and visible, so its
        // views exist when this returns.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** From the app's start: the 社区 tab shows 足疗人, whose header shortcut [shortcut] opens [cls] (login checked). */
    private fun <T : Activity> fromStart(shortcut: Int, cls: Class<T>): T {
        // The main screen is launched afresh for each call; the shortcut is looked up only after
        // the wait shows it exists.
        val main = AppRun.launch()
        waitFor("足疗人 header") { main.findViewById<View>(shortcut) != null }
        // Empties the queue of intents the main screen started while launching, so that follow
        // reads the one the shortcut click starts.
        while (shadowOf(main).nextStartedActivity != null) Unit
        main.findViewById<View>(shortcut).performClick()
        return follow(main, cls)
    }

    /**
     * The layout root set by setContentView is the first child of the content frame, which is what
     * the view binding bind calls expect.
     */
    private fun root(a: Activity): View = a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

    /** Taps the bottom navigation item [item] and returns the fragment the nav host then shows. */
    private fun tab(a: FragmentActivity, host: Int, item: Int): Fragment {
        a.findViewById<View>(item).performClick()
        // The nav host's child manager holds the tab pages; its primary navigation fragment is the
        // page now shown.
        val nav = (a.supportFragmentManager.findFragmentById(host) as NavHostFragment).childFragmentManager
        // Returning before the page has a view would make the callers' requireView throw.
        waitFor("the tab's page") { nav.primaryNavigationFragment?.view != null }
        return nav.primaryNavigationFragment!!
    }

    private fun row(list: RecyclerView, pos: Int): View {
        // A RecyclerView in these tests has no window pass, so it is measured to an exact 1080 by
        // 2000 and laid out; only then do view holders exist.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        // Positions whose rows do not fit in the 2000-high layout have no view holder, and the !!
        // throws.
        return list.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    /**
     * Text of the most recent toast, or null if none has been shown.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** 足疗人 header 知识动态 → KnowledgeShareActivity. */
    private fun knowledgeShare(): KnowledgeShareActivity = fromStart(R.id.imageView6, KnowledgeShareActivity::class.java)

    /** 足疗人 header 技师流通 → FlowTechnicianActivity, with location allowed and the phone at [lat],[lng]. */
    private fun flowTechnician(lat: Double = 30.28, lng: Double = 120.16): FlowTechnicianActivity {
        // Location access must be granted before the screen starts, since the screen asks for a
        // fix as it opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val lm = app.getSystemService(LocationManager::class.java)
        // The GPS provider is enabled first; the simulated fix carries the current time.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(lm).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
        // Every coordinate geocodes to this one address, which is why the far location in
        // noTechniciansOutsideTheSearchRange still shows 文三路.
        PlaceGeocoder.places = listOf(Address(Locale.CHINA).apply {
            adminArea = "浙江省"; locality = "杭州市"; subLocality = "西湖区"; featureName = "文三路"; setAddressLine(0, "浙江省杭州市西湖区文三路")
        })
        return fromStart(R.id.imageView9, FlowTechnicianActivity::class.java)
    }

    /** Answers the picker the screen opened with a picture file. */
    private fun pickPicture(a: Activity) {
        // Takes the started-for-result request from the queue and checks that it is a content
        // picker.
        val req = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, req.intent.action)
        // Placeholder bytes from Backend are written to a file in the cache directory, whose file
        // URI is the picked data.
        val f = File(app.cacheDir, "licence.png").apply { writeBytes(Backend.placeholderPng) }
        // Delivers RESULT_OK with that URI to the activity's result handler, as if the user had
        // picked the file.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
    }

    /** Picks [label] in the bottom sheet the screen opened and confirms. */
    private fun choose(label: String) {
        // Uses the most recently shown dialog, so it must run right after the click that opens the
        // sheet.
        val sheet = ShadowDialog.getLatestDialog()
        val item = findText(sheet.window!!.decorView, label)!!
        (item.parent as? View)?.takeIf { it.hasOnClickListeners() }?.performClick() ?: item.performClick()
        // Confirms with the sheet's tvSure button once the item is selected.
        sheet.findViewById<View>(R.id.tvSure).performClick()
    }

    private fun findText(v: View, text: String): View? {
        // Depth-first search in child order; the first TextView whose text equals text exactly is
        // returned.
        if (v is TextView && v.text.toString() == text) return v
        // A RecyclerView is measured and laid out at 1080 by 1500 before its children are
        // searched; without this it has no child rows to search.
        if (v is RecyclerView) v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.EXACTLY)).also { v.layout(0, 0, 1080, 1500) }
        if (v is ViewGroup) for (i in 0 until v.childCount) findText(v.getChildAt(i), text)?.let { return it }
        return null
    }

    @Test
    fun readKnowledgeArticlesAndVideos() {
        login(3)
        val share = knowledgeShare()
        // The first page shown by the knowledge-share nav host is the article list, so no tab
        // click is needed.
        val b = FragmentArticleBinding.bind(share.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_knowledge_share)!!
            .childFragmentManager.primaryNavigationFragment!!.requireView())
        // The unfiltered state has three classify tabs and two articles.
        waitFor("classifies and articles") { b.tabLayout.tabCount == 3 && b.recyclerView.adapter?.itemCount == 2 }
        assertEquals("技法", b.tabLayout.getTabAt(2)!!.text)
        // Selecting the tab at index 2, 技法, filters the list down to one article.
        b.tabLayout.getTabAt(2)!!.view.performClick()
        waitFor("articles of 技法") { b.recyclerView.adapter?.itemCount == 1 }
        val item = row(b.recyclerView, 0)
        assertEquals("足底反射区入门", item.findViewById<TextView>(R.id.tv_article_title).text.toString())
        item.performClick()

        val detail = follow(share, ArticleDetailActivity::class.java)
        val d = ActivityArticleDetailBinding.bind(root(detail))
        // The loaded page carries the article id 2 and the logged-in user 3 as shareUserId.
        waitFor("article page") { shadowOf(d.webView).lastLoadedUrl?.startsWith("file:///android_asset/article.html?id=2&shareUserId=3") == true }
        // Opening the detail screen alone records a browse action for user 3 and article 2.
        assertTrue(store.where("article_actions") { it.i("userId") == 3 && it.i("articleId") == 2 && it.s("action") == "browse" }.isNotEmpty())
        d.llShareFriend.performClick()
        waitFor("share kept") { store.first("article_actions") { it.i("userId") == 3 && it.i("articleId") == 2 && it.s("action") == "share" } != null }
        // The test expects a share count of 2 after this single share.
        waitFor("share counted") { store.need("articles", 2).i("shareNumber") == 2 }
    }

    @Test
    fun browseBusinessCardsAndCall() {
        login(3)
        val share = knowledgeShare()
        // Switching to the card tab also changes the activity's title to 名片, as the next line
        // checks.
        val b = FragmentBusinessCardBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_business_card).requireView())
        assertEquals("名片", share.findViewById<TextView>(R.id.title).text.toString())
        waitFor("cards") { b.recyclerView.adapter?.itemCount == 2 }
        assertEquals("王小美", b.tvName.text.toString())
        // With no WeChat id on the card, the field shows the 填写微信号 prompt.
        assertEquals("填写微信号", b.tvWx.text.toString())

        b.etSearchJob.setText("店长")
        // The search runs on the Enter key; both down and up events are sent here.
        b.etSearchJob.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        b.etSearchJob.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        waitFor("cards of 店长") { b.recyclerView.adapter?.itemCount == 1 }
        // The condition never holds, so the whole limit passes and the result is ignored.
        AppRun.waitUntil(500) { false } // a while in which no other answer replaces the search's cards
        assertEquals(1, b.recyclerView.adapter?.itemCount)
        val item = row(b.recyclerView, 0)
        assertEquals("李店长", item.findViewById<TextView>(R.id.tv_name).text.toString())
        item.performClick()

        val card = follow(share, BusinessCardDetailActivity::class.java)
        val c = ActivityBusinessCardDetailBinding.bind(root(card))
        waitFor("card detail") { c.nickName.text.toString() == "李店长" }
        assertEquals("店长", c.tvCareerOne.text.toString())
        c.llCallPhone.performClick()
        // The call starts an ACTION_DIAL intent with the card's number as a tel URI.
        val dial = shadowOf(card).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000002", dial.dataString)
    }

    @Test
    fun businessCardSearchWithoutMatchShowsEmpty() {
        login(3)
        val share = knowledgeShare()
        val b = FragmentBusinessCardBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_business_card).requireView())
        waitFor("cards") { b.recyclerView.adapter?.itemCount == 2 }
        b.etSearchJob.setText("修脚")
        // Here only the Enter key-down event is sent, which is enough to start the search.
        b.etSearchJob.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER))
        waitFor("empty") { b.emptyLayout.visibility == View.VISIBLE }
        // With no matching card, the empty layout replaces the list, which is set to GONE rather
        // than INVISIBLE.
        assertEquals(View.GONE, b.recyclerView.visibility)
    }

    @Test
    fun cardWithMoreThanThreeJobsShowsTheFirstThree() {
        login(3)
        // Gives user 2's card four comma-separated jobs before the detail screen loads them.
        store.first("cards") { it.i("userId") == 2 }!!["jobPosition"] = "店长,前台,收银,服务员"
        // The detail screen is built directly with the extra id 2 instead of being reached through
        // the list.
        val card = Robolectric.buildActivity(BusinessCardDetailActivity::class.java,
            Intent(app, BusinessCardDetailActivity::class.java).putExtra("id", 2)).setup().get()
        val c = ActivityBusinessCardDetailBinding.bind(root(card))
        waitFor("card detail") { c.nickName.text.toString() == "李店长" }
        assertEquals(View.VISIBLE, c.tvJobOne.visibility)
        // The third of the four jobs, 收银, is shown and visible in the third slot.
        assertEquals("收银", c.tvJobThird.text.toString())
        assertEquals(View.VISIBLE, c.tvJobThird.visibility)
    }

    @Test
    fun jobFilterConfirmedWithoutAChoiceKeepsAllCards() {
        login(3)
        val share = knowledgeShare()
        val b = FragmentBusinessCardBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_business_card).requireView())
        // both cards, and the load of the next page (none) done, so that its answer can't land after the filter's
        waitFor("cards") { b.recyclerView.adapter?.itemCount == 2 && !AppRun.field<Boolean>(b.page, "hasMore") }
        // Opens the job filter and confirms it at once, with nothing picked.
        b.tvSearchJob.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        // Waiting for the refresh to end makes sure the reload caused by the filter has finished
        // before the count is checked.
        waitFor("reloaded") { !b.page.isRefreshing }
        assertEquals(2, b.recyclerView.adapter?.itemCount)
    }

    @Test
    fun myCardCentre() {
        login(1)
        val share = knowledgeShare()
        // User 1's personal centre; the tab also sets the title to 个人中心.
        val p = FragmentPersonalCenterBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_personal_center).requireView())
        assertEquals("个人中心", share.findViewById<TextView>(R.id.title).text.toString())
        waitFor("my card") { p.tvName.text.toString() == "张师傅" }
        // The browse count shown for user 1's card is 10.
        assertEquals("10", p.tvBrowseCount.text.toString())
        assertFalse(p.cbHideCard.isChecked)
        // Ticking the box writes isHide 1 to user 1's card row.
        p.cbHideCard.performClick()
        waitFor("card hidden") { store.first("cards") { it.i("userId") == 1 }!!.i("isHide") == 1 }

        p.llShare.performClick()
        val shares = follow(share, MyShareArticleActivity::class.java)
        val s = ActivityMyBrowserArticleBinding.bind(root(shares))
        waitFor("my shares") { s.recyclerView.adapter?.itemCount == 1 }
        // The click goes to the row's inner layout view, which carries the listener.
        row(s.recyclerView, 0).findViewById<View>(R.id.layout).performClick()
        val viewers = follow(shares, ArticleBeViewedActivity::class.java)
        val v = ActivityBeviewedBinding.bind(root(viewers))
        waitFor("viewers") { v.recyclerView.adapter?.itemCount == 1 }
        // Tapping a viewer opens that viewer's own card, here the one named 李店长.
        row(v.recyclerView, 0).performClick()
        val card = follow(viewers, BusinessCardDetailActivity::class.java)
        waitFor("viewer's card") { ActivityBusinessCardDetailBinding.bind(root(card)).nickName.text.toString() == "李店长" }
    }

    @Test
    fun removeArticleFromMyBrowsed() {
        login(1)
        val share = knowledgeShare()
        val p = FragmentPersonalCenterBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_personal_center).requireView())
        p.llBrowser.performClick()
        val browsed = follow(share, MyBrowserArticleActivity::class.java)
        val b = ActivityMyBrowserArticleBinding.bind(root(browsed))
        waitFor("browsed") { b.recyclerView.adapter?.itemCount == 1 }
        // Deletes the only browsed article through the row's delete button.
        row(b.recyclerView, 0).findViewById<View>(R.id.ll_delete).performClick()
        waitFor("removed") { b.recyclerView.adapter?.itemCount == 0 }
        assertEquals("移除成功", toast())
        // Removing marks only the browse action as removed; the share action of the same user gets
        // no removed field at all.
        assertTrue(store.first("article_actions") { it.i("userId") == 1 && it.s("action") == "browse" }!!.get("removed").asBoolean)
        assertTrue(store.first("article_actions") { it.i("userId") == 1 && it.s("action") == "share" }!!.get("removed") == null)
    }

    @Test
    fun improveCardInfoChecksTheSmsCode() {
        login(3)
        val share = knowledgeShare()
        val p = FragmentPersonalCenterBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_personal_center).requireView())
        p.llPersonInfo.performClick()
        val improve = follow(share, ImproveDataActivity::class.java)
        val b = ActivityImproveDataBinding.bind(root(improve))
        waitFor("my card") { b.tvName.text.toString() == "王小美" }
        // With the phone cleared, submitting is refused with the code prompt before any request is
        // sent.
        b.tvPhone.setText("")
        b.tvSubmit.performClick()
        assertEquals("请输入验证码", toast())

        b.tvPhone.setText("13900000003")
        b.tvWeixin.setText("wxm")
        // The code is requested for the number now in the phone field.
        b.btnGetCode.performClick()
        waitFor("code sent") { Backend.lastSmsCode("13900000003") != null }
        // Picks a code that differs from the one sent: 000000, or 111111 if 000000 happens to be
        // the sent code.
        b.tvCode.setText("000000".takeIf { it != Backend.lastSmsCode("13900000003") } ?: "111111")
        b.tvSubmit.performClick()
        // showedToast matches any toast shown with this text, not only the latest one.
        waitFor("wrong code refused") { ShadowToast.showedToast("验证码错误") }
        // A refused code keeps the screen open.
        assertFalse(improve.isFinishing)

        b.tvCode.setText(Backend.lastSmsCode("13900000003"))
        b.tvSubmit.performClick()
        // Finishing the screen is the sign that the save went through.
        waitFor("saved") { improve.isFinishing }
        val card = store.first("cards") { it.i("userId") == 3 }!!
        assertEquals("13900000003", card.s("phone"))
        assertEquals("wxm", card.s("weChatSignal"))
        // A successful save marks the card as complete.
        assertTrue(card.get("perfectState").asBoolean)
    }

    @Test
    fun reopenedJobSheetUnselectsAKeptJob() {
        login(3)
        val share = knowledgeShare()
        val p = FragmentPersonalCenterBinding.bind(tab(share, R.id.nav_host_fragment_activity_knowledge_share, R.id.navigation_personal_center).requireView())
        p.llPersonInfo.performClick()
        val b = ActivityImproveDataBinding.bind(root(follow(share, ImproveDataActivity::class.java)))
        waitFor("my card") { b.tvName.text.toString() == "王小美" }
        // Clicks the parent of the 前台 label in the sheet shown last.
        val tap = { findText(ShadowDialog.getLatestDialog().window!!.decorView, "前台")!!.let { (it.parent as View).performClick() } }
        b.llSelectJob.performClick(); tap()
        // Cancelling keeps the selection made in the sheet: reopening it and tapping 前台 again
        // unselects it, so the confirmed job text is empty.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvCancel).performClick()
        b.llSelectJob.performClick(); tap()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvSure).performClick()
        assertEquals("", b.tvJob.text.toString())
    }

    @Test
    fun browseFlowingTechnicians() {
        login(2)
        // Registers a dialer activity with an intent filter for ACTION_DIAL on tel URIs, so the
        // package manager can resolve the call intent.
        shadowOf(app.packageManager).apply {
            val dialer = ComponentName("com.android.dialer", "com.android.dialer.DialtactsActivity")
            addActivityIfNotPresent(dialer)
            addIntentFilterForActivity(dialer, IntentFilter(Intent.ACTION_DIAL).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("tel") })
        }
        val flow = flowTechnician()
        val home = FragmentFlowTechnicianHomeBinding.bind((flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_flow_technician) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView())
        waitFor("technicians nearby") { home.recyclerView.adapter?.itemCount == 1 }
        // The address line shows the geocoded featureName, and the city is saved to MMKV under
        // locationCity from the locality.
        assertEquals("文三路", home.tvAddress.text.toString())
        assertEquals("杭州市", MMKV.defaultMMKV().decodeString("locationCity"))
        // to 我的 and back: the list is loaded again from its first page, which now holds a technician approved meanwhile
        val host = flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_flow_technician) as NavHostFragment
        // Setting the selected item switches the nav host to the 我的 page.
        flow.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_flow_personal_center
        waitFor("我的") { host.childFragmentManager.primaryNavigationFragment is FlowTechnicianMyFragment }
        // Adds a copy of attestation 1 without row 1's id while the home page is not shown.
        store.add("attestations", store.get("attestations", 1)!!.copy().apply { remove("id") })
        // Back returns from 我的 to the home page, which loads the list again.
        flow.onBackPressedDispatcher.onBackPressed()
        // Waits on the fresh home view; the home binding from before belongs to the view that was
        // replaced.
        waitFor("technicians again") { (host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 0 }
        val again = FragmentFlowTechnicianHomeBinding.bind(host.childFragmentManager.primaryNavigationFragment!!.requireView())
        assertEquals(2, again.recyclerView.adapter?.itemCount)
        val item = row(again.recyclerView, 0)
        assertEquals("张师傅", item.findViewById<TextView>(R.id.name).text.toString())
        item.performClick()

        val detail = follow(flow, FlowTechnicianDetailActivity::class.java)
        val d = ActivityFlowTechnicianDetailBinding.bind(root(detail))
        waitFor("detail") { d.name.text.toString() == "张师傅" }
        // The detail lists two projects.
        assertEquals(2, d.projectList.childCount)
        d.phone.performClick()
        // peekNextStartedActivity does not take the intent from the queue, so the next line can
        // still read it.
        waitFor("dialer") { shadowOf(detail).peekNextStartedActivity() != null }
        val dial = shadowOf(detail).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:13800000001", dial.dataString)
    }

    @Test
    fun callingATechnicianNeedsAnApprovedStore() {
        login(3)
        val flow = flowTechnician()
        val home = FragmentFlowTechnicianHomeBinding.bind((flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_flow_technician) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView())
        waitFor("technicians nearby") { home.recyclerView.adapter?.itemCount == 1 }
        row(home.recyclerView, 0).performClick()
        val detail = follow(flow, FlowTechnicianDetailActivity::class.java)
        val d = ActivityFlowTechnicianDetailBinding.bind(root(detail))
        waitFor("detail") { d.name.text.toString() == "张师傅" }
        d.phone.performClick()
        // User 3 has no approved store, so the call is met with a prompt instead of a dial intent.
        waitFor("prompt") { ShadowAlertDialog.getLatestAlertDialog() != null }
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("联系对方技师，需要进行店铺认证并审核通过哦~", shadowOf(dialog).message.toString())
        // Nothing is started before the prompt is answered.
        assertEquals(null, shadowOf(detail).peekNextStartedActivity())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("去认证") { shadowOf(detail).peekNextStartedActivity() != null }
        // The positive button leads to store certification.
        follow(detail, StoreAuthActivity::class.java)
    }

    @Test
    fun noTechniciansOutsideTheSearchRange() {
        login(3)
        val flow = flowTechnician(31.23, 121.47)
        val home = FragmentFlowTechnicianHomeBinding.bind((flow.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_flow_technician) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!.requireView())
        // The address still comes from the geocoder; with no technician in range the list is
        // INVISIBLE rather than GONE.
        waitFor("located, empty list") { home.tvAddress.text.toString() == "文三路" && home.recyclerView.visibility == View.INVISIBLE }
        assertEquals(0, home.recyclerView.adapter?.itemCount)
    }

    @Test
    fun technicianStoreCertification() {
        login(3)
        val flow = flowTechnician()
        val my = FragmentFlowTechnicianMyBinding.bind(tab(flow, R.id.nav_host_fragment_activity_flow_technician, R.id.navigation_flow_personal_center).requireView())
        assertEquals("王小美", my.nickName.text.toString())
        my.flowJsAuth.performClick()
        val auth = follow(flow, TechnicianAuthActivity::class.java)
        val b = ActivityTechnicianAuthBinding.bind(root(auth))
        // The submit click is held back until the projects list has loaded, since the project
        // sheet picks from it.
        waitFor("projects") { AppRun.field<List<*>>(auth, "projectList").isNotEmpty() }
        b.auth.performClick()
        // The first check on submit is for the photo.
        assertEquals("请上传头像", toast())

        b.uploadImage.performClick()
        pickPicture(auth)
        // One picked picture adds one child to the photo list.
        waitFor("photo uploaded") { b.photoList.childCount == 1 }
        b.name.setText("王小美"); b.age.setText("24"); b.phone.setText("13800000003"); b.introduce.setText("三年足疗经验")
        b.station.performClick(); choose("足疗师")
        b.project.performClick(); choose("全身推拿")
        // Each choose call must follow the click that opens its sheet.
        b.range.performClick(); choose("5KM")
        assertEquals("全身推拿", b.project.text.toString())
        b.auth.performClick()
        waitFor("submitted") { auth.isFinishing }
        assertEquals("提交成功，等待审核", toast())
        val a = store.first("attestations") { it.i("userId") == 3 }!!
        assertEquals("技师", a.s("attestationType"))
        // The picked project 全身推拿 is stored as id "2", and the range 5KM as "5".
        assertEquals("2", a.s("ableProjectId"))
        assertEquals("5", a.s("receiveRange"))
        assertEquals("杭州市", a.s("locationCity"))
        // A new attestation starts with state 0, and the second visit shows it as under review.
        assertEquals(0, a.i("state"))

        my.flowJsAuth.performClick()
        val again = follow(flow, TechnicianAuthActivity::class.java)
        waitFor("pending review") { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message.toString() } == "正在审核中..." }
        // While the review is pending the submit button is hidden.
        assertEquals(View.GONE, ActivityTechnicianAuthBinding.bind(root(again)).auth.visibility)
    }

    @Test
    fun storeCertificationNeedsTheLicence() {
        login(3)
        val flow = flowTechnician()
        val my = FragmentFlowTechnicianMyBinding.bind(tab(flow, R.id.nav_host_fragment_activity_flow_technician, R.id.navigation_flow_personal_center).requireView())
        my.flowStoreAuth.performClick()
        val auth = follow(flow, StoreAuthActivity::class.java)
        val b = ActivityShopAuthBinding.bind(root(auth))
        // The city field is filled from the geocoded locality before any input.
        assertEquals("杭州市", b.localCity.text.toString())
        b.name.setText("王小美"); b.phone.setText("13800000003")
        b.auth.performClick()
        // Name and phone are filled, so the first failing check is the licence.
        assertEquals("请上传营业执照", toast())

        b.uploadImage.performClick()
        pickPicture(auth)
        // The screen keeps the uploaded licence in its image field, which stays empty until the
        // upload answers.
        waitFor("licence uploaded") { AppRun.field<String>(auth, "image").isNotEmpty() }
        b.range.performClick(); choose("3KM")
        b.auth.performClick()
        waitFor("submitted") { auth.isFinishing }
        val a = store.first("attestations") { it.i("userId") == 3 }!!
        assertEquals("店铺", a.s("attestationType"))
        // The stored image is the url of the file row the upload created for user 3.
        assertEquals(store.first("files") { it.i("userId") == 3 }!!.s("url"), a.s("image"))
        // The range 3KM is stored as "3".
        assertEquals("3", a.s("receiveRange"))
    }
}
