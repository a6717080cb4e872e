/*
 * When invoked, opens ShareWithGiftActivity from the goods detail screen with no extras.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.view.my.distribution.ShareWithGiftActivity
import org.jetbrains.anko.internals.AnkoInternals

internal class GoodsDetailActivityShareWithGiftAction internal constructor( val activity: GoodsDetailActivity ) : Function0<Unit> {
	override fun invoke() {
		AnkoInternals.internalStartActivity(activity, ShareWithGiftActivity::class.java, arrayOf())
	}
}
