package com.pellelin.xianmai

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.github.androidtools.SPUtils
import com.google.gson.Gson
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.pellelin.xianmai.entity.SubscribeContent
import com.pellelin.xianmai.foot.data.MessageDao
import com.pellelin.xianmai.foot.model.Content
import com.pellelin.xianmai.foot.model.ConversationEntity
import com.pellelin.xianmai.foot.model.ConversationsItem
import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.pellelin.xianmai.foot.model.MessageContent
import com.pellelin.xianmai.foot.ui.chat.ChatCallDialogFragment
import com.pellelin.xianmai.foot.utils.GlideEngine
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Instant messaging (GoEasy). The GoEasy client runs in a chat page loaded into a WebView that is
 * never shown: the app asks the page to connect, send and fetch by calling its JavaScript
 * functions, and the page reports back through [WebAppInterface], registered as "Android".
 * Results reach the screens through the channels and flows below.
 */
object GoEasyConfig {

    private const val PAGE_URL = "https://m.healthchat.example:6443/#/goeasy"

    var webView: WebView? = null

    private lateinit var application: Application

    /** The user the page was last asked to connect; "" when logged out. */
    private var userId = ""

    private var resumedActivity: Activity? = null

    /** An incoming call still to be shown; ChatCallDialogFragment clears it once it is up. */
    private var goEasyMessage: GoEasyMessage? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Parses community notice times (auditDate). */
    val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

    /** Messages received from other users. */
    val messageChannel = Channel<GoEasyMessage>(Channel.UNLIMITED)

    /** Results of messages this user sent; status is "success" or "failed". */
    val sendMessageChannel = Channel<GoEasyMessage>(Channel.UNLIMITED)

    /** Ids of the greetings sent from the recommended-users dialog. */
    val sendHelloMessageId: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /** Send results of those greetings. */
    val sendHelloMessageChannel = Channel<GoEasyMessage>(Channel.UNLIMITED)

    /** Community notices received on the subscribed channel. */
    val subMessageChannel = Channel<SubscribeContent>(Channel.UNLIMITED)
    val subMessageListChannel = Channel<SubscribeContent>(Channel.CONFLATED)

    /** Pages of chat history, one list per getHistoryMessage. */
    val _historyMessageFlow = MutableSharedFlow<List<GoEasyMessage>>(extraBufferCapacity = 16)
    val historyMessageFlow: SharedFlow<List<GoEasyMessage>> = _historyMessageFlow

    /** The conversations of the connected user, newest first. */
    val chatList = MutableStateFlow<List<ConversationEntity>>(emptyList())

    /** The page's conversation reports are stored one at a time, in the order they came. */
    private val conversationLock = Mutex()

    private val _connectStateFlow = MutableStateFlow("")
    val connectStateFlow: StateFlow<String> = _connectStateFlow

    /**
     * Called once when the app starts. Keeps track of the screen in front, for incoming calls, and
     * connects the user the app is logged in as.
     */
    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = activity
                goEasyMessage?.let { showCall(it) }
            }

            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity === activity) resumedActivity = null
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
        val userId = SPUtils.getPrefString(application, "user_id", "")
        if (userId.isNotEmpty()) {
            connect(
                userId,
                SPUtils.getPrefString(application, "avatar", ""),
                SPUtils.getPrefString(application, "nick_name", "")
            )
        }
    }

    /**
     * Loads the chat page; once it has loaded, ConnectOnPageFinishedClient asks it to connect.
     */
    fun connect(userId: String, avatar: String, nickName: String) {
        check(::application.isInitialized) { "GoEasyConfig.init(application) runs first, from AppContext.onCreate" }
        this.userId = userId
        mainHandler.post {
            val view = webView ?: createWebView().also { webView = it }
            _connectStateFlow.value = "连接中"
            view.webViewClient = ConnectOnPageFinishedClient(userId, avatar, nickName)
            view.loadUrl(PAGE_URL)
        }
    }

    fun disconnect() {
        userId = ""
        chatList.value = emptyList()
        runScript("disconnect()")
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun createWebView(): WebView = WebView(application).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        addJavascriptInterface(WebAppInterface(application), "Android")
    }

    /** Calls a function of the chat page; arguments are already JavaScript literals. */
    private fun runScript(script: String) {
        mainHandler.post { webView?.evaluateJavascript("javascript:$script", null) }
    }

    private fun quote(value: String?): String = if (value == null) "null" else JSONObject.quote(value)

    /**
     * Sends a text message and returns its id; the result arrives on sendMessageChannel.
     */
    fun sendTextMessage(content: String, friendId: String, friendAvatar: String, friendNickName: String): String {
        val messageId = UUID.randomUUID().toString().replace("-", "")
        runScript(
            "sendTextMessage(${quote(messageId)},${quote(content)},${quote(friendId)}," +
                    "${quote(friendAvatar)},${quote(friendNickName)})"
        )
        return messageId
    }

    /**
     * Sends an image, video or audio file as message messageId. The page asks for the file; for
     * audio the recording at audioPath is given, otherwise the user picks one. selectResult gets
     * the local path of the file being sent.
     */
    fun selectFile(
        context: Context,
        friendId: String,
        friendAvatar: String,
        friendNickName: String,
        messageId: String,
        type: String,
        audioPath: String? = null,
        selectResult: (String) -> Unit
    ) {
        mainHandler.post {
            webView?.webChromeClient = SelectFileChromeClient(type, audioPath, selectResult, context)
        }
        runScript(
            "selectFile(${quote(messageId)},${quote(friendId)},${quote(friendAvatar)}," +
                    "${quote(friendNickName)},${quote(type)})"
        )
    }

    /** Lets the user pick the image or video the page asked for. */
    fun pickImage(
        context: Context,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileType: String,
        selectResult: (String) -> Unit
    ) {
        PictureSelector.create(context)
            .openGallery(if (fileType == "video") SelectMimeType.ofVideo() else SelectMimeType.ofImage())
            .setMaxSelectNum(1)
            .setImageEngine(GlideEngine.createGlideEngine())
            .forResult(PickImageResultListener(filePathCallback, selectResult))
    }

    /**
     * Asks for the chat history with friendId before lastTimestamp (the newest when null); the
     * page answers on historyMessageFlow.
     */
    fun getHistoryMessage(friendId: String, lastTimestamp: Long?) {
        runScript("getHistoryMessage(${quote(friendId)},${lastTimestamp ?: "null"})")
    }

    /** Marks the messages from userId as read. */
    fun markPrivateMessageAsRead(userId: String) {
        runScript("markPrivateMessageAsRead(${quote(userId)})")
    }

    fun coverToMessageContent(goEasyMessage: GoEasyMessage): MessageContent {
        val payload = goEasyMessage.payload
        val url = when (goEasyMessage.type) {
            "image", "audio" -> payload.url
            "video" -> payload.video?.url
            else -> null
        }
        return MessageContent(
            goEasyMessage.messageId,
            goEasyMessage.timestamp,
            goEasyMessage.type,
            goEasyMessage.senderId,
            payload.text ?: "",
            goEasyMessage.receiverId,
            goEasyMessage.status,
            url,
            payload.video?.width,
            payload.video?.height
        )
    }

    /**
     * A call invitation ("语音通话:roomId" or "视频通话:roomId") arrived. It rings only while the
     * caller is still in the room and no call is going on here.
     */
    suspend fun onReceivedCall(goEasyMessage: GoEasyMessage) {
        if (ChatCallDialogFragment.connected) return
        val text = goEasyMessage.payload.text ?: return
        val callType = if (text.startsWith("语音通话")) 1 else 2
        val userCount = try {
            withContext(Dispatchers.IO) { getRoomUserNumResp(text.substringAfter(":")) }.data ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        GoEasyCallHandler(callType, goEasyMessage)(userCount)
    }

    fun voiceCall(goEasyMessage: GoEasyMessage) = showCall(goEasyMessage)

    fun videoCall(goEasyMessage: GoEasyMessage) = showCall(goEasyMessage)

    fun setGoEasyMessage(goEasyMessage: GoEasyMessage?) {
        this.goEasyMessage = goEasyMessage
    }

    /**
     * Shows the incoming call on the screen in front; with none in front it waits until one
     * resumes.
     */
    private fun showCall(goEasyMessage: GoEasyMessage) {
        setGoEasyMessage(goEasyMessage)
        val activity = resumedActivity as? FragmentActivity ?: return
        if (ChatCallDialogFragment.connected) return
        val text = goEasyMessage.payload.text ?: return
        val callType = if (text.startsWith("语音通话")) "receivedVoiceCalls" else "receivedVideoCalls"
        ChatCallDialogFragment.newInstance(text.substringAfter(":"), goEasyMessage.senderId, callType)
            .show(activity.supportFragmentManager, callType)
    }

    /** The other side ended the call before it was answered: the ringing call closes. */
    private fun endCall() {
        setGoEasyMessage(null)
        (resumedActivity as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<ChatCallDialogFragment>()
            ?.forEach { it.loginOut() }
    }

    private fun refreshChatList(dao: MessageDao) {
        if (userId.isNotEmpty()) chatList.value = dao.findConversationsByUserId(userId)
    }

    /**
     * What the chat page calls, on its own thread; each report is handled on the main thread.
     */
    class WebAppInterface(context: Context) {

        val dao: MessageDao = MessageDao.getDateBase(context.applicationContext).messageDao()

        private val gson = Gson()

        private fun handle(block: suspend () -> Unit) {
            AppContext.coroutineScope.launch {
                try {
                    block()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        @JavascriptInterface
        fun onConnecting() {
            _connectStateFlow.value = "连接中"
        }

        /** Connected: the page is asked for the user's latest conversations. */
        @JavascriptInterface
        fun onConnected() {
            _connectStateFlow.value = "已连接"
            runScript("latestConversations()")
        }

        @JavascriptInterface
        fun onDisconnected() {
            _connectStateFlow.value = "未连接"
        }

        @JavascriptInterface
        fun onReceivedMessage(message: String) = handle {
            com.pellelin.xianmai.onReceivedMessage(message, this)
        }

        @JavascriptInterface
        fun onSendMessageSuccess(json: String) = handle {
            OnSendMessageSuccess(json)
        }

        @JavascriptInterface
        fun onSendMessageFailed(json: String) = handle {
            OnSendMessageFailed(json)
        }

        @JavascriptInterface
        fun onGetHistoryMessage(json: String) = handle {
            com.pellelin.xianmai.onGetHistoryMessage(gson.fromJson(json, GoEasyMessageListType().type), this)
        }

        @JavascriptInterface
        fun onLatestConversations(json: String) = handle {
            conversationLock.withLock {
                getLatestConversations(gson.fromJson(json, Content::class.java), this, userId)
                withContext(Dispatchers.IO) { refreshChatList(dao) }
            }
        }

        @JavascriptInterface
        fun onConversationsUpdated(json: String) = handle {
            conversationLock.withLock {
                com.pellelin.xianmai.onConversationsUpdated(gson.fromJson(json, Content::class.java), this, userId)
                withContext(Dispatchers.IO) { refreshChatList(dao) }
            }
        }

        @JavascriptInterface
        fun onSubscribeSuccess(content: String) = handle {
            OnSubscribeSuccess(this, content)
        }

        /**
         * Stores the conversation with item.userId as the page reports it, keeping one row per
         * pair. Media messages show a placeholder instead of their text.
         */
        fun updateConversation(userId: String, item: ConversationsItem) {
            val lastMessage = item.lastMessage
            val content = when (lastMessage.type) {
                "image" -> "[图片消息]"
                "video" -> "[视频消息]"
                "audio" -> "[语音消息]"
                else -> lastMessage.payload.text ?: ""
            }
            val existing = dao.findConversation(userId, item.userId)
            val entity = ConversationEntity(
                existing?.id ?: UUID.randomUUID().toString().replace("-", ""),
                lastMessage.messageId,
                userId,
                item.userId,
                item.data.avatar ?: "",
                item.data.nickname ?: item.data.name ?: "",
                lastMessage.type,
                content,
                item.unread,
                lastMessage.timestamp
            )
            if (existing != null) dao.updateConversation(entity) else dao.insertConversation(entity)
        }

        /** Call invitations and their cancellations are text messages; other kinds are no calls. */
        suspend fun receivedCall(goEasyMessage: GoEasyMessage) {
            if (goEasyMessage.type == "text") com.pellelin.xianmai.receivedCall(this, goEasyMessage)
        }

        suspend fun insertMessage(goEasyMessage: GoEasyMessage) = withContext(Dispatchers.IO) {
            insertMessageIfAbsent(this@WebAppInterface, goEasyMessage)
        }

        fun rejectCall() = endCall()

        fun cancelCall() = endCall()
    }
}
