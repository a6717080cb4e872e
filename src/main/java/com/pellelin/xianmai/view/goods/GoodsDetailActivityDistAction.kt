/*
 * When invoked, opens DistActivity from the goods detail screen with no extras.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.view.my.distribution.DistActivity
import org.jetbrains.anko.internals.AnkoInternals

internal class GoodsDetailActivityDistAction internal constructor(
        val activity: GoodsDetailActivity ) : Function0<Unit> {

    override fun invoke() {
        AnkoInternals.internalStartActivity(activity, DistActivity::class.java, arrayOf())
    }
}
