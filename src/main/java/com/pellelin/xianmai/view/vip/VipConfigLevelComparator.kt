/*
 * Orders VipConfig entries by ascending level using compareValues on their level fields.
 */
package com.pellelin.xianmai.view.vip

import com.pellelin.xianmai.entity.VipConfig

class VipConfigLevelComparator : Comparator<VipConfig> {
    override fun compare(first: VipConfig, second: VipConfig): Int {
        return compareValues(first.level, second.level)
    }
}
