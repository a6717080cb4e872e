package com.pellelin.xianmai.foot.model

/**
 * @description 豆币
 */
data class KeepingBeanCoin(
        val id: Int,
        val type: String,
        val keepingBean: Int,
        val money: Double
)
