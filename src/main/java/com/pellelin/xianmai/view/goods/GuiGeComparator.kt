/*
 * Orders GuiGe entries by ascending price through compareValues, for use with sorting calls.
 */
package com.pellelin.xianmai.view.goods

import com.pellelin.xianmai.entity.goods.GuiGe

class GuiGeComparator : Comparator<GuiGe> {
    override fun compare(o1: GuiGe, o2: GuiGe): Int {
        return compareValues(o1.price,o2.price)
    }
}
