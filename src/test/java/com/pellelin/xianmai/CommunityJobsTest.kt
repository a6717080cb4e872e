/*
 * Robolectric tests that walk the community screens and check their effects in Backend's store.
 * Each test starts as a guest on a reset Backend, logs in through AppRun.logIn where it needs to,
 * then launches the main screen and follows the activities it starts. The view helpers lay a tree
 * out at a fixed 1080×1920 and scroll every RecyclerView row into view, so texts, shows, row and
 * find can see rows that would be off screen. Screens started for a result are opened with
 * followForResult and answered with deliver, which pops the request.
 */
package com.pellelin.xianmai

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.b
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.foot.base.JzvdStdAutoOrizental
import com.pellelin.xianmai.foot.ui.home.FootHomeFragment
import com.pellelin.xianmai.foot.ui.home.GroupDetailActivity
import com.pellelin.xianmai.foot.ui.home.MomentDetailActivity
import com.pellelin.xianmai.foot.ui.home.MomentGroupActivity
import com.pellelin.xianmai.foot.ui.home.MomentReportActivity
import com.pellelin.xianmai.foot.ui.home.MomentSearchActivity
import com.pellelin.xianmai.foot.ui.home.MomentVideoDetailActivity
import com.pellelin.xianmai.foot.ui.home.PublishActivity
import com.pellelin.xianmai.foot.ui.home.TopicAddActivity
import com.pellelin.xianmai.foot.ui.home.TopicDetailActivity
import com.pellelin.xianmai.foot.ui.message.MessageFragment
import com.pellelin.xianmai.foot.ui.message.MessageMomentActivity
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.foot.ui.message.ReportDetailActivity
import com.pellelin.xianmai.foot.ui.message.ReportResultActivity
import com.pellelin.xianmai.foot.ui.message.UserDetailActivity
import com.pellelin.xianmai.foot.ui.my.MyFragment
import com.pellelin.xianmai.foot.ui.my.MyMomentActivity
import com.pellelin.xianmai.foot.ui.viewmodel.MomentFootViewModel
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.tencent.mmkv.MMKV
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Community jobs: feeds, moments, circles, topics, search, profiles, notices, reports. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {

    /**
     * This is read on each use, because Robolectric makes a fresh application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun backend() {
        // start comes before reset, so each test sees the seeded store again.
        Backend.start()
        Backend.reset()
        // An empty token and a foot api userId of "0" leave the app logged out until a test calls
        // AppRun.logIn.
        Constants.TOKEN = ""
        com.pellelin.xianmai.foot.api.Constants.userId = "0"
        // the 推荐用户 greeting dialog of the first start is the community home test's; later starts skip it
        MMKV.defaultMMKV().encode("showMatchUser", "showMatchUser")
    }

    /**
     * Dialogs and windows that a test left open are closed after each test.
     */
    @After
    fun closeWindows() = AppRun.closeWindows()

    // ---- helpers -------------------------------------------------------------------------------------

    private fun wait(what: () -> Any? = { null }, done: () -> Boolean) = assertTrue("timed out: ${what()}", AppRun.waitUntil(done = done))

    /**
     * The view is measured and laid out at exactly 1080×1920. RecyclerViews then bind rows even in
     * a window that was never drawn.
     */
    private fun layout(v: View) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** The texts [v] shows; a list shows the texts of each of its rows, each scrolled into view in turn. */
    private fun texts(v: View): List<String> {
        // The layout pass happens once at the top, and collect lays out again for each list it
        // scrolls.
        layout(v)
        return collect(v)
    }

    /**
     * EditTexts are skipped, so typed input never counts as shown text. A RecyclerView that is the
     * ViewPager2's own is walked as plain children and not row by row.
     */
    private fun collect(x: View): List<String> = when {
        x.visibility != View.VISIBLE -> emptyList()
        x is RecyclerView && x.parent !is ViewPager2 -> rows(x).flatten()
        x is TextView && x !is EditText -> listOf(x.text.toString())
        x is ViewGroup -> (0 until x.childCount).flatMap { collect(x.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * There is one list per adapter position. A position whose holder cannot be found gives an
     * empty list, so the indices still line up with the adapter.
     */
    private fun rows(rv: RecyclerView): List<List<String>> = (0 until (rv.adapter?.itemCount ?: 0)).map { rowView(rv, it)?.let(::collect) ?: emptyList() }

    private fun rowView(rv: RecyclerView, pos: Int): View? {
        // The list scrolls to the position and lays out again, so that position has a view holder
        // to find.
        rv.scrollToPosition(pos)
        layout(rv)
        return rv.findViewHolderForAdapterPosition(pos)?.itemView
    }

    /**
     * The match is on a substring of any text, unlike an exact comparison.
     */
    private fun shows(v: View, s: String) = texts(v).any { it.contains(s) }
    private fun Activity.root(): View = window.decorView

    /** The row of [rv] that shows [s], in view. */
    private fun row(rv: RecyclerView, s: String): View {
        // pos is the first adapter position whose texts contain s. It is −1 if there is none.
        val pos = rows(rv).indexOfFirst { r -> r.any { it.contains(s) } }
        // The error message lists every row's texts, to show what the list actually held.
        return (if (pos >= 0) rowView(rv, pos) else null) ?: error("no row with $s in ${rows(rv)}")
    }

    private fun moment(id: Int) = Backend.store.get("moments", id)!!
    /**
     * This is the number of rows in the collection that pass the filter.
     */
    private fun count(col: String, f: (com.google.gson.JsonObject) -> Boolean) = Backend.store.where(col, f).size

    /** The page fragment of the 社区 tab's pager at [position] (0 关注, 1 足疗人, 2 视频). */
    private fun communityPage(main: FragmentActivity, position: Int): Fragment {
        val home = main.supportFragmentManager.fragments.filterIsInstance<FootHomeFragment>().single()
        // The page is changed without smooth scrolling, so it switches at once.
        home.requireView().findViewById<ViewPager2>(R.id.viewPage).setCurrentItem(position, false)
        lateinit var page: Fragment
        // ViewPager2's FragmentStateAdapter tags its fragments "f" plus the item id, which is the
        // position unless the adapter overrides getItemId. The wait lasts until that page has a
        // view.
        wait { home.childFragmentManager.findFragmentByTag("f$position")?.also { page = it }?.view != null }
        return page
    }

    private fun feed(page: Fragment): RecyclerView = page.requireView().findViewById(R.id.rv)

    /** The dialog (sheet) shown last. */
    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog()!!.findViewById(id)

    /** Hands [result] of [child] back to [parent], as the system does when [child] finishes. */
    private fun deliver(parent: Activity, child: Activity) {
        // The child must already be finishing, so its result code and intent have been set.
        assertTrue(child.isFinishing)
        // This pops the parent's oldest request for a result. Each request can be delivered only
        // once.
        val req = shadowOf(parent).nextStartedActivityForResult
        shadowOf(parent).receiveResult(req.intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
    }

    /** Opens what [from] started for a result, checking its class; the request stays answerable through [deliver]. */
    private fun <A : Activity> followForResult(cls: Class<A>, from: Activity): A {
        // The request is peeked, not popped, so deliver can still pop it later.
        val req = shadowOf(from).peekNextStartedActivityForResult()
        assertNotNull("nothing started", req)
        assertEquals(cls.name, req.intent.component!!.className)
        return AppRun.open(cls, req.intent)
    }

    /** Moment 1's topic, opened by user 3 from the moment's detail. */
    private fun topicOfMoment1(): TopicDetailActivity {
        AppRun.logIn(3)
        val detail = openFromFeed(AppRun.launch(), 1)
        // An empty text matches any view with the id, which here is the topic tag of moment 1.
        find(detail.root(), R.id.topicOne, "").performClick()
        return AppRun.follow(TopicDetailActivity::class.java, detail)
    }

    private fun openFromFeed(main: FootMainActivity, id: Int): MomentDetailActivity {
        // The moments come from page 1 of the 社区 pager.
        val rv = feed(communityPage(main, 1))
        wait({ texts(rv) }) { shows(rv, moment(id).s("content")) }
        assertTrue(row(rv, moment(id).s("content")).performClick())
        val detail = AppRun.follow(MomentDetailActivity::class.java, main)
        // The detail screen is ready once it shows the moment's content.
        wait({ texts(detail.root()) }) { shows(detail.root(), moment(id).s("content")) }
        return detail
    }

    /** The first view of [v]'s tree with [id] that shows [text]. */
    private fun find(v: View, id: Int, text: String): View {
        layout(v)
        fun walk(x: View): View? {
            // The id must match. If text is empty, nothing else is checked. Otherwise a TextView
            // must itself contain text, and any other view must show it somewhere in its subtree.
            if (x.id == id && (text.isEmpty() || (x !is TextView || x.text.toString().contains(text)) && (x is TextView || shows(x, text)))) return x
            if (x is RecyclerView && x.parent !is ViewPager2) {
                // Every row of a list is scrolled in and searched in turn. If no row matches, the
                // search ends without walking the list's current children.
                for (pos in 0 until (x.adapter?.itemCount ?: 0)) rowView(x, pos)?.let(::walk)?.let { return it }
                return null
            }
            if (x is ViewGroup) for (k in 0 until x.childCount) walk(x.getChildAt(k))?.let { return it }
            return null
        }
        // The failure message names the id's resource entry and lists every text in the tree.
        return walk(v) ?: error("no view ${v.resources.getResourceEntryName(id)} with $text in ${texts(v)}")
    }

    // ---- community home ------------------------------------------------------------------------------

    @Test
    fun communityHomeShowsTheFeedChatUsersAndGroups() {
        // Removing the key brings back the first-start greeting dialog that setUp turned off.
        MMKV.defaultMMKV().removeValueForKey("showMatchUser")
        val main = AppRun.launch()
        val page = communityPage(main, 1)
        val rv = feed(page)
        // The feed's moments and the header's group names are waited for together.
        wait({ texts(rv) }) { shows(rv, moment(2).s("content")) && shows(rv, "杭州足疗交流群") }
        // the first start offers people to greet
        wait { ShadowDialog.getLatestDialog()?.let { texts(it.window!!.decorView).containsAll(listOf("张师傅", "李店长", "王小美")) } == true }
        val greeting = ShadowDialog.getLatestDialog()!!
        // every published moment, newest first; the header lists the chat groups
        val all = texts(rv)
        // Each of moments 4, 3, 2 and 1 gives its index among the texts. The indices must all be
        // found and already in ascending order, which puts the newest first.
        val order = listOf(4, 3, 2, 1).map { id -> all.indexOfFirst { it == moment(id).s("content") } }
        assertTrue("feed order $order", order.all { it >= 0 } && order == order.sorted())
        assertTrue(shows(rv, "上海技师群"))
        // a shortcut behind login sends a guest to the login screen
        assertTrue(rowView(rv, 0)!!.findViewById<View>(R.id.imageView1).performClick())
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // logged in, the greeting goes to the people offered, each pushed its text
        GoEasyConfig.webView = null // the chat page of an earlier test's application is no page of this one
        // The login comes after launch, while the greeting dialog is still open.
        AppRun.logIn(1)
        wait { GoEasyConfig.connectStateFlow.value == "已连接" }
        assertTrue(greeting.findViewById<View>(R.id.greet).performClick())
        // Exactly one push reaches user 2, and its content is the greeting text.
        wait({ Backend.store.col("pushes") }) { Backend.store.where("pushes") { it.i("userId") == 2 }.map { it.s("content") } == listOf("你好") }
    }

    // ---- moment detail -------------------------------------------------------------------------------

    @Test
    fun momentDetailLikeCommentCollectFollow() {
        AppRun.logIn(3)
        val main = AppRun.launch()
        val rv = feed(communityPage(main, 1))
        wait { shows(rv, moment(2).s("content")) }
        assertTrue(row(rv, moment(2).s("content")).performClick())
        val detail = AppRun.follow(MomentDetailActivity::class.java, main)
        wait({ texts(detail.root()) }) { shows(detail.root(), moment(2).s("content")) }
        detail.findViewById<View>(R.id.like).performClick()
        // Each action is checked in the store for user 3 and moment 2 before the next one starts.
        wait { count("praises") { it.i("userId") == 3 && it.i("momentId") == 2 } == 1 }
        detail.findViewById<View>(R.id.collect).performClick()
        wait { count("moment_collections") { it.i("userId") == 3 && it.i("momentId") == 2 } == 1 }
        detail.findViewById<EditText>(R.id.comment_moment).setText("请问在哪里")
        detail.findViewById<View>(R.id.tv_send).performClick()
        wait { count("comments") { it.i("userId") == 3 && it.i("momentId") == 2 && it.s("content") == "请问在哪里" } == 1 }
        // The new comment appears in the detail's list.
        wait { shows(detail.root(), "请问在哪里") }
        // follow the author from the header; the header then reads 已关注
        find(detail.root(), R.id.follow, "关注").performClick()
        // The fans row records user 3 as a fan of user 2, the moment's author.
        wait { Backend.store.first("fans") { it.i("userId") == 2 && it.i("fansUserId") == 3 } != null }
        wait { shows(detail.root(), "已关注") }
        // share to WeChat: the moment's share count goes one up on screen and in the store
        shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        detail.findViewById<View>(R.id.share).performClick()
        val sheet = AppRun.dialogWith(R.id.iv_share_wx)
        assertTrue(shows(sheet, "微信") && shows(sheet, "朋友圈"))
        sheet.findViewById<View>(R.id.iv_share_wx).performClick()
        // The transpondNumber field is the store's share count.
        wait({ moment(2) }) { moment(2).i("transpondNumber") == 2 }
        assertEquals("2", detail.findViewById<TextView>(R.id.shareNumber).text.toString())
    }

    // ---- follow feed ---------------------------------------------------------------------------------

    @Test
    fun followFeedShowsFollowedUsersAndMyCircles() {
        AppRun.logIn(1)
        val main = AppRun.launch()
        val page = communityPage(main, 0)
        val rv = feed(page)
        // user 1 follows user 2 and has joined 足疗技术圈
        wait({ texts(rv) }) { shows(rv, moment(2).s("content")) && shows(rv, "足疗技术圈") }
        // Moment 4's author is not followed, so it is missing from the follow feed.
        assertTrue(!shows(rv, moment(4).s("content")))
        // The name label is not the clickable part, so its parent row is tapped.
        find(rv, R.id.name, "足疗技术圈").let { (it.parent as View).performClick() }
        val next = shadowOf(main).nextStartedActivity
        assertEquals(GroupDetailActivity::class.java.name, next.component!!.className)
        // The circle screen gets the circle's id as the int extra "id".
        assertEquals(1, next.getIntExtra("id", 0))
    }

    @Test
    fun withoutCirclesTheFollowTabRecommends() {
        AppRun.logIn(3)
        val main = AppRun.launch()
        val rv = feed(communityPage(main, 0))
        // no circle joined: the empty notice and the recommended moments (most liked first)
        wait({ texts(rv) }) { shows(rv, moment(1).s("content")) }
        // Row 0 shows emptyLayout, the notice for having no circles, above the recommended
        // moments.
        assertEquals(View.VISIBLE, rowView(rv, 0)!!.findViewById<View>(R.id.emptyLayout).visibility)
    }

    // ---- paid video ----------------------------------------------------------------------------------

    @Test
    fun paidVideoStaysLockedWhenWeChatPayAnswersUnpaid() {
        AppRun.logIn(3)
        val main = AppRun.launch()
        val detail = openFromFeed(main, 3)
        // A tap on the moment's player opens the full video screen.
        find(detail.root(), R.id.jz_video, "").performClick()
        val video = AppRun.follow(MomentVideoDetailActivity::class.java, detail)
        wait { video.findViewById<TextView>(R.id.tv_video_comment).text == moment(3).s("content") }
        // the player reports three seconds played: the free preview ends and the pay button shows
        video.findViewById<JzvdStdAutoOrizental>(R.id.jz_video).onProgress(5, 3000, 60000)
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.pay_play).visibility)
        video.findViewById<View>(R.id.btn_video_pay).performClick()
        // The pay button creates exactly one payment record for video 3 and user 3. That record
        // uses the snake_case key user_id.
        wait { count("payments") { it.s("kind") == "video" && it.s("ref") == "3" && it.i("user_id") == 3 } == 1 }
        AppRun.waitUntil(1000) { false } // a while in which the payment could come through: it doesn't
        // unpaid: no WeChat request, the video stays behind the pay button
        assertEquals(View.VISIBLE, video.findViewById<View>(R.id.pay_play).visibility)
        // The player stays hidden while the video is unpaid.
        assertEquals(View.GONE, video.findViewById<View>(R.id.jz_video).visibility)
        // No payment for video 3 is marked paid.
        assertTrue(Backend.store.where("payments") { it.s("ref") == "3" }.none { it.b("paid") })
    }

    // ---- publishing ----------------------------------------------------------------------------------

    @Test
    fun publishAMomentIntoACircleWithATopic() {
        AppRun.logIn(1)
        val main = AppRun.launch()
        // The publish button opens a sheet, and publish_photo in it starts the publish screen for
        // a result.
        main.findViewById<View>(R.id.publish).performClick()
        dialogView(R.id.publish_photo).performClick()
        val publish = followForResult(PublishActivity::class.java, main)
        // nothing written, nothing chosen
        publish.findViewById<View>(R.id.publish).performClick()
        // Publishing with no text and no picture is refused with a toast.
        assertEquals("请填写文字或选择图片", AppRun.toast())
        // a topic from the hot list
        publish.findViewById<View>(R.id.add_topic).performClick()
        val topics = followForResult(TopicAddActivity::class.java, publish)
        wait { shows(topics.root(), "养生知识") }
        // The topic name label's parent row is what takes the tap.
        find(topics.root(), R.id.topic_name, "养生知识").let { (it.parent as View).performClick() }
        // This hands the chosen topic back to the publish screen.
        deliver(publish, topics)
        // a circle
        publish.findViewById<View>(R.id.publish_group_layout).performClick()
        val groups = followForResult(MomentGroupActivity::class.java, publish)
        wait { shows(groups.root(), "足疗技术圈") }
        // This switches the circle list to the 门店经营 category, where 店长交流圈 is listed.
        find(groups.root(), R.id.group_name_tab, "门店经营").performClick()
        wait { shows(groups.root(), "店长交流圈") }
        find(groups.root(), R.id.groupTitle, "店长交流圈").let { (it.parent as View).performClick() }
        deliver(publish, groups)
        // The circle name returned by the result shows on the publish form.
        assertEquals("店长交流圈", publish.findViewById<TextView>(R.id.publish_group).text.toString())
        publish.findViewById<EditText>(R.id.content).setText("新店开业，欢迎同行来交流")
        publish.findViewById<View>(R.id.publish).performClick()
        wait { publish.isFinishing }
        val m = Backend.store.first("moments") { it.s("content") == "新店开业，欢迎同行来交流" }!!
        // The stored moment has user 1, circle 2, type 0 for a photo post, topic id "3" stored as
        // a string, and the topic's name.
        assertEquals(listOf(1, 2, 0, "3", "养生知识"), listOf(m.i("userId"), m.i("momentsGroupId"), m.i("type"), m.s("topicId"), m.s("topicName")))
        // back on the start screen the feed reloads with the new moment
        deliver(main, publish)
        val rv = feed(communityPage(main, 1))
        wait({ texts(rv) }) { shows(rv, "新店开业，欢迎同行来交流") }
    }

    @Test
    fun publishAVideoKeepsTheClip() {
        AppRun.logIn(1)
        val main = AppRun.launch()
        main.findViewById<View>(R.id.publish).performClick()
        dialogView(R.id.publish_video).performClick()
        val publish = followForResult(PublishActivity::class.java, main)
        // a clip of its own: an MP4 header (its ftyp box), then some bytes
        val clip = File(app.cacheDir, "mine.mp4").apply { writeBytes(byteArrayOf(0, 0, 0, 0x18) + "ftypisom".toByteArray() + ByteArray(52) { it.toByte() }) }
        // The player is not shown until a clip has been picked.
        assertTrue(!publish.findViewById<View>(R.id.player).isShown) // no frame nor ✕ before a clip is picked
        publish.findViewById<View>(R.id.add_photo).performClick()
        // yes in the dialog opens the picker for a result.
        dialogView(R.id.yes).performClick()
        val pick = shadowOf(publish).nextStartedActivityForResult
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        publish.findViewById<EditText>(R.id.content).setText("店里新拍的手法视频")
        // selectPics is private and read by reflection. It becomes non-empty once the clip has
        // uploaded.
        wait { AppRun.field<List<String>>(publish, "selectPics").isNotEmpty() } // the clip has uploaded
        publish.findViewById<View>(R.id.publish).performClick()
        wait { publish.isFinishing }
        // stored as an .mp4 that serves the clip's bytes, and the detail's player is given it
        val m = Backend.store.first("moments") { it.s("content") == "店里新拍的手法视频" }!!
        val url = m.s("images")
        // Type 1 marks a video moment, and its images field holds the .mp4 url.
        assertTrue(url, m.i("type") == 1 && url.endsWith(".mp4"))
        // The url is fetched and must return exactly the bytes that were written.
        assertArrayEquals(clip.readBytes(), java.net.URL(url).readBytes())
        // The detail screen is opened directly by the stored moment's id.
        val detail = AppRun.open(MomentDetailActivity::class.java, Intent(app, MomentDetailActivity::class.java).putExtra("id", m.i("id")))
        wait { shows(detail.root(), "店里新拍的手法视频") }
        find(detail.root(), R.id.jz_video, "").performClick()
        val video = AppRun.follow(MomentVideoDetailActivity::class.java, detail)
        // The video screen's player gets the stored url as its current source.
        wait { video.findViewById<JzvdStdAutoOrizental>(R.id.jz_video).jzDataSource?.currentUrl == url }
    }

    // ---- circles -------------------------------------------------------------------------------------

    @Test
    fun joinACircleThenLeaveItFromItsPage() {
        AppRun.logIn(3)
        val main = AppRun.launch()
        val rv = feed(communityPage(main, 1))
        wait { shows(rv, "杭州足疗交流群") }
        // The header row's topic_more opens the circle list.
        rowView(rv, 0)!!.findViewById<View>(R.id.topic_more).performClick()
        val groups = AppRun.follow(MomentGroupActivity::class.java, main)
        wait { shows(groups.root(), "足疗技术圈") }
        find(groups.root(), R.id.group_name_tab, "门店经营").performClick()
        wait { shows(groups.root(), "店长交流圈") }
        (find(groups.root(), R.id.groupTitle, "店长交流圈").parent as View).findViewById<View>(R.id.follow).performClick()
        // Circle 店长交流圈 is groupId 2, and the join is stored for user 3.
        wait { Backend.store.first("circle_joins") { it.i("userId") == 3 && it.i("groupId") == 2 } != null }
        wait({ AppRun.toast() }) { AppRun.toast() == "关注成功" }
        find(groups.root(), R.id.groupTitle, "店长交流圈").let { (it.parent as View).performClick() }
        val circle = AppRun.follow(GroupDetailActivity::class.java, groups)
        // the circle's page: name, members, its moments; following is shown, a tap leaves
        wait({ texts(circle.root()) }) { shows(circle.root(), "已关注") && shows(circle.root(), moment(2).s("content")) }
        // 2关注 counts the members including the new join. It drops to 1 after leaving.
        assertTrue(shows(circle.root(), "2关注"))
        find(circle.root(), R.id.follow, "已关注").performClick()
        // Tapping 已关注 on the circle page deletes the join row.
        wait { Backend.store.first("circle_joins") { it.i("userId") == 3 && it.i("groupId") == 2 } == null }
        wait { shows(circle.root(), "1关注") }
    }

    // ---- topics --------------------------------------------------------------------------------------

    @Test
    fun joiningATopicThatIsGoneLeavesItUnjoined() {
        val topic = topicOfMoment1()
        wait { shows(topic.root(), "1人参与") }
        // With topic 1 deleted, the join request gets a 404.
        Backend.store.remove("topics") { it.i("id") == 1 } // taken down meanwhile: the join is answered 404
        // an exception that reaches the main thread's handler is what ends the app on a phone
        val crashes = mutableListOf<Throwable>()
        // The thread's handler is saved and replaced, so an uncaught exception is recorded instead
        // of ending the test. It is restored in finally.
        val phones = Thread.currentThread().uncaughtExceptionHandler
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            find(topic.root(), R.id.follow, "关注").performClick()
            AppRun.waitUntil(1_000) { false }
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = phones
        }
        // No exception reached the main thread's handler.
        assertEquals(emptyList<Throwable>(), crashes)
        // The failed join leaves the button reading 关注.
        assertEquals("关注", (find(topic.root(), R.id.follow, "") as TextView).text.toString())
    }

    @Test
    fun topicFromAMomentJoinAndPublishIntoIt() {
        val topic = topicOfMoment1()
        // the topic's moments and its participants
        wait({ texts(topic.root()) }) { shows(topic.root(), "1人参与") && shows(topic.root(), moment(3).s("content")) }
        // Moment 2 is not in topic 1, so the topic page leaves it out.
        assertTrue(!shows(topic.root(), moment(2).s("content")))
        find(topic.root(), R.id.follow, "关注").performClick()
        wait { Backend.store.first("topic_joins") { it.i("userId") == 3 && it.i("topicId") == 1 } != null }
        // The participant count rises from 1 to 2 after the join.
        wait { shows(topic.root(), "2人参与") }
        topic.findViewById<View>(R.id.join_topic).performClick()
        val next = shadowOf(topic).nextStartedActivity
        assertEquals(PublishActivity::class.java.name, next.component!!.className)
        // The publish intent carries fromPage "topic" and the topic's id 1.
        assertEquals(listOf("topic", 1), listOf(next.getStringExtra("fromPage"), next.getIntExtra("topicId", 0)))
        // from the topic the type is chosen: 视频, then a clip; its frame and ✕ show, and ✕ takes it away
        val publish = AppRun.open(PublishActivity::class.java, next)
        publish.findViewById<View>(R.id.add_photo).performClick()
        dialogView(R.id.yes).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, 1, 1)
        val pick = shadowOf(publish).nextStartedActivityForResult
        // Sixty-four zero bytes are enough for a pick. The clip is never uploaded in this test.
        val clip = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(64)) }
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(clip)))
        wait { publish.findViewById<View>(R.id.player).isShown && publish.findViewById<View>(R.id.delete_video).isShown }
        assertTrue(publish.findViewById<View>(R.id.video_pay).isShown) // video chosen: the paid option shows
        publish.findViewById<View>(R.id.delete_video).performClick()
        // After ✕, the player is hidden and add_photo shows again.
        assertTrue(!publish.findViewById<View>(R.id.player).isShown && publish.findViewById<View>(R.id.add_photo).isShown)
    }

    // ---- search --------------------------------------------------------------------------------------

    @Test
    fun searchMomentsAndKeepTheHistory() {
        // The stored search history is cleared, so the word checked at the end can only come from
        // this search.
        MMKV.defaultMMKV().removeValueForKey("moment_history_search")
        val main = AppRun.launch()
        val rv = feed(communityPage(main, 1))
        wait { shows(rv, "杭州足疗交流群") }
        rowView(rv, 0)!!.findViewById<View>(R.id.fl_search).performClick()
        val search = AppRun.follow(MomentSearchActivity::class.java, main)
        search.findViewById<View>(R.id.search).performClick()
        // An empty search is refused with a toast.
        assertEquals("请输入要搜索的内容", AppRun.toast())
        search.findViewById<EditText>(R.id.et_search_name).setText("手法")
        search.findViewById<View>(R.id.search).performClick()
        val results = search.findViewById<RecyclerView>(R.id.rv)
        wait({ texts(results) }) { shows(results, moment(3).s("content")) }
        // Only moment 3 matches 手法.
        assertEquals(1, results.adapter!!.itemCount)
        // the next search screen offers the word again
        val again = AppRun.open(MomentSearchActivity::class.java, Intent(app, MomentSearchActivity::class.java))
        assertTrue(shows(again.findViewById(R.id.fl_search_history), "手法"))
    }

    // ---- user profile --------------------------------------------------------------------------------

    @Test
    fun userProfileFollowAndChat() {
        AppRun.logIn(3)
        val main = AppRun.launch()
        val detail = openFromFeed(main, 2)
        find(detail.root(), R.id.avatar, "").performClick()
        val user = AppRun.follow(UserDetailActivity::class.java, detail)
        wait({ texts(user.root()) }) { shows(user.root(), "李店长") && shows(user.root(), moment(2).s("content")) }
        // The profile lists only this user's moments, so moment 1 is missing.
        assertTrue(!shows(user.root(), moment(1).s("content")))
        // the header is bound first from the view model's empty counts: tap once the server's have come
        val counts = AppRun.field<MomentFootViewModel>(user, "viewModel").userNumberState
        // The wait lasts until the user's moment count from the server is above 0.
        wait { counts.value.dynamicNumber > 0 }
        user.findViewById<View>(R.id.follow).performClick()
        wait { Backend.store.first("fans") { it.i("userId") == 2 && it.i("fansUserId") == 3 } != null }
        wait({ AppRun.toast() }) { AppRun.toast() == "关注成功" }
        assertEquals("已关注", user.findViewById<TextView>(R.id.follow).text.toString())
        // myTextView starts a private chat with this user.
        user.findViewById<View>(R.id.myTextView).performClick()
        val chat = shadowOf(user).nextStartedActivity
        assertEquals(PrivateChatActivity::class.java.name, chat.component!!.className)
        // The chat intent carries the profile user's id as the string "2".
        assertEquals("2", chat.getStringExtra("friendId"))
    }

    // ---- my moments ----------------------------------------------------------------------------------

    @Test
    fun myMoments() {
        AppRun.logIn(1)
        val main = AppRun.launch()
        main.setCurrentTab(3)
        // linearLayout11 on the user page opens the user's own moments.
        AppRun.page<MyFragment>(main).findViewById<View>(R.id.linearLayout11).performClick()
        val mine = AppRun.follow(MyMomentActivity::class.java, main)
        val rv = mine.findViewById<RecyclerView>(R.id.rv)
        wait({ texts(rv) }) { shows(rv, moment(1).s("content")) && shows(rv, moment(3).s("content")) }
        // User 1 has exactly two moments.
        assertEquals(2, rv.adapter!!.itemCount)
    }

    // ---- notices -------------------------------------------------------------------------------------

    @Test
    fun noticesOfLikesAndFansAndFollowingBack() {
        AppRun.logIn(1)
        val main = AppRun.launch()
        main.setCurrentTab(2)
        // The fragment is kept, so its second entry can be tapped after the likes screen has
        // opened.
        val notices = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        // layout1 opens the like notices, and layout3 below opens the fan notices.
        AppRun.page<MessageFragment>(main).findViewById<View>(R.id.layout1).performClick()
        val likes = AppRun.follow(MessageMomentActivity::class.java, main)
        // 李店长 liked 张师傅's first moment
        wait({ texts(likes.root()) }) { shows(likes.root(), "赞了你的动态") }
        assertTrue(shows(likes.root(), "李店长"))
        notices.requireView().findViewById<View>(R.id.layout3).performClick()
        val fans = AppRun.follow(MessageMomentActivity::class.java, main)
        // 王小美 follows 张师傅, who does not follow back yet
        wait({ texts(fans.root()) }) { shows(fans.root(), "王小美") }
        // 回关 follows the fan back.
        find(fans.root(), R.id.follow, "回关").performClick()
        wait { Backend.store.first("fans") { it.i("userId") == 3 && it.i("fansUserId") == 1 } != null }
        // Once both follow each other, the row shows 互关注.
        wait { shows(fans.root(), "互关注") }
    }

    // ---- reports -------------------------------------------------------------------------------------

    @Test
    fun reportAMomentAndReadTheReportCentre() {
        AppRun.logIn(3)
        val main = AppRun.launch()
        val rv = feed(communityPage(main, 1))
        wait { shows(rv, moment(2).s("content")) }
        // The more button on moment 2's row opens a sheet with the report entry.
        row(rv, moment(2).s("content")).findViewById<View>(R.id.more).performClick()
        dialogView(R.id.report).performClick()
        val report = AppRun.follow(MomentReportActivity::class.java, main)
        // Submitting before a reason is chosen is refused with a toast.
        report.findViewById<View>(R.id.submit).performClick()
        assertEquals("请选择举报原因", AppRun.toast())
        // reasons is private and read by reflection. It fills once the list of reasons has loaded.
        wait { AppRun.field<List<String>>(report, "reasons").isNotEmpty() }
        report.findViewById<View>(R.id.report_layout).performClick()
        // The reason label's parent row is tapped in the reason dialog.
        find(ShadowDialog.getLatestDialog()!!.window!!.decorView, R.id.reason, "虚假信息").let { (it.parent as View).performClick() }
        dialogView(R.id.confirm).performClick()
        report.findViewById<EditText>(R.id.report_desc).setText("招聘信息与实际不符")
        report.findViewById<View>(R.id.submit).performClick()
        wait { report.isFinishing }
        val r = Backend.store.first("reports") { it.i("userId") == 3 }!!
        // The stored report names moment 2 as contentId, together with the chosen reason and the
        // remark.
        assertEquals(listOf(2, "虚假信息", "招聘信息与实际不符"), listOf(r.i("contentId"), r.s("reportReason"), r.s("remark")))
        // 消息 → 举报中心 → the report and its detail
        main.setCurrentTab(2)
        AppRun.page<MessageFragment>(main).findViewById<View>(R.id.ll_report_center).performClick()
        val centre = AppRun.follow(ReportResultActivity::class.java, main)
        wait({ texts(centre.root()) }) { shows(centre.root(), "招聘信息与实际不符") }
        // The row is found by its remark and tapped through the label's parent.
        find(centre.root(), R.id.tv_report_remark, "招聘信息与实际不符").let { (it.parent as View).performClick() }
        val detailScreen = AppRun.follow(ReportDetailActivity::class.java, centre)
        wait { shows(detailScreen.root(), "虚假信息") }
        // The detail screen names the reporter by user 3's nickname from the store.
        assertEquals(Backend.store.get("users", 3)!!.s("nickName"), detailScreen.findViewById<TextView>(R.id.tv_report_user).text.toString())
    }
}
