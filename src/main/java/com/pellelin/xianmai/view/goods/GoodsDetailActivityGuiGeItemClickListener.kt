/*
 * Click listener for one item in the specification popup that does no work of its own. Each click,
 * with the clicked view, goes to GoodsDetailActivity.handleGuiGeItemClick together with the item
 * binding, spec and popup binding captured at construction.
 */
package com.pellelin.xianmai.view.goods

import android.content.Context
import android.view.View
import com.pellelin.xianmai.databinding.ItemGuigeBinding
import com.pellelin.xianmai.databinding.PopuGoodsGuigeSelectBinding
import com.pellelin.xianmai.entity.goods.GuiGe

class GoodsDetailActivityGuiGeItemClickListener constructor(
        val activity: GoodsDetailActivity,
        val context: Context,
        val itemBinding: ItemGuigeBinding,
        val hostActivity: GoodsDetailActivity,
        val guiGe: GuiGe,
        val guiGeBinding: PopuGoodsGuigeSelectBinding ) : View.OnClickListener {

    override fun onClick(view: View?) {
        GoodsDetailActivity.handleGuiGeItemClick(activity, context, itemBinding, hostActivity, guiGe, guiGeBinding, view)
    }
}
