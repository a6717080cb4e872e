package com.pellelin.xianmai

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The way to the screens of the 我的 and 购物 tabs as a user goes, each screen kept under its controller. */
object ScreenRun {

    /** The app from its start on the 我的 tab, tapping the view [id]: the screen that opens. */
    fun <T : Activity> fromMyTab(id: Int, c: Class<T>): ActivityController<T> {
        val main = AppRun.launch()
        main.setCurrentTab(3)
        assertTrue(AppRun.waitUntil { main.findViewById<View>(id) != null })
        main.findViewById<View>(id).performClick()
        return started(main, c)
    }

    /** The app from its start on the 购物 tab, tapping the top icon [index]: the screen that opens. */
    fun <T : Activity> fromShopIcon(index: Int, c: Class<T>): ActivityController<T> {
        val main = AppRun.launch()
        main.setCurrentTab(1)
        assertTrue(AppRun.waitUntil { main.findViewById<ViewGroup>(R.id.ll_icon)?.let { it.childCount > index } == true })
        main.findViewById<ViewGroup>(R.id.ll_icon).getChildAt(index).performClick()
        return started(main, c)
    }

    /** The screen of class [c] that [from] started (passing over any other it started on the way). */
    fun <T : Activity> started(from: Activity, c: Class<T>): ActivityController<T> {
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == c.name }
            ?: error("${c.simpleName} not started from ${from.javaClass.simpleName}")
        return Robolectric.buildActivity(c, intent).setup()
    }

    fun <T : Activity> open(c: Class<T>, intent: Intent = Intent(RuntimeEnvironment.getApplication(), c)): ActivityController<T> =
        Robolectric.buildActivity(c, intent).setup()

    /** The screen [from] started last, opened from the intent it sent. */
    fun <T : Activity> follow(from: Activity, c: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started from ${from.javaClass.simpleName}")
        assertEquals(c.name, intent.component!!.className)
        return Robolectric.buildActivity(c, intent).setup()
    }

    fun type(a: Activity, vararg fields: Pair<Int, String>) = fields.forEach { (id, v) -> a.findViewById<EditText>(id).setText(v) }

    /** The row view of [rv] at adapter position [pos], after laying the list out. */
    fun row(rv: RecyclerView, pos: Int): View = layOut(rv).findViewHolderForAdapterPosition(pos)!!.itemView

    /** The laid-out rows of [rv] that hold a view [id] (not a header or footer). */
    fun rows(rv: RecyclerView, id: Int = R.id.tv_title): List<View> = layOut(rv).let { (0 until (rv.adapter?.itemCount ?: 0)) }
        .mapNotNull { rv.findViewHolderForAdapterPosition(it)?.itemView }.filter { it.findViewById<View>(id) != null }

    private fun layOut(rv: RecyclerView): RecyclerView = rv.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 20000)
    }
}
