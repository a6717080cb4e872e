/*
 * Orders GuiGe specifications by ascending price, so sorting with it puts the cheapest first.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.entity.goods.GuiGe

class GoodsDetailActivityGuiGePriceComparator : java.util.Comparator<GuiGe> {
    override fun compare(a: GuiGe, b: GuiGe): Int = compareValues(a.price, b.price)
}
