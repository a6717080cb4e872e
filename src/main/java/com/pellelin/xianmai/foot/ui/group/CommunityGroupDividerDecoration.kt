/*
 * Styles a BRV DefaultDecoration with a 30-unit divider, usable as a decoration callback.
 */
package com.pellelin.xianmai.foot.ui.group

import com.drake.brv.DefaultDecoration

object CommunityGroupDividerDecoration : (DefaultDecoration) -> Unit {
    override fun invoke(divider: DefaultDecoration) {
        divider.setDivider(30, true)
    }
}
