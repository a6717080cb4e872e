/*
 * Turns a chosen GuiGe into a single SureGoods entry, built from the host's goods_id, the spec's
 * id and the fixed values 0 and 1. It then opens SureGoodsActivity with that list plus the host's
 * type, factory flag and station id.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.goods.GuiGe
import org.jetbrains.anko.internals.AnkoInternals

internal class GoodsDetailActivityBuyGuiGeCallback internal constructor(private val activity: GoodsDetailActivity) :
	Function1<GuiGe, Unit> {
	override operator fun invoke(it: GuiGe) {
		val list =
			mutableListOf(SureGoods(0, activity.goods_id, it.id, 1))
		AnkoInternals.internalStartActivity(
			activity,
			SureGoodsActivity::class.java,
			arrayOf(
				"goodsList" to list,
				"type" to activity.type,
				"isFactoryGoods" to activity.isFactoryGoods,
				"goodsStationId" to activity.goosStationId
			)
		)
	}
}
