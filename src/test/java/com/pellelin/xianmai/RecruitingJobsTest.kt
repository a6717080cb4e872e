/*
 * Robolectric tests for the recruiting screens (job postings, résumés, the inbox, reward orders
 * and histories), together with JobRun, which logs a user in and reaches each screen through the
 * taps a user would make. A test usually takes the Intent that a tap on the 社区 header, the 我的 tab
 * or the ＋ sheet started, then builds the target activity from it with open, which first checks
 * that the intent names the expected class. Screens are read by searching the shown TextViews for
 * a substring, and the Backend's collections are checked after each action. Waits poll through
 * AppRun.waitUntil, and JobRun.wait turns a timeout into a failed assertion. The @Config qualifier
 * gives every test the same 360×720 dp xhdpi screen.
 */
package com.pellelin.xianmai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.location.Address
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.jpush.android.api.NotificationMessage
import com.google.android.material.tabs.TabLayout
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.broadcast.MyJPushReceiver
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.foot.ui.my.MyBuyResumeActivity
import com.pellelin.xianmai.foot.ui.my.MyHistoryLookActivity
import com.pellelin.xianmai.foot.ui.my.MyPropertyLibraryActivity
import com.pellelin.xianmai.foot.ui.view.PhoneHistoryActivity
import com.pellelin.xianmai.view.my.MyRewardManagerActivity
import com.pellelin.xianmai.view.topnew.JobDetailActivity
import com.pellelin.xianmai.view.topnew.PubPayActivity
import com.pellelin.xianmai.view.topnew.PubZhaoPinActivity
import com.pellelin.xianmai.view.topnew.QiuZhiListActivity
import com.pellelin.xianmai.view.topnew.ReceiveRecruitActivity
import com.pellelin.xianmai.view.topnew.ReceiveResumeActivity
import com.pellelin.xianmai.view.topnew.ResumeDetailActivity
import com.pellelin.xianmai.view.topnew.ResumePubActivity
import com.pellelin.xianmai.view.topnew.ResumeReportActivity
import com.pellelin.xianmai.view.topnew.ResumeReportResultActivity
import com.pellelin.xianmai.view.topnew.RewardListActivity
import com.pellelin.xianmai.view.topnew.TechAgreementActivity
import com.pellelin.xianmai.view.topnew.ZhaoPinListActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Locale

/** Recruiting jobs: job postings, résumés, inbox, reward orders, histories, run from the app's start. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class RecruitingJobsTest {

    /**
     * Unlike the order tests, no token is cleared here; tests that need a user log in through
     * JobRun.start or through open's login argument.
     */
    @Before
    fun setUp() {
        Backend.start()
        Backend.reset()
    }

    @After
    fun closeWindows() = AppRun.closeWindows()

    @Test
    fun browseJobPostings() {
        // The header shortcut imageView2, tapped as user 1, opens the posting list with both
        // seeded postings.
        val list = open<ZhaoPinListActivity>(JobRun.fromHeader(1, R.id.imageView2))
        wait { shown(list, "招聘足疗技师3名") && shown(list, "招聘前台收银") }
        list.findViewById<View>(R.id.fl_reward).performClick()
        // The reward filter lists only postings that offer a reward: the technician posting, not
        // the cashier one.
        val rewards = open<RewardListActivity>(next(list))
        wait { shown(rewards, "招聘足疗技师3名") }
        assertTrue(!shown(rewards, "招聘前台收银"))
    }

    @Test
    fun jobDetailCollectAndApply() {
        val list = open<ZhaoPinListActivity>(JobRun.fromHeader(1, R.id.imageView2))
        wait { shown(list, "招聘前台收银") }
        tap(find(list, "招聘前台收银"))
        val detail = open<JobDetailActivity>(next(list))
        wait { detail.findViewById<TextView>(R.id.tv_zhao_title).text.toString() == "招聘前台收银" }
        detail.findViewById<View>(R.id.ll_collect).performClick()
        // Collecting stores a pm_collects row for user 1 and posting 2 with the type 招聘.
        wait { col("pm_collects").any { it.i("userId") == 1 && it.i("collectId") == 2 && it.s("collectType") == "招聘" } }
        detail.findViewById<View>(R.id.ll_resume_post).performClick()
        // Applying stores a delivery of résumé 1 to posting 2 with status 0, then opens the
        // private chat.
        wait { col("deliveries").any { it.i("recruitId") == 2 && it.i("resumeId") == 1 && it.i("status") == 0 } }
        assertEquals(PrivateChatActivity::class.java.name, next(detail).component?.className)
    }

    @Test
    fun loggedOutShortcutOpensLogin() {
        val main = AppRun.launch()
        // Without a login, the same shortcut starts the login screen instead of the list.
        assertTrue(AppRun.waitUntil { main.findViewById<View>(R.id.imageView2)?.isShown == true })
        main.findViewById<View>(R.id.imageView2).performClick()
        assertEquals(com.pellelin.xianmai.view.my.login.LoginActivity::class.java.name, next(main).component?.className)
    }

    @Test
    fun applyingWithoutResumeAsksToPublishOne() {
        // login = 2 makes open log in user 2 before the activity is built from the intent.
        val detail = open<JobDetailActivity>(Intent(app, JobDetailActivity::class.java).putExtra("id", 2), login = 2)
        wait { detail.findViewById<TextView>(R.id.tv_zhao_title).text.isNotEmpty() }
        detail.findViewById<View>(R.id.ll_resume_post).performClick()
        wait { JobRun.dialogShows("您还未发布简历，请先前往发布简历吧！") }
        // User 2 gets the prompt to publish a résumé instead of a delivery; no delivery to posting
        // 2 is stored.
        assertTrue(col("deliveries").none { it.i("recruitId") == 2 })
    }

    @Test
    fun publishJobPosting() {
        val main = JobRun.start(2)
        // layout2 is the posting entry of the ＋ sheet.
        val pub = open<PubZhaoPinActivity>(JobRun.fromSheet(main, R.id.layout2))
        pub.findViewById<View>(R.id.iv_upload_cover).performClick()
        val photo = JobRun.pickPhoto(pub)
        wait { pub.findViewById<View>(R.id.iv_cover).visibility == View.VISIBLE }
        type(pub, R.id.et_title to "招聘推拿师2名", R.id.et_people_num to "2")
        type(pub, R.id.tv_station to "推拿师", R.id.tv_sex_require to "不限", R.id.tv_age_require to "20-40",
            R.id.tv_experience_require to "1年以上", R.id.tv_treatment to "包吃,包住", R.id.tv_salary to "8000-12000")
        pub.findViewById<View>(R.id.btn_release).performClick()
        // The first 发布 press only moves to the second step, which shows the shop fields.
        assertEquals(View.VISIBLE, pub.findViewById<View>(R.id.ll_next).visibility)
        pub.findViewById<View>(R.id.btn_release).performClick()
        assertEquals("请选择店铺类型", ShadowToast.getTextOfLatestToast())
        type(pub, R.id.tv_shop_type to "足浴店", R.id.et_zhao_shop_area to "200", R.id.tv_shop_area to "浙江省杭州市西湖区",
            R.id.et_address to "文三路1号", R.id.et_contact to "李店长", R.id.et_phone to "1380000000", R.id.et_shop_name to "悦足养生馆")
        pub.findViewById<View>(R.id.btn_release).performClick()
        // The phone number typed has ten digits, so the form refuses it; the eleven-digit number
        // that follows is accepted.
        assertEquals("手机号输入错误", ShadowToast.getTextOfLatestToast())
        type(pub, R.id.et_phone to "13800000002")
        pub.findViewById<View>(R.id.btn_release).performClick()
        wait { JobRun.peek(pub)?.component?.className == PubPayActivity::class.java.name }
        val saved = col("recruits").single { it.s("title") == "招聘推拿师2名" }
        // The publish step ends on the fee page, and the posting is already stored for user 2.
        assertEquals(listOf(2, 0), listOf(saved.i("userId"), saved.i("auditStatus"))) // waits for its fee
        // the cover is served back from its URL as the photo picked
        assertArrayEquals(photo.readBytes(), java.net.URL(saved.s("avatar")).readBytes())
    }

    @Test
    fun editingAPostingLeavesTheNewPostDraftAlone() {
        // Opened with an id, the page edits posting 2 as its owner, user 2, and loads the
        // posting's title into the form.
        val pub = open<PubZhaoPinActivity>(Intent(app, PubZhaoPinActivity::class.java).putExtra("id", 2), login = 2)
        wait { pub.findViewById<TextView>(R.id.et_title).text.toString() == "招聘前台收银" }
        type(pub, R.id.et_title to "招聘前台收银2名")
        pub.findViewById<View>(R.id.btn_update).performClick() // 下一步
        pub.findViewById<View>(R.id.btn_update).performClick() // 更新信息
        // The update asks for confirmation, and then a dialog says the change will be reviewed.
        JobRun.dialogTap(R.id.sure)
        wait { JobRun.dialogShows("平台将在24小时内完成审核，请耐心等待！") }
        assertEquals("招聘前台收银2名", col("recruits").single { it.i("id") == 2 }.s("title"))
        // a new posting starts blank: no draft was saved
        val fresh = open<PubZhaoPinActivity>(Intent(app, PubZhaoPinActivity::class.java))
        // A page opened without an id shows an empty title, so the edit left nothing behind for a
        // new posting.
        assertEquals("", fresh.findViewById<TextView>(R.id.et_title).text.toString())
    }

    @Test
    fun shopAreaStaysEmptyWhenLocatingFails() {
        val pub = open<PubZhaoPinActivity>(JobRun.fromSheet(JobRun.start(2), R.id.layout2))
        // Permission is granted and GPS is on, but no location is set, so no fix can arrive.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true) // on, but no fix yet
        pub.findViewById<View>(R.id.ll_location).performClick()
        // Waits a full second in which a location or an address could still come in; none does,
        // and the area field stays empty.
        AppRun.waitUntil(1_000) { false }
        assertEquals("", pub.findViewById<TextView>(R.id.tv_shop_area).text.toString())
    }

    @Test
    fun browseResumes() {
        // imageView1 on the header, tapped as user 2, opens the résumé list.
        val list = open<QiuZhiListActivity>(JobRun.fromHeader(2, R.id.imageView1))
        wait { shown(list, "求职岗位：足疗师,推拿师") && shown(list, "求职岗位：前台") }
    }

    @Test
    @Config(shadows = [KnowledgeJobsTest.PlaceGeocoder::class])
    fun resumesFromElsewhereAreListedOnce() {
        // the phone in 浙江省, where no résumé is: the list goes on with those from elsewhere
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The last known location is placed in Hangzhou, and the shadowed geocoder answers with
        // 浙江省/杭州市.
        val lm = shadowOf(app.getSystemService(LocationManager::class.java))
        lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        lm.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.27; longitude = 120.15; time = 1 })
        KnowledgeJobsTest.PlaceGeocoder.places = listOf(Address(Locale.CHINA).apply { adminArea = "浙江省"; locality = "杭州市" })
        val list = open<QiuZhiListActivity>(JobRun.fromHeader(2, R.id.imageView1))
        wait { shown(list, "求职岗位：足疗师,推拿师") && shown(list, "求职岗位：前台") }
        val rv = list.findViewById<RecyclerView>(R.id.recycler_view)
        // Records how many rows the list holds once both résumés are shown.
        val rows = rv.adapter!!.itemCount
        repeat(2) { // scrolled to the end twice: both résumés are all there is
            // Each simulated idle scroll state is followed by a two-second wait in which a further
            // page could be appended.
            rv.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
            AppRun.waitUntil(2_000) { false }
        }
        // The row count is unchanged after both scrolls, so nothing was loaded again or listed
        // twice.
        assertEquals(rows, rv.adapter!!.itemCount)
    }

    @Test
    fun resumeDetailCallThroughVirtualNumber() {
        val list = open<QiuZhiListActivity>(JobRun.fromHeader(2, R.id.imageView1))
        wait { shown(list, "求职岗位：足疗师,推拿师") }
        tap(find(list, "求职岗位：足疗师,推拿师"))
        val detail = open<ResumeDetailActivity>(next(list))
        // The contact number is shown masked, and the page says how many free calls user 2 has
        // left today.
        wait { detail.findViewById<TextView>(R.id.tv_resume_shop_contact).text.toString() == "138****0001" }
        wait { detail.findViewById<TextView>(R.id.phone_count).text.toString() == "您今日还可免费3次拨打简历电话" }
        detail.findViewById<View>(R.id.ll_sell_resume_contact).performClick()
        wait { JobRun.dialogShows("为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！") }
        // Accepting the privacy dialog leads to a dial intent whose number is checked next.
        JobRun.dialogTap(R.id.sure)
        wait { JobRun.peek(detail)?.action == Intent.ACTION_DIAL }
        assertTrue(next(detail).data.toString().startsWith("tel:170"))
        // the call record is asked for as the dialog opens, apart from the dial
        wait { col("call_records").count { it.i("userId") == 2 && it.i("resumeId") == 1 } == 2 }
    }

    @Test
    fun noFreeCallsLeftTodayIsRefused() {
        // Three call records dated now for user 2 use up the three free calls the detail page
        // offers.
        repeat(3) { Backend.store.add("call_records", com.pellelin.xianmai.backend.obj("userId" to 2, "resumeId" to "2", "createDate" to com.pellelin.xianmai.backend.now())) }
        val detail = open<ResumeDetailActivity>(Intent(app, ResumeDetailActivity::class.java).putExtra("id", 1), login = 2)
        wait { detail.findViewById<TextView>(R.id.tv_resume_shop_contact).text.isNotEmpty() }
        detail.findViewById<View>(R.id.ll_sell_resume_contact).performClick()
        wait { ShadowToast.getTextOfLatestToast() == "今日免费拨打次数已用完" }
        // Out of free calls, the page shows a toast and starts nothing, neither a dial nor another
        // screen.
        assertTrue(shadowOf(detail).peekNextStartedActivity() == null)
    }

    @Test
    fun refusedContactPaymentCanBeRetried() {
        // User 3 is asked to pay for the contact, so a price sheet opens instead of the call
        // dialog.
        val detail = open<ResumeDetailActivity>(Intent(app, ResumeDetailActivity::class.java).putExtra("id", 1), login = 3)
        wait { detail.findViewById<TextView>(R.id.tv_resume_shop_contact).text.isNotEmpty() }
        detail.findViewById<View>(R.id.ll_sell_resume_contact).performClick()
        wait { JobRun.dialog()?.findViewById<View>(R.id.ll_price_2) != null }
        val sheet = JobRun.dialog()!!
        sheet.findViewById<View>(R.id.ll_price_2).performClick() // 立即支付
        sheet.findViewById<View>(R.id.pay).performClick()
        wait { JobRun.dialogShows("金豆不足，请先充值") } // 50 beans, the contact costs 200
        // After the refusal the sheet is still showing and its pay button is enabled, so the user
        // can pay again once topped up.
        assertTrue(sheet.isShowing && sheet.findViewById<View>(R.id.pay).isEnabled)
    }

    @Test
    fun reportResume() {
        val detail = open<ResumeDetailActivity>(Intent(app, ResumeDetailActivity::class.java).putExtra("id", 1), login = 2)
        wait { detail.findViewById<TextView>(R.id.tv_resume_shop_contact).text.isNotEmpty() }
        detail.findViewById<View>(R.id.jubao).performClick()
        val report = open<ResumeReportActivity>(next(detail))
        // Submitting without a reason shows a toast before anything else is checked.
        report.findViewById<View>(R.id.submit).performClick()
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast())
        tap(find(report, "虚假信息"))
        type(report, R.id.phone to "13800000002")
        report.findViewById<View>(R.id.submit).performClick()
        wait { JobRun.peek(report)?.component?.className == ResumeReportResultActivity::class.java.name }
        // A report is stored with the type 求职, the reason chosen, content id 1 and the contact
        // phone typed.
        assertTrue(col("reports").any { it.s("reportType") == "求职" && it.s("reportReason") == "虚假信息" && it.i("contentId") == 1 && it.s("contactPhone") == "13800000002" })
    }

    @Test
    fun publishResume() {
        val main = JobRun.start(2)
        // layout1 is the résumé entry of the ＋ sheet.
        val pub = open<ResumePubActivity>(JobRun.fromSheet(main, R.id.layout1))
        wait { JobRun.dialog()?.findViewById<TextView>(R.id.tv_money)?.text.toString() == "1" } // the red packet for a first résumé
        pub.findViewById<View>(R.id.iv_upload).performClick()
        JobRun.pickPhoto(pub)
        type(pub, R.id.et_resume_name to "李店长", R.id.tv_resume_sex to "女", R.id.et_resume_phone to "13800000002",
            R.id.tv_resume_station to "前台", R.id.tv_resume_salary to "6000-8000", R.id.tv_resume_city to "杭州")
        pub.findViewById<View>(R.id.btn_release).performClick()
        // Every other field is filled, so the only thing refused is the missing SMS code.
        assertEquals("请填写手机验证码", ShadowToast.getTextOfLatestToast())
        pub.findViewById<View>(R.id.send_code).performClick()
        // Backend.lastSmsCode returns the code the backend recorded for that phone, and the test
        // types it in.
        wait { Backend.lastSmsCode("13800000002") != null }
        type(pub, R.id.et_resume_code to Backend.lastSmsCode("13800000002")!!)
        pub.findViewById<View>(R.id.btn_release).performClick()
        // A valid form first asks for the technician agreement, started for a result; an OK result
        // lets the résumé be submitted.
        val agreement = shadowOf(pub).nextStartedActivityForResult
        assertEquals(TechAgreementActivity::class.java.name, agreement.intent.component?.className)
        shadowOf(pub).receiveResult(agreement.intent, Activity.RESULT_OK, Intent())
        wait { col("resumes").any { it.i("userId") == 2 } }
        val saved = col("resumes").single { it.i("userId") == 2 }
        // No title is typed; the stored title is the chosen station followed by 求职 (here 前台
        // becomes 前台求职).
        assertEquals(listOf("李店长", "前台", "13800000002", "前台求职"), listOf(saved.s("name"), saved.s("chooseStation"), saved.s("phone"), saved.s("title")))
        assertTrue(saved.s("photoLife").startsWith("http://image.example/upload/"))
    }

    @Test
    fun inboxReceivedResumesAndJobOffers() {
        JobRun.start(2)
        // Opening a push notification of the type 收到简历 makes the receiver start the
        // received-résumé inbox from the application context, so that intent is taken from the
        // application's queue.
        MyJPushReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = """{"type":"收到简历"}""" })
        val inbox = open<ReceiveResumeActivity>(shadowOf(app).nextStartedActivity)
        wait { shown(inbox, "来自:（招聘足疗技师3名）的投递") }
        tap(find(inbox, "来自:（招聘足疗技师3名）的投递"))
        // Tapping a delivery marks delivery 1 as read and opens the résumé's detail.
        wait { col("deliveries").single { it.i("id") == 1 }.i("isRead") == 1 }
        assertEquals(ResumeDetailActivity::class.java.name, next(inbox).component?.className)
        // 收到招聘: the job offered to 王小美's résumé, with its station
        JobRun.start(3)
        // The same receiver, with the type 收到招聘, opens the received-offers inbox for user 3.
        MyJPushReceiver().onNotifyMessageOpened(app, NotificationMessage().apply { notificationExtras = """{"type":"收到招聘"}""" })
        val offers = open<ReceiveRecruitActivity>(shadowOf(app).nextStartedActivity)
        wait { shown(offers, "招聘足疗技师3名") && shown(offers, "足疗师") }
        tap(find(offers, "招聘足疗技师3名"))
        wait { col("deliveries").single { it.i("id") == 2 }.i("isRead") == 1 }
        assertEquals(JobDetailActivity::class.java.name, next(offers).component?.className)
    }

    @Test
    fun manageRewardOrders() {
        val list = open<ZhaoPinListActivity>(JobRun.fromHeader(1, R.id.imageView2))
        wait { shown(list, "招聘足疗技师3名") }
        tap(find(list, "招聘足疗技师3名"))
        val detail = open<JobDetailActivity>(next(list))
        wait { detail.findViewById<TextView>(R.id.tv_zhao_title).text.toString() == "招聘足疗技师3名" }
        // On a posting that offers a reward, the apply button takes the reward order, which is
        // stored with status 0.
        detail.findViewById<View>(R.id.ll_resume_post).performClick() // 接单
        wait { col("reward_orders").any { it.i("userId") == 1 && it.i("recruitId") == 1 && it.i("status") == 0 } }
        val manager = open<MyRewardManagerActivity>(Intent(app, MyRewardManagerActivity::class.java))
        wait { shown(manager, "取消接单") }
        tap(find(manager, "取消接单"))
        // Cancelling from the manager deletes user 1's reward order.
        wait { col("reward_orders").none { it.i("userId") == 1 } }
        val owner = open<MyRewardManagerActivity>(Intent(app, MyRewardManagerActivity::class.java), login = 2)
        // User 2 has taken no rewards, so the first tab's list is hidden once it loads.
        wait { !owner.findViewById<View>(R.id.recyclerView).isShown } // 接单 has loaded: none taken
        owner.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.view.performClick() // 我的悬赏
        wait { shown(owner, "招聘足疗技师3名") && shown(owner, "取消悬赏") }
        assertTrue(owner.findViewById<View>(R.id.tv_edit).isShown) // 编辑
        tap(find(owner, "取消悬赏"))
        // Cancelling the reward reloads the list: the posting appears once, with the cancelled
        // status text and no visible cancel button.
        wait { shown(owner, "悬赏方取消悬赏") } // the list loaded again: each reward once, none offering 取消悬赏
        assertEquals(listOf("招聘足疗技师3名"), AppRun.texts(owner.window.decorView, R.id.tv_zhao_title))
        assertTrue(AppRun.all(owner.window.decorView, R.id.tv_cancel_order).none { it.isShown })
    }

    @Test
    fun callHistoryBrowseHistoryAndBoughtResumes() {
        // number_layout1 on the 我的 tab opens the browsing history, which shows the viewed résumé's
        // name and sex.
        val looked = open<MyHistoryLookActivity>(JobRun.fromMy(2, R.id.number_layout1))
        wait { shown(looked, "王小美 (女)") }
        val calls = open<PhoneHistoryActivity>(Intent(app, PhoneHistoryActivity::class.java)) // nothing in the app opens it
        wait { shown(calls, "期望岗位：足疗师") && shown(calls, "2024-03-05 15:00:00") }
        val tools = open<MyPropertyLibraryActivity>(JobRun.fromMy(2, R.id.linearLayout15))
        wait { shown(tools, "2024-03-05 10:00:00") }
        // tv_look on the property page opens the list of bought résumés.
        tools.findViewById<View>(R.id.tv_look).performClick()
        val bought = open<MyBuyResumeActivity>(next(tools))
        wait { shown(bought, "足疗师求职 (男)") && shown(bought, "前台求职 (女)") }
    }

    // ---- the way there (JobRun below) ----------------------------------------------------------

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * These wrappers hand everything to JobRun so the tests stay short; open is inline and reified
     * because JobRun.open needs the activity class at run time.
     */
    private fun col(name: String) = JobRun.col(name)
    private fun wait(done: () -> Boolean) = JobRun.wait(done)
    private fun next(a: Activity): Intent = shadowOf(a).nextStartedActivity
    private inline fun <reified T : Activity> open(intent: Intent?, login: Int = 0): T = JobRun.open(intent, login)
    private fun shown(a: Activity, s: String) = JobRun.shown(a, s)
    /**
     * The !! fails the test at the lookup when no shown view holds the text.
     */
    private fun find(a: Activity, s: String): View = JobRun.find(a.window.decorView, s)!!
    private fun tap(v: View) = JobRun.tap(v)
    private fun type(a: Activity, vararg fields: Pair<Int, String>) = JobRun.type(a, *fields)
}

/** The way to the listing screens as a user goes: logged in, from the 社区 tab, the ＋ sheet, a photo picked. */
object JobRun {

    /** Logs in as the stand-in's user [id] the way the app's login leaves it, then starts the app. */
    fun start(id: Int): com.pellelin.xianmai.foot.FootMainActivity {
        // Reads the user's stored row and passes its names, avatar and mobile to the app's own
        // login handling.
        val app = RuntimeEnvironment.getApplication()
        val u = Backend.store.get("users", id)!!
        app.loginResultAs(id, u.s("userName"), u.s("nickName"), u.s("avatar"), u.s("mobile"))
        // the 推荐用户 greeting dialog of the first start is the community home test's; later starts skip it
        com.tencent.mmkv.MMKV.defaultMMKV().encode("showMatchUser", "showMatchUser")
        return AppRun.launch()
    }

    private fun android.content.Context.loginResultAs(id: Int, userName: String, nick: String, avatar: String, mobile: String) {
        // Only id, user name, nickname, avatar and mobile come from the store; the User
        // constructor's other arguments are fixed values.
        com.pellelin.xianmai.common.loginResult(this, com.pellelin.xianmai.entity.my.User(id, userName, nick, avatar, "", mobile, "", 0.0, 0, 0, 0, 0, 1,
            mobile, 1, null, 0, ""))
        // The token is set in memory and also written to MMKV under "token", so screens that read
        // either place see the same login.
        com.pellelin.xianmai.common.Constants.TOKEN = Backend.tokenFor(id)
        com.tencent.mmkv.MMKV.defaultMMKV().encode("token", com.pellelin.xianmai.common.Constants.TOKEN)
    }

    /** Taps a shortcut of the 社区 tab's header as user [id]; the intent it starts. */
    fun fromHeader(id: Int, shortcut: Int): Intent {
        val main = start(id)
        // The header is not necessarily laid out right after launch, so this waits for the
        // shortcut to be shown; a timeout fails the assertion.
        assertTrue(AppRun.waitUntil { main.findViewById<View>(shortcut)?.isShown == true })
        main.findViewById<View>(shortcut).performClick()
        // nextStartedActivity takes the intent off the queue, so a later next() on the same
        // activity sees only what comes after it.
        return shadowOf(main).nextStartedActivity
    }

    /** Taps an entry of the 我的 tab as user [id]; the intent it starts. */
    fun fromMy(id: Int, entry: Int): Intent {
        val main = start(id)
        // Tab 3 is 我的; its entries are found by id once shown.
        main.setCurrentTab(3)
        assertTrue(AppRun.waitUntil { main.findViewById<View>(entry)?.isShown == true })
        main.findViewById<View>(entry).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** Opens the ＋ publish sheet of the main screen and taps its entry [entry]; the intent it starts. */
    fun fromSheet(main: Activity, entry: Int): Intent {
        main.findViewById<View>(R.id.publish).performClick()
        // Idling the main looper lets the sheet show before the latest dialog is taken to be that
        // sheet.
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(entry).performClick()
        return shadowOf(main).nextStartedActivity
    }

    /** The next intent [a] started, left in the queue. */
    fun peek(a: Activity): Intent? = shadowOf(a).peekNextStartedActivity()

    /** Picks a photo from the gallery in the app's photo sheet (从相册选择) and answers the system picker. */
    fun pickPhoto(a: Activity): File {
        // the picture shows once uploaded: as the cover (its upload button hidden) or as another row of pictures
        val shown = { AppRun.all(a.window.decorView, R.id.iv_upload_img).size + (if (a.findViewById<View>(R.id.iv_upload_cover)?.visibility == View.GONE) 1 else 0) }
        // shown() counts the picture rows, plus one when the cover's upload button is gone;
        // picking a cover takes it from 0 to 1.
        val before = shown()
        // The storage and camera permissions are granted before the photo sheet is used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        shadowOf(Looper.getMainLooper()).idle()
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_select_photo).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val pick = shadowOf(a).nextStartedActivityForResult
        // The gallery entry must start a system content picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // A new 40×40 PNG goes into the cache directory; the nanoTime in its name keeps the files
        // of several picks apart.
        val f = File(a.cacheDir, "photo-${System.nanoTime()}.png")
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f)))
        // Returns once the picked picture is shown, as the cover or as a new row.
        wait { shown() > before }
        return f
    }

    /**
     * toList copies the collection as it is now, so later changes to the store do not show up in
     * the list returned.
     */
    fun col(name: String) = Backend.store.col(name).toList()

    /**
     * Waits with AppRun.waitUntil's default timeout; a timeout becomes a failed assertion.
     */
    fun wait(done: () -> Boolean) = assertTrue(AppRun.waitUntil(done = done))

    inline fun <reified T : Activity> open(intent: Intent?, login: Int = 0): T {
        // Logging in here launches the main screen before the activity is built; the intent was
        // made before that.
        if (login > 0) start(login)
        // Fails unless the intent exists and names T, so a tap that opened some other screen is
        // caught here rather than in later lookups.
        assertEquals(T::class.java.name, intent?.component?.className)
        // setup() takes the activity through create, start, resume and visible, so its views are
        // laid out when it returns.
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    fun shown(a: Activity, s: String) = find(a.window.decorView, s) != null

    /** Taps a list row (the nearest clickable view around [v]). */
    fun tap(v: View) {
        var x = v
        // Climbs from the text view through its parents until one has a click listener, which for
        // a list row is the row itself.
        while (!x.hasOnClickListeners()) x = x.parent as View
        x.performClick()
        // Idles the main looper so work posted by the click runs before the test goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Sets each TextView's text directly, with no touch or keyboard; pickers shown as TextViews
     * are filled the same way, without their dialogs.
     */
    fun type(a: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, s) -> a.findViewById<TextView>(id).text = s }

    /**
     * A depth-first search in child order that returns the first shown TextView containing the
     * text; views that are not shown are skipped along with their children.
     */
    fun find(v: View, s: String): View? = when {
        !v.isShown -> null
        v is TextView && v.text.toString().contains(s) -> v
        v is android.view.ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { find(v.getChildAt(it), s) }.firstOrNull()
        else -> null
    }

    /**
     * Returns the latest dialog only while it is showing, otherwise null.
     */
    fun dialog(): android.app.Dialog? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /**
     * True only if the latest dialog is showing and one of its shown views contains the text.
     */
    fun dialogShows(s: String) = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.let { d -> d.isShowing && find(d.window!!.decorView, s) != null } == true

    /**
     * Clicks the view with this id in the latest dialog, then idles the main looper so the click's
     * effects have run.
     */
    fun dialogTap(id: Int) {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
