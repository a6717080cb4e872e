/*
 * Robolectric tests that launch the main screen through AppRun, switch tabs by index and wait
 * until each tab shows text from Backend's seeded data. Tab 0 is the moments feed, 1 the goods, 2
 * the messages and 3 the user page. AppRun.logIn has to run before AppRun.launch so that the
 * screens load as that user. The last test replaces OkHttp's platform with one that refuses plain
 * http, and it restores the saved platform in finally.
 */
package com.pellelin.xianmai

import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.foot.ui.message.MessageFragment
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app starts on its first tab and each tab shows what the backend stand-in served. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun launchShowsTheFeedAndTheShopTabShowsGoods() {
        // No logIn runs first, so the feed and the goods load as a guest.
        val activity = AppRun.launch()
        assertTrue("社区 shows the moments", AppRun.waitUntil { AppRun.shows(activity, "第一次学按摩，请大家多指教") })

        // Tab index 1 is the goods tab, as the assertion label names it.
        activity.setCurrentTab(1)
        assertTrue("购物 shows the goods", AppRun.waitUntil { AppRun.shows(activity, "草本足浴粉") })
    }

    @Test
    fun loggedInTheMyTabShowsTheUserAndTheMessageTabItsUnreadNotices() {
        // This logs in before launch, so the first load of every tab already carries user 1.
        AppRun.logIn(1)
        val activity = AppRun.launch()
        activity.setCurrentTab(3)
        assertTrue("我的 shows the user", AppRun.waitUntil { AppRun.shows(activity, "张师傅") })

        activity.setCurrentTab(2)
        // The fragment's root view is taken once, and both the wait and the loop below read from
        // it.
        val messages = activity.supportFragmentManager.fragments.first { it is MessageFragment }.requireView()
        // User 1's moments hold one like, one collection and one comment by others, and one new fan: none read yet.
        assertTrue("消息 shows the unread likes", AppRun.waitUntil { messages.findViewById<TextView>(R.id.count1).text == "1" })
        // The loop checks count2 to count4 without waiting. It relies on them being bound in the
        // same pass that set count1 to "1".
        for (count in listOf(R.id.count2, R.id.count3, R.id.count4)) {
            assertEquals(View.VISIBLE, messages.findViewById<TextView>(count).visibility)
            assertEquals("1", messages.findViewById<TextView>(count).text)
        }
    }

    @Test
    fun theTabsLoadWhereCleartextIsRefused() {
        // Android refuses cleartext http at this target SDK; OkHttp asks its platform before each plain connection.
        val real = Platform.get()
        // Every override except the cleartext check delegates to the saved real platform, so TLS
        // setup stays as it is. If any tab's request went over plain http, OkHttp would refuse it
        // and that tab would never show its text.
        Platform.resetForTests(object : Platform() {
            override fun isCleartextTrafficPermitted(hostname: String) = false
            override fun newSSLContext() = real.newSSLContext()
            override fun platformTrustManager() = real.platformTrustManager()
            override fun newSslSocketFactory(trustManager: X509TrustManager) = real.newSslSocketFactory(trustManager)
            override fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
                real.configureTlsExtensions(sslSocket, hostname, protocols)
            override fun afterHandshake(sslSocket: SSLSocket) = real.afterHandshake(sslSocket)
            override fun getSelectedProtocol(sslSocket: SSLSocket) = real.getSelectedProtocol(sslSocket)
        })
        try {
            AppRun.logIn(1)
            val activity = AppRun.launch()
            assertTrue("社区 shows the moments", AppRun.waitUntil { AppRun.shows(activity, "第一次学按摩，请大家多指教") })
            activity.setCurrentTab(1)
            assertTrue("购物 shows the goods", AppRun.waitUntil { AppRun.shows(activity, "草本足浴粉") })
            activity.setCurrentTab(3)
            assertTrue("我的 shows the user", AppRun.waitUntil { AppRun.shows(activity, "张师傅") })
        } finally {
            // Restoring the platform in finally stops later tests in the same JVM from inheriting
            // a platform that refuses cleartext.
            Platform.resetForTests(real)
        }
    }
}
