/*
 * Given the selected GuiGe, opens SureGoodsActivity with a one-element SureGoods list built from
 * 0, the activity's goods_id, the GuiGe id and 1, along with type 1.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.entity.SureGoods
import com.pellelin.xianmai.entity.goods.GuiGe
import org.jetbrains.anko.startActivity

internal class BindDataSureLambda(
    private val activity: GoodsDetailXianShiActivity
) : (GuiGe) -> Unit {

    override fun invoke(it: GuiGe) {
        val goodsList = mutableListOf(SureGoods(0, activity.goods_id, it.id, 1))
        activity.startActivity<SureGoodsActivity>("goodsList" to goodsList, "type" to 1)
    }
}
