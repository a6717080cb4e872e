package com.pellelin.xianmai.foot.model

/**
 * @description 社团动态
 */
data class GroupMoment(
        var attentionNumber: Int = 0,
        var followed: Boolean = false,
        val groupImage: String = "",
        val groupName: String = "",
        var useTopicNumber: Int = 0,
        val momentList: MutableList<Moment>
)
