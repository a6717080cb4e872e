package com.pellelin.xianmai.entity.common

import com.flyco.tablayout.listener.CustomTabEntity

/**
 * A text-only tab (no icons) of the goods detail screens.
 */
class TextTabEntity(var title: String) : CustomTabEntity {
    override fun getTabTitle(): String = title

    override fun getTabSelectedIcon(): Int = 0

    override fun getTabUnselectedIcon(): Int = 0
}
