/*
 * Adapts a title and two icon Ints to the flyco tab layout's CustomTabEntity; each getter returns
 * its mutable constructor property unchanged.
 */
package com.pellelin.xianmai.entity

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(var title: String, var selectedIcon: Int, var unSelectedIcon: Int) : CustomTabEntity {
    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabTitle(): String {
        return title
    }

}
