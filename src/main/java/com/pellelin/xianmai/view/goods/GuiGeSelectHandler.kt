/*
 * When a GuiGe is chosen, opens SureGoodsActivity with a one-element goodsList. The list is built
 * from the activity's goods_id and the chosen GuiGe's id, and the call also passes type 0, tuangou
 * 0 and the activity's tuangouId.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.goods.GuiGe
import org.jetbrains.anko.startActivity

internal class GuiGeSelectHandler(private val goodsDetailActivity: GoodsDetailGroupActivity) : (GuiGe) -> Unit {
    override fun invoke(guiGe: GuiGe) {
        val goodsList= mutableListOf(SureGoods(0, goodsDetailActivity.goods_id, guiGe.id, 1))
        val type = 0
        goodsDetailActivity.startActivity<SureGoodsActivity>("goodsList" to goodsList,"type" to type,"tuangou" to 0,"tuangouId" to goodsDetailActivity.tuangouId)
    }

}
