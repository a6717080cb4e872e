package com.pellelin.xianmai.entity

/**
 * id and time are var, and both feed equals and hashCode, so changing them breaks lookups in hash
 * sets.
 */
data class NoticeInfo (
        var id: Long,
        val auditDate: String,
        var time: Long,
        val avatar: String?,
        val city: String,
        val content: String?,
        val issueId: Int,
        val issueUserId: Int,//发布该信息的用户id
        val issueType: String,

        val name: String?,
        val nickName: String?,
        val phone: String?,
        val realPhone: String?,
        val releaseType: String,
        val station: String
)
