/*
 * Robolectric tests that drive chat screens end to end against Backend and GoEasyConfig's chat
 * connection. setUp restarts Backend and clears GoEasyConfig's leftover web view, its coroutines
 * and its conversation lock, so each test starts unconnected. loginAs stores a token and user and
 * waits for the chat connection, and it must run before any screen that needs a login is opened.
 * OtherPhone plays a second user through its own WebView. follow turns each activity the app
 * starts into a live screen, which is recorded in opened so tearDown can destroy it. Room reads go
 * through io, off the main thread.
 */
package com.pellelin.xianmai

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.backend.i
import com.pellelin.xianmai.backend.s
import com.pellelin.xianmai.common.loginResult
import com.pellelin.xianmai.entity.NoticeInfo
import com.pellelin.xianmai.entity.my.User
import com.pellelin.xianmai.foot.data.MessageDao
import com.pellelin.xianmai.foot.model.MessageContent
import com.pellelin.xianmai.foot.ui.chat.ChatCallDialogFragment
import com.pellelin.xianmai.foot.ui.chat.RecommendChatActivity
import com.pellelin.xianmai.foot.ui.group.CommunityGroupDetailActivity
import com.pellelin.xianmai.foot.ui.group.GroupListActivity
import com.pellelin.xianmai.foot.ui.group.PubActivity
import com.pellelin.xianmai.foot.ui.message.MessageFragment
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity
import com.pellelin.xianmai.foot.ui.message.WebViewActivity
import com.pellelin.xianmai.foot.ui.my.InviteActivity
import com.pellelin.xianmai.foot.ui.my.MyPurseActivity
import com.pellelin.xianmai.foot.ui.my.MyFragment
import com.pellelin.xianmai.view.my.login.LoginActivity
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import org.junit.Assert.assertEquals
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

/** Chat jobs: private chat, calls, the web chat, recommended partners, group chat, invitations. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ChatJobsTest {

    /**
     * This is read on each use, because Robolectric builds a fresh application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The database is looked up through the current application each time, so it matches the
     * application this test runs in.
     */
    private val dao get() = MessageDao.getDateBase(app).messageDao()

    @Before
    fun setUp() {
        // start comes before reset, so the store is emptied back to its seed on a running Backend.
        Backend.start()
        Backend.reset()
        // The chat page of an earlier test's application is no page of this one.
        GoEasyConfig.webView = null
        // A chat report that an earlier test left halfway (Robolectric drops the main looper's tasks between tests)
        // holds the conversation lock for good, and the reports after it wait: those are dropped, the lock freed.
        AppContext.coroutineScope.coroutineContext.job.children.forEach { it.cancel() }
        // conversationLock is private, so it is reached by reflection. If a cancelled report left
        // the lock held, it is unlocked here.
        val lock = GoEasyConfig::class.java.getDeclaredField("conversationLock").apply { isAccessible = true }.get(GoEasyConfig) as Mutex
        if (lock.isLocked) lock.unlock()
        // These grants let the camera, voice and gallery flows run without stopping at a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    /** What the login screens leave behind for user [id]: token, stored user, chat connected. */
    private fun loginAs(id: Int) {
        // Constants.TOKEN and the "token" key in MMKV both get the same Backend token, as the
        // login screens would set them.
        val token = Backend.tokenFor(id)
        com.pellelin.xianmai.common.Constants.TOKEN = token
        MMKV.defaultMMKV().encode("token", token)
        val u = Backend.store.get("users", id)!!
        // The name, avatar, beans, level and similar fields come from the store's row for the id.
        // The other positional arguments are fixed literals.
        loginResult(app, User(id, u.s("userName"), u.s("nickName"), u.s("avatar"), u.s("sex"), u.s("mobile"),
            u.s("birthday"), 0.0, 0, u.i("keepingBean"), 1, 0, 1, u.s("bindingPhone"), 1, null, u.i("userLevel"), u.s("regTime")))
        // Waiting for the connected state means that messages sent afterwards go through a live
        // connection.
        assertTrue(AppRun.waitUntil { GoEasyConfig.connectStateFlow.value == "已连接" })
    }

    /** Another user's phone: a chat page connected as [id], keeping what the chat service hands it. */
    class OtherPhone(private val id: Int) {
        /**
         * This holds the raw JSON strings, in arrival order, that the page hands to
         * onReceivedMessage.
         */
        val received = mutableListOf<String>()
        /**
         * Each OtherPhone has its own WebView, separate from the app's chat page in
         * GoEasyConfig.webView.
         */
        private val view = WebView(RuntimeEnvironment.getApplication())

        init {
            val u = Backend.store.get("users", id)!!
            // The object is registered under "Android", so the page's calls on that name reach the
            // @JavascriptInterface methods below.
            view.addJavascriptInterface(this, "Android")
            // This calls the page's connect function with the user's id, avatar and nickname taken
            // from the store.
            view.evaluateJavascript("connect(\"$id\",\"${u.s("avatar")}\",\"${u.s("nickName")}\")", null)
        }

        @JavascriptInterface
        fun onReceivedMessage(json: String) {
            received += json
        }

        /**
         * A fresh System.nanoTime() value goes in as the first argument, so two sends of the same
         * text still differ. The last two arguments are empty strings.
         */
        fun send(to: Int, text: String) =
            view.evaluateJavascript("sendTextMessage(\"${System.nanoTime()}\",\"$text\",\"$to\",\"\",\"\")", null)
    }

    /**
     * This runs the block on a new single-thread executor and blocks until it returns. Room
     * rejects queries on the main thread by default, so every dao call here goes through it.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /** Screens opened here; destroyed after each test, so none keeps listening to the chat service. */
    private val opened = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        // Screens are torn down newest first, as a back stack would be. pause, stop and destroy
        // run in lifecycle order.
        opened.reversed().forEach { it.pause().stop().destroy() }
        AppRun.closeWindows()
    }

    /**
     * This waits for the started intent, pops it and checks its class, then builds that activity
     * from the same intent. setup() takes it to resumed, and the controller is kept for tearDown.
     */
    private fun <T : Activity> follow(from: Activity, cls: Class<T>): T {
        assertTrue(AppRun.waitUntil { shadowOf(from).peekNextStartedActivity() != null })
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component?.className)
        return Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get()
    }

    /**
     * Invisible subtrees are skipped, and only TextViews (EditTexts included) give text. The order
     * is depth-first.
     */
    private fun texts(root: View): List<String> = when {
        root.visibility != View.VISIBLE -> emptyList()
        root is TextView -> listOf(root.text.toString())
        root is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The text must equal a whole view text; a part of one does not count.
     */
    private fun shown(root: View, text: String) = texts(root).any { it == text }

    /** The chat with [friendId] reached as the app reaches it: 社区 → 推荐聊天 → the partner's row. */
    private fun openChatFromRecommended(friendId: Int): PrivateChatActivity {
        val main = AppRun.launch()
        // The header with chat_more appears only after the feed has bound, so it is polled for
        // rather than found right away.
        assertTrue(AppRun.waitUntil { main.findViewById<View>(R.id.chat_more) != null })
        main.findViewById<View>(R.id.chat_more).performClick()
        val list = follow(main, RecommendChatActivity::class.java)
        val rv = list.binding.recyclerView
        val nick = Backend.store.get("users", friendId)!!.s("nickName")
        val ok = AppRun.waitUntil { (0 until rv.childCount).any { shown(rv.getChildAt(it), nick) } }
        // On failure, the message lists each row's texts, so it shows what the list held instead.
        assertTrue("$nick not in " + (0 until rv.childCount).map { texts(rv.getChildAt(it)) }, ok)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { shown(it, nick) }.performClick()
        // The chat screen is started from the list screen, not from the main screen.
        return follow(list, PrivateChatActivity::class.java)
    }

    @Test
    fun privateChatReceiveListReplyStored() {
        loginAs(1)
        // User 2's page connects before the app launches, so both messages go out while user 1's
        // chat is already connected.
        val friend = OtherPhone(2)
        val main = AppRun.launch()
        friend.send(1, "在吗")
        friend.send(1, "在吗") // two quick messages make one conversation
        main.setCurrentTab(2)
        val tab = main.supportFragmentManager.fragments.filterIsInstance<MessageFragment>().single()
        val conversations = tab.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Two sends from one friend make a single conversation whose unread count is 2.
        assertTrue(AppRun.waitUntil { GoEasyConfig.chatList.value.any { it.unread == 2 } })
        assertEquals(1, GoEasyConfig.chatList.value.size)
        // The row's unread badge must show the same 2 as the chat list.
        assertTrue(AppRun.waitUntil { conversations.childCount == 1 && conversations.getChildAt(0).findViewById<TextView>(R.id.unread).text == "2" })
        val row = conversations.getChildAt(0)
        assertTrue(shown(row, "在吗") && shown(row, "李店长"))

        row.performClick()
        val chat = follow(main, PrivateChatActivity::class.java)
        assertTrue(AppRun.waitUntil { shown(chat.binding.recyclerView, "在吗") })
        // Opening the conversation sets its unread count back to 0.
        assertTrue(AppRun.waitUntil { GoEasyConfig.chatList.value.single().unread == 0 })

        chat.binding.content.setText("你好，有空")
        chat.binding.send.performClick()
        assertTrue(AppRun.waitUntil { friend.received.any { it.contains("你好，有空") } })
        assertTrue(shown(chat.binding.recyclerView, "你好，有空"))
        // the sent message is stored on its own IO job, not before the friend receives it
        assertTrue(AppRun.waitUntil { io { dao.getMessage("1", "2") }.map(MessageContent::text) == listOf("你好，有空", "在吗", "在吗") })
        // first() is the newest message, which is the reply. Its status changes to "success" once
        // the send is confirmed.
        assertTrue(AppRun.waitUntil { io { dao.getMessage("1", "2") }.first().status == "success" })
        // The conversation's preview follows the latest message, which is now the outgoing reply.
        assertTrue(AppRun.waitUntil { GoEasyConfig.chatList.value.single().content == "你好，有空" })
        // Sending to user 2 leaves a chat push record for user 2 in Backend's store.
        assertTrue(AppRun.waitUntil { Backend.store.col("chat_pushes").any { it.i("userId") == 2 } })
    }

    @Test
    fun sendingStopsAtThreeMessagesUntilTheyFollowEachOther() {
        loginAs(1) // follows 2, who doesn't follow back
        // the chat asks the stand-in for history (no stored messages); an answer coming after the first send
        // would hold that send too, and the screen would count it twice
        val history = AtomicBoolean()
        // With UNDISPATCHED, the collector subscribes before the chat opens, so it cannot miss the
        // history emission. It completes after the first value.
        AppContext.coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { GoEasyConfig.historyMessageFlow.first(); history.set(true) }
        val chat = openChatFromRecommended(2)
        // "meToTa" is the state in which user 1 follows 2 but 2 does not follow back. The chat
        // must have it, and the history answer must have arrived, before the sends begin.
        assertTrue(AppRun.waitUntil { chat.viewModel.state.value.attentionState == "meToTa" && history.get() })
        listOf("一", "二", "三", "四").forEachIndexed { i, it ->
            chat.binding.content.setText(it)
            chat.binding.send.performClick()
            // For the first three sends, the wait is for the stored count to reach i + 1 (1, 2,
            // 3). For the fourth (i = 3), the wait is for the refusal toast instead.
            AppRun.wait { if (i < 3) io { dao.getMessage("1", "2") }.size == i + 1 else ShadowToast.getTextOfLatestToast() == "你们还未互关，你只能发送3条消息" }
        }
        assertEquals("你们还未互关，你只能发送3条消息", ShadowToast.getTextOfLatestToast())
        // The stored list is reversed into send order. Only the first three texts were kept.
        assertEquals(listOf("一", "二", "三"), io { dao.getMessage("1", "2") }.map(MessageContent::text).reversed())
        // The refused text stays in the input box and is not cleared.
        assertEquals("四", chat.binding.content.text.toString())
    }

    @Test
    fun giftsAreBoughtWithKeepingBeansAndSentAsMessages() {
        loginAs(3) // 50 beans
        val chat = openChatFromRecommended(1)
        chat.binding.ivSendGift.performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's money field shows the sender's balance of 50 once it has loaded.
        assertTrue(AppRun.waitUntil { sheet.findViewById<TextView>(R.id.money).text == "50" })
        fun pick(name: String) {
            // The gift's name label is not itself clickable, so the walk climbs to the nearest
            // ancestor that has a click listener.
            var cell: View = findByText(sheet.window!!.decorView, name)!!
            while (!cell.hasOnClickListeners()) cell = cell.parent as View
            cell.performClick()
            sheet.findViewById<View>(R.id.gift).performClick()
        }
        pick("跑车") // 100 beans
        // The 100-bean gift costs more than the 50 held, so an alert refuses it and nothing is
        // charged.
        assertEquals("您的闲买币不足，充值后再赠送", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
        pick("玫瑰") // 10 beans
        // 50 − 10 = 40. Only the affordable gift was charged.
        assertTrue(AppRun.waitUntil { Backend.store.get("users", 3)!!.i("keepingBean") == 40 })
        // A gift goes into the chat as its name in angle brackets, stored under the
        // sender-and-receiver key.
        assertTrue(AppRun.waitUntil { io { dao.getMessage("3", "1") }.any { it.text == "<玫瑰>" && it.status == "success" } })
        // The refused gift left no record, so only the 10-bean gift was recorded.
        assertEquals(1, Backend.store.col("gift_records").size)
    }

    @Test
    fun picturesAndVoiceAreSentAndShown() {
        loginAs(1)
        val chat = openChatFromRecommended(3)
        val photo = File(app.cacheDir, "photo.png")
        // A real 40×30 PNG is written to the cache, so the picked uri points at a readable image
        // file.
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        chat.binding.llSelectImage.performClick()
        assertTrue(AppRun.waitUntil { shadowOf(chat).peekNextStartedActivityForResult() != null })
        val pick = shadowOf(chat).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        // The file uri is handed back as the picker's result, as a gallery app would do.
        shadowOf(chat).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        assertTrue(AppRun.waitUntil {
            // The stored image message keeps the picked file's path as its url.
            io { dao.getMessage("1", "3") }.any { it.type == "image" && it.url == photo.path && it.status == "success" }
        })
        val rv = chat.binding.recyclerView
        // At least one chat row shows its image view.
        assertTrue(AppRun.waitUntil { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<View>(R.id.image)?.visibility == View.VISIBLE } })

        // A voice message: 按住 说话 held over a second (shorter recordings are dropped), then let go
        chat.binding.ivVoice.performClick()
        val talk = findByText(chat.binding.flChatPressToSpeak, "按住 说话")!!
        // downTime and eventTime are both 0. Only the action and the position matter to the press
        // handler.
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        val pressed = System.currentTimeMillis()
        // The wait runs on the wall clock, so the recording is over a second long when it is
        // released.
        assertTrue(AppRun.waitUntil { System.currentTimeMillis() - pressed > 1000 })
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10f, 10f, 0))
        // The recording is stored as an .aac file and sent successfully.
        assertTrue(AppRun.waitUntil { io { dao.getMessage("1", "3") }.any { it.type == "audio" && it.url!!.endsWith(".aac") && it.status == "success" } })
        assertTrue(AppRun.waitUntil { (0 until rv.childCount).map { rv.getChildAt(it) }.any {
            // An audio row shows its play animation and a duration label made of digits followed
            // by a double quote.
            it.findViewById<View>(R.id.play_audio_gif)?.visibility == View.VISIBLE && it.findViewById<TextView>(R.id.content).text.matches(Regex("\\d+\"")) } })
    }

    /**
     * This is a depth-first search for the first TextView whose whole text matches. Unlike texts,
     * it does not skip hidden views.
     */
    private fun findByText(root: View, text: String): View? = when {
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { findByText(root.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun voiceCallRingsNobodyAndIsCancelled() {
        loginAs(1) // 300 beans
        // Every data source reports a 1000 ms duration and no preparation delay, so the ringtone
        // player can prepare under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) } // the ringtone
        val chat = openChatFromRecommended(2)
        // keepingBean is a private field of the chat, read by reflection. It holds the value that
        // comes back from the user query.
        AppRun.wait { AppRun.field<Int>(chat, "keepingBean") == 300 } // the balance arrives (queryUserById)
        chat.binding.ivVoiceBottom.performClick()
        assertTrue(AppRun.waitUntil { chat.supportFragmentManager.fragments.any { it is ChatCallDialogFragment } })
        val call = chat.supportFragmentManager.fragments.filterIsInstance<ChatCallDialogFragment>().single()
        // Starting the call stores a message in the chat whose text starts with "语音通话:".
        assertTrue(AppRun.waitUntil { io { dao.getMessage("1", "2") }.any { it.text.startsWith("语音通话:") } })
        assertEquals("等待对方接听...", call.requireView().findViewById<TextView>(R.id.call_status).text.toString())
        AppRun.waitUntil(1500) { false } // a while in which nobody joins: the call still waits
        // The static connected flag stays true for as long as the call waits for an answer.
        assertTrue(ChatCallDialogFragment.connected)
        assertEquals("等待对方接听...", call.requireView().findViewById<TextView>(R.id.call_status).text.toString())

        call.requireView().findViewById<View>(R.id.iv_call_hang_up).performClick()
        // Hanging up clears the static flag, so later tests do not start out connected.
        assertTrue(AppRun.waitUntil { !ChatCallDialogFragment.connected })
        assertTrue(AppRun.waitUntil { io { dao.getMessage("1", "2") }.any { it.text == "通话已取消" && it.status == "success" } })
        // The balance is still 300, so a call that is cancelled before anyone answers costs
        // nothing.
        assertEquals(300, Backend.store.get("users", 1)!!.i("keepingBean"))
    }

    @Test
    fun aCallNeedsTwentyBeans() {
        loginAs(1)
        // The balance is set to 19, one bean below the 20 that a call needs.
        Backend.store.get("users", 1)!!.addProperty("keepingBean", 19)
        val chat = openChatFromRecommended(2)
        AppRun.wait { AppRun.field<Int>(chat, "keepingBean") == 19 }
        chat.binding.ivVideoBottom.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("您的闲买币不足，充值后再拨打", shadowOf(dialog).message)
        // The positive button of the refusal alert leads on to the purse screen.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        follow(chat, MyPurseActivity::class.java)
        // No call dialog was added, so the refusal stops the call before it starts.
        assertTrue(chat.supportFragmentManager.fragments.none { it is ChatCallDialogFragment })
    }

    @Test
    fun webChatFollowBack() {
        loginAs(1) // 3 follows 1
        // The extras name both sides of the web chat: the user's id, avatar and nickname, and the
        // friend's.
        val intent = Intent(app, WebViewActivity::class.java).putExtra("userId", "1").putExtra("userAvatar", "a1")
            .putExtra("userNickName", "张师傅").putExtra("friendId", "3").putExtra("friendAvatar", "a3")
            .putExtra("friendNickName", "王小美")
        val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).also { opened += it }.setup().get()
        // lastLoadedUrl is the address that the shadow web view recorded for the page's last load.
        val url = shadowOf(page.myWebView).lastLoadedUrl
        // The page loads the web chat's private route for friend 3 over https.
        assertTrue(url, url.startsWith("https://m.healthchat.example:6443/#/private?friendId=3&"))
        // User 3 follows user 1 and user 1 does not follow back, so the button offers 回关.
        assertTrue(AppRun.waitUntil { page.binding.follow.text == "回关" })

        page.binding.follow.performClick()
        // After the follow, the top bar with the button is hidden.
        assertTrue(AppRun.waitUntil { page.binding.topLayout.visibility == View.GONE })
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast())
        // The follow is stored as a fans row in which user 1 is a fan of user 3.
        assertNotNull(Backend.store.first("fans") { it.i("userId") == 3 && it.i("fansUserId") == 1 })
    }

    @Test
    fun recommendedPartnersOpenChat() {
        loginAs(1)
        val chat = openChatFromRecommended(3)
        // The chat's friendId and friendNickName come from the recommended row's intent.
        assertEquals("3", chat.friendId)
        assertEquals("王小美", chat.friendNickName)
        // The partner's card heads the chat.
        assertTrue(AppRun.waitUntil { shown(chat.binding.recyclerView, "所在城市：上海") })
    }

    @Test
    fun recommendedPartnersNeedLoginToChat() {
        val main = AppRun.launch()
        assertTrue(AppRun.waitUntil { main.findViewById<View>(R.id.chat_more) != null })
        main.findViewById<View>(R.id.chat_more).performClick()
        val list = follow(main, RecommendChatActivity::class.java)
        val rv = list.binding.recyclerView
        // As a guest, the list still shows its three recommended partners.
        assertTrue(AppRun.waitUntil { rv.childCount == 3 })
        rv.getChildAt(0).performClick()
        // Tapping a partner without a login starts the login screen instead of a chat.
        follow(list, LoginActivity::class.java)
    }

    @Test
    fun groupChatPostAResumeNoticeAndReadItBack() {
        loginAs(1) // has a résumé: 足疗师 in 杭州
        val main = AppRun.launch()
        assertTrue(AppRun.waitUntil { main.findViewById<View>(R.id.chat_more) != null })
        var header = main.findViewById<View>(R.id.chat_more)
        // This climbs from chat_more to the first ancestor that contains imageView3, the group
        // chat entry in the same header.
        while (header.findViewById<View>(R.id.imageView3) == null) header = header.parent as View
        header.findViewById<View>(R.id.imageView3).performClick() // 群聊
        val groups = follow(main, GroupListActivity::class.java)
        // openGroup runs twice on the same list screen. Each call waits for the group row, climbs
        // to its clickable ancestor and follows the screen that starts.
        fun openGroup(): CommunityGroupDetailActivity {
            assertTrue(AppRun.waitUntil { findByText(groups.window.decorView, "杭州足疗交流群") != null })
            var row = findByText(groups.window.decorView, "杭州足疗交流群")!!
            while (!row.hasOnClickListeners()) row = row.parent as View
            row.performClick()
            return follow(groups, CommunityGroupDetailActivity::class.java)
        }
        val group = openGroup()
        // The group screen's location comes from the tapped group.
        assertEquals("杭州", group.location)

        group.binding.pub.performClick()
        val pub = follow(group, PubActivity::class.java)
        val send = pub.findViewById<TextView>(R.id.pub)
        // Once the résumé has loaded, the submit button's label changes to 更新简历信息.
        assertTrue(AppRun.waitUntil { send.text == "更新简历信息" }) // the form takes the résumé
        send.performClick()
        // A successful post finishes the form screen.
        assertTrue(AppRun.waitUntil { pub.isFinishing })
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast())

        val again = openGroup()
        val list = again.binding.recyclerView
        // The expected salary and the phone number appear run together in one text view.
        assertTrue(AppRun.waitUntil { shown(list, "期望薪资：8000-12000电话：13800000001") })
        // trim() drops the padding around the bracketed tag before the comparison.
        assertTrue(texts(list).any { it.trim() == "[足疗师/求职]" })
        // a tap on a row of a list shorter than five shares that row
        list.getChildAt(0).performClick()
        // With fewer than five rows, the tap puts that row's issueId into shareJson as
        // activeShare.id.
        assertEquals(again.data[0].issueId, JSONObject(again.shareJson).getJSONObject("activeShare").getInt("id"))
    }

    @Test
    fun olderGroupNoticesArePulledOnceEach() {
        loginAs(1)
        // Every seeded community post is removed first, so only the twelve added below exist.
        Backend.store.remove("community_posts") { true }
        // Each of the twelve posts has its own date in January and n as its expected salary, so
        // the posts can be told apart.
        for (n in 1..12) Backend.store.add("community_posts", com.pellelin.xianmai.backend.obj("userId" to 2, "createDate" to "2024-01-%02d 10:00:00".format(n),
            "mapParam" to com.google.gson.JsonParser.parseString("{\"求职\":{\"chooseStation\":\"足疗师\",\"expectedCity\":\"杭州\",\"expectedSalary\":\"$n\"}}")))
        // one 求职 notice that the chat service pushed earlier, kept on the phone
        io { dao.insertNoticeInfo(NoticeInfo(1, "2024-02-01 10:00:00", 0, "", "杭州", "期望薪资：8000", 99, 3, "求职", "王小美", "王小美", "", "", "求职", "足疗师")) }
        val intent = Intent(app, CommunityGroupDetailActivity::class.java).putExtra("title", "杭州足疗交流群").putExtra("location", "杭州")
        val group = Robolectric.buildActivity(CommunityGroupDetailActivity::class.java, intent).also { opened += it }.setup().get()
        // The first page brings ten rows.
        assertTrue(AppRun.waitUntil { group.data.size == 10 })
        group.binding.recyclerView.getChildAt(0).performClick() // a tap on a 求职 row: the local 求职 notices count from now on
        group.binding.page.autoRefresh() // the pull for older notices
        // The pull for older notices brings the row count to at least twelve.
        assertTrue(AppRun.waitUntil { group.data.size >= 12 })
        // A further second passes, so any repeated load would have time to add rows.
        AppRun.waitUntil(1_000) { false }
        assertEquals(12, group.data.size)
        // There are twelve rows and twelve distinct issueIds, so no notice appears twice.
        assertEquals(12, group.data.map { it.issueId }.distinct().size)
    }

    @Test
    fun aJobNoticeNeedsItsArea() {
        loginAs(1)
        val intent = Intent(app, PubActivity::class.java)
        val pub = Robolectric.buildActivity(PubActivity::class.java, intent).also { opened += it }.setup().get()
        // 招聘 is chosen and then published without picking an area.
        pub.findViewById<View>(R.id.zhaopin).performClick()
        pub.findViewById<View>(R.id.pub).performClick()
        assertEquals("请选择所在区域", ShadowToast.getTextOfLatestToast())
        // The refused notice added nothing to community_posts.
        assertTrue(Backend.store.col("community_posts").isEmpty())
    }

    @Test
    fun invitations() {
        loginAs(1)
        val main = AppRun.launch()
        main.setCurrentTab(3)
        // linearLayout23 on the user page opens the invitation screen.
        AppRun.page<MyFragment>(main).findViewById<View>(R.id.linearLayout23).performClick()
        val invite = follow(main, InviteActivity::class.java)
        val root = invite.window.decorView
        // the first tab: the friends whose income is shared; the second: every friend invited
        assertTrue(AppRun.waitUntil { shown(root, "王小美") && shown(root, "分享好友注册获得10闲买币") && shown(root, "好友每次充值的10%") && shown(root, "好友每次收礼物收益的5%") })
        // The 1.5 figure shows on the first tab, and the friend who earns no income share is
        // missing there.
        assertTrue(shown(root, "1.5") && !shown(root, "李店长"))
        root.findViewById<View>(R.id.ll_type_two).performClick()
        // ll_type_two lists every friend who was invited, and it hides the income figure.
        assertTrue(AppRun.waitUntil { shown(root, "王小美") && shown(root, "李店长") && !shown(root, "1.5") })
    }
}
