package com.pellelin.xianmai

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pellelin.xianmai.backend.Backend
import com.pellelin.xianmai.common.Constants
import com.pellelin.xianmai.common.GetSign
import com.pellelin.xianmai.common.loginResult
import com.pellelin.xianmai.foot.FootMainActivity
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.UserService
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Runs the app the way a phone would: the backend stand-in listening, the launcher intent, the main looper. */
object AppRun {

    /** Starts the backend stand-in and opens FootMainActivity from the launcher. */
    fun launch(): FootMainActivity {
        Backend.start()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(RuntimeEnvironment.getApplication(), FootMainActivity::class.java.name)
        return Robolectric.buildActivity(FootMainActivity::class.java, intent).setup().get()
    }

    /** The state the app's own login leaves for user [id]: loginResult with the shop server's user, the token kept. */
    fun logIn(id: Int) {
        Backend.start()
        val map = mutableMapOf("user_id" to "$id").apply { this["sign"] = GetSign.getSign(this) }
        val user = RetrofitHelper.getService(UserService::class.java).getUserInfo(map).blockingFirst().response
        RuntimeEnvironment.getApplication().loginResult(user)
        Constants.TOKEN = Backend.tokenFor(id)
        MMKV.defaultMMKV().encode("token", Constants.TOKEN)
    }

    /** Lets the main looper run what the stand-in's answers post, until [done] holds or [timeoutMs] passes. */
    fun waitUntil(timeoutMs: Long = 30_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits as [waitUntil] does for [done], failing the test when it times out. */
    fun wait(done: () -> Boolean) = assertTrue("timed out", waitUntil(done = done))

    /** The view of [activity]'s fragment of class [F], once it has one. */
    inline fun <reified F : androidx.fragment.app.Fragment> page(activity: androidx.fragment.app.FragmentActivity): View {
        val shown = { activity.supportFragmentManager.fragments.firstOrNull { it is F && it.view != null } }
        wait { shown() != null }
        return shown()!!.requireView()
    }

    /** The value of [owner]'s field [name] that the screen keeps to itself (what a reply has filled in). */
    @Suppress("UNCHECKED_CAST")
    fun <T> field(owner: Any, name: String): T = owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    /** Opens [cls] as the system would, from [intent] (by default one naming just [cls]). */
    fun <A : Activity> open(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent ?: Intent(RuntimeEnvironment.getApplication(), cls)).setup().get()

    /** Opens the activity [from] started last, checking its class. */
    fun <A : Activity> follow(cls: Class<A>, from: Activity): A {
        val next = shadowOf(from).nextStartedActivity
        assertNotNull("nothing started", next)
        assertEquals(cls.name, next.component!!.className)
        return open(cls, next)
    }

    /** The text of the toast shown last. */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** Every view under [root] with [id], in layout order. */
    fun all(root: View, id: Int): List<View> =
        if (root.id == id) listOf(root) else (root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it), id) } } ?: emptyList()

    /** The texts of the TextViews under [root] with [id], in layout order. */
    fun texts(root: View, id: Int) = all(root, id).map { (it as TextView).text.toString() }

    /** The content of the showing dialog that holds a view with [id]. */
    fun dialogWith(id: Int): View {
        var found: View? = null
        wait { found = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it.window!!.decorView.findViewById<View>(id) != null }?.window?.decorView; found != null }
        return found!!
    }

    /** Presses the button [which] of the alert dialog shown last (a platform or an AppCompat one). */
    fun pressAlert(which: Int) = when (val d = ShadowDialog.getLatestDialog()) {
        is android.app.AlertDialog -> d.getButton(which).performClick()
        is androidx.appcompat.app.AlertDialog -> d.getButton(which).performClick()
        else -> error("no alert dialog: $d")
    }

    /** Whether a shown TextView in the activity's window holds [text]. */
    fun shows(activity: Activity, text: String): Boolean = shows(activity.window.decorView, text)

    private fun shows(view: View, text: String): Boolean = view.isShown && when (view) {
        is TextView -> view.text.contains(text)
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** Takes down the windows a test leaves open, as the phone does when their activities go, so that a reply
     *  arriving after the test lays none of them out while the next test's application is being set up. */
    fun closeWindows() {
        val windows = android.view.WindowManagerGlobal.getInstance()
        windows.viewRootNames.mapNotNull { windows.getRootView(it) }.forEach { windows.removeView(it, true) }
    }

    /** Draws the activity's window into a PNG file. */
    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
