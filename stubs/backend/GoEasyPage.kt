// Stand-in for the chat page that GoEasyConfig loads into its hidden WebView, and for the GoEasy
// messaging service behind it (not part of the app; Robolectric's WebView runs no script). Installed as
// the WebView shadow (robolectric.properties: shadows=com.pellelin.xianmai.backend.ShadowGoEasyWebView):
// a page load reports "finished" to the WebViewClient, and each JavaScript call the app makes
// ("javascript:connect(...)", "sendTextMessage(...)", ...) is carried out here against an in-memory store of
// users, messages and conversations, answering through the page's "Android" bridge object the way the
// page's script would. Other WebViews behave as Robolectric's own shadow.
package com.pellelin.xianmai.backend

import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowWebView
import java.io.File

@Implements(WebView::class)
class ShadowGoEasyWebView : ShadowWebView() {

    @field:RealObject
    private lateinit var view: WebView

    /** A "javascript:" URL runs on the page; loading the chat page reports it finished, later, as a WebView does. */
    @Implementation
    override fun loadUrl(url: String?) {
        if (url != null && url.trim().startsWith("javascript:")) {
            GoEasyPage.run(view, this, url)
            return
        }
        super.loadUrl(url)
        if (url != null && isChatPage(url)) {
            main.post {
                webViewClient?.onPageStarted(view, url, null)
                webViewClient?.onPageFinished(view, url)
            }
        }
    }

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        if (script != null) GoEasyPage.run(view, this, script)
    }

    private fun isChatPage(url: String) = Uri.parse(url).host == "m.healthchat.example"

    companion object {
        val main = Handler(Looper.getMainLooper())
    }
}

/** The messaging service: who is connected on which page, and every message sent. */
object GoEasyPage {
    private class Page(val view: WebView, val shadow: ShadowWebView, val userId: String)

    private val pages = mutableListOf<Page>()
    /** userId -> [avatar, nickName] as given at connect or by a sender. */
    private val profiles = mutableMapOf<String, Pair<String, String>>()
    private val messages = mutableListOf<JsonObject>()

    /** Forgets every page, profile and message, with the rest of the backend's data (Backend.reset). */
    @Synchronized
    fun reset() {
        pages.clear(); profiles.clear(); messages.clear()
    }

    /** Carries out "fn(arg, ...)" for the page in view; scripts for a page that isn't ours do nothing. */
    private val functions = setOf("connect", "disconnect", "sendTextMessage", "selectFile", "getHistoryMessage",
        "markPrivateMessageAsRead", "latestConversations")

    @Synchronized
    fun run(view: WebView, shadow: ShadowWebView, script: String) {
        val call = script.trim().removePrefix("javascript:").trim()
        val name = call.substringBefore("(").trim()
        if (name !in functions) return
        val args = try {
            JsonParser.parseString("[" + call.substringAfter("(").substringBeforeLast(")") + "]").asJsonArray
        } catch (e: RuntimeException) {
            return
        }
        fun arg(i: Int): String? = args.get(i).takeIf { !it.isJsonNull }?.asString
        val page = pages.lastOrNull { it.view === view }
        when (name) {
            "connect" -> {
                pages.removeAll { it.view === view }
                val userId = arg(0) ?: return
                profiles[userId] = (arg(1) ?: "") to (arg(2) ?: "")
                pages += Page(view, shadow, userId)
                call(shadow, "onConnected")
            }
            "disconnect" -> if (page != null) {
                pages.remove(page)
                call(shadow, "onDisconnected")
            }
            "sendTextMessage" -> if (page != null) {
                val payload = JsonObject().apply { addProperty("text", arg(1)) }
                send(page, arg(0)!!, arg(2)!!, arg(3) ?: "", arg(4) ?: "", "text", payload)
            }
            "selectFile" -> if (page != null) selectFile(page, arg(0)!!, arg(1)!!, arg(2) ?: "", arg(3) ?: "", arg(4)!!)
            "getHistoryMessage" -> if (page != null) {
                val friendId = arg(0)!!
                val before = args.get(1).takeIf { !it.isJsonNull }?.asLong ?: Long.MAX_VALUE
                val history = between(page.userId, friendId).filter { it["timestamp"].asLong < before }.takeLast(10)
                call(shadow, "onGetHistoryMessage", JsonArray().apply { history.forEach { add(it.deepCopy()) } }.toString())
            }
            "markPrivateMessageAsRead" -> if (page != null) {
                messages.filter { it["senderId"].asString == arg(0) && it["receiverId"].asString == page.userId }
                    .forEach { it.addProperty("read", true) }
                call(shadow, "onConversationsUpdated", conversations(page.userId).toString())
            }
            "latestConversations" -> if (page != null) call(shadow, "onLatestConversations", conversations(page.userId).toString())
        }
    }

    /**
     * Asks the page's file chooser for the file (the audio recording is handed over by the app
     * itself), then sends the chosen file as a message of that type; no file, no message.
     */
    private fun selectFile(page: Page, messageId: String, friendId: String, friendAvatar: String, friendNickName: String, type: String) {
        val accept = when (type) { "video" -> "video/*"; "audio" -> "audio/*"; else -> "image/*" }
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = WebChromeClient.FileChooserParams.MODE_OPEN
            override fun getAcceptTypes() = arrayOf(accept)
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent() = android.content.Intent(android.content.Intent.ACTION_GET_CONTENT).setType(accept)
        }
        val chosen = ValueCallback<Array<Uri>?> { uris ->
            val uri = uris?.firstOrNull() ?: return@ValueCallback
            val payload = JsonObject()
            if (type == "video") {
                val file = File(uri.path ?: "")
                payload.add("video", JsonObject().apply {
                    addProperty("contentType", "video/mp4"); addProperty("name", file.name); addProperty("url", uri.toString())
                    addProperty("width", 0); addProperty("height", 0); addProperty("size", file.length()); addProperty("duration", 0.0)
                })
            } else {
                payload.addProperty("url", uri.toString())
            }
            synchronized(this) { send(page, messageId, friendId, friendAvatar, friendNickName, type, payload) }
        }
        ShadowGoEasyWebView.main.post {
            page.shadow.webChromeClient?.onShowFileChooser(page.view, chosen, params)
        }
    }

    /** Stores the message, tells the sender it went out and the receiver, if connected, that it came. */
    private fun send(page: Page, messageId: String, friendId: String, friendAvatar: String, friendNickName: String,
                     type: String, payload: JsonObject) {
        profiles.putIfAbsent(friendId, friendAvatar to friendNickName)
        val message = JsonObject().apply {
            addProperty("messageId", messageId)
            addProperty("senderId", page.userId)
            addProperty("receiverId", friendId)
            addProperty("timestamp", System.currentTimeMillis())
            addProperty("type", type)
            add("payload", payload)
            addProperty("read", false)
            addProperty("recalled", false)
            addProperty("status", "success")
        }
        messages += message
        call(page.shadow, "onSendMessageSuccess", message.toString())
        call(page.shadow, "onConversationsUpdated", conversations(page.userId).toString())
        pages.filter { it.userId == friendId }.forEach {
            call(it.shadow, "onReceivedMessage", message.toString())
            call(it.shadow, "onConversationsUpdated", conversations(friendId).toString())
        }
    }

    private fun between(a: String, b: String) = messages.filter {
        val s = it["senderId"].asString; val r = it["receiverId"].asString
        (s == a && r == b) || (s == b && r == a)
    }

    /** The user's conversations, newest first, with the unread count of each. */
    private fun conversations(userId: String): JsonObject {
        val friends = messages.mapNotNull {
            when (userId) { it["senderId"].asString -> it["receiverId"].asString; it["receiverId"].asString -> it["senderId"].asString; else -> null }
        }.distinct()
        val items = friends.map { friendId ->
            val all = between(userId, friendId)
            val unread = all.count { it["receiverId"].asString == userId && !it["read"].asBoolean }
            val (avatar, nickName) = profiles[friendId] ?: ("" to "")
            JsonObject().apply {
                addProperty("type", "private"); addProperty("userId", friendId)
                add("lastMessage", all.last().deepCopy())
                addProperty("recalled", false); addProperty("status", "success")
                addProperty("unread", unread); addProperty("top", false)
                add("data", JsonObject().apply { addProperty("avatar", avatar); addProperty("name", nickName); addProperty("nickname", nickName) })
            }
        }.sortedByDescending { it["lastMessage"].asJsonObject["timestamp"].asLong }
        return JsonObject().apply {
            addProperty("unreadTotal", items.sumOf { it["unread"].asInt })
            add("conversations", JsonArray().apply { items.forEach { add(it) } })
        }
    }

    /** Calls the page's bridge the way its script would: window.Android.name(arg), later, on the main thread. */
    private fun call(shadow: ShadowWebView, name: String, arg: String? = null) {
        val bridge = shadow.getJavascriptInterface("Android") ?: return
        val method = bridge.javaClass.methods.firstOrNull {
            it.name == name && it.parameterCount == (if (arg == null) 0 else 1) && it.isAnnotationPresent(JavascriptInterface::class.java)
        } ?: return
        ShadowGoEasyWebView.main.post { if (arg == null) method.invoke(bridge) else method.invoke(bridge, arg) }
    }
}
