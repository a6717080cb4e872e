/*
 * Restyles tab custom views as the selection changes. The selected tab gets 17sp fake-bold dark
 * text, a deselected tab goes back to 14sp regular grey text, and reselecting a tab changes
 * nothing.
 */
package com.pellelin.xianmai.view.clock

import android.graphics.Color
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

class ClockTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        // The cast expects each tab to have a TextView custom view; a null tab or custom view
        // throws here.
        val customView = tab?.customView as TextView
        customView.textSize = 14f
        customView.setTextColor(Color.parseColor("#FF666666"))
        customView.paint.isFakeBoldText = false
    }

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView as TextView
        customView.textSize = 17f
        customView.paint.isFakeBoldText = true
        customView.setTextColor(Color.parseColor("#FF343434"))
    }
}
