package com.pellelin.xianmai.foot.model

/**
 * @description 首页数据
 */
data class HomeMessage(
    val topic: List<Topic>,
    val circle: List<Circle>
)
