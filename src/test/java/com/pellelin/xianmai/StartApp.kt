package com.pellelin.xianmai

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: boots AppContext and FootMainActivity with the backend stand-in,
 * shows the tab named by -Dapp.tab (0 社区, 1 购物, 2 消息, 3 我的) and saves its picture as
 * target/app-tab-N.png. Surefire runs it only when asked for (-Dtest=StartApp).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val tab = System.getProperty("app.tab", "0").toInt()
        val activity = AppRun.launch()
        activity.setCurrentTab(tab)
        AppRun.waitUntil(3_000) { false }
        val file = File("target/app-tab-$tab.png")
        AppRun.screenshot(activity, file)
        println("app started on tab $tab; picture: ${file.absolutePath}")
    }
}
