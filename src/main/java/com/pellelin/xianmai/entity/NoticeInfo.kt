/*
 * Room entity for community notices: each row records who issued a notice, its content, contact
 * details, city, station and timing.
 */
package com.pellelin.xianmai.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "community_notice_info")
data class NoticeInfo (
        @PrimaryKey var id: Long,
        @ColumnInfo(name = "audit_date") val auditDate: String,
        var time: Long,
        val avatar: String?,
        val city: String,
        val content: String?,
        @ColumnInfo(name = "issue_id") val issueId: Int,
        @ColumnInfo(name = "issue_user_id") val issueUserId: Int,//发布该信息的用户id
        @ColumnInfo(name = "issue_type") val issueType: String,

        val name: String?,
        @ColumnInfo(name = "nick_name") val nickName: String?,
        val phone: String?,
        @ColumnInfo(name = "real_phone") val realPhone: String?,
        @ColumnInfo(name = "release_type") val releaseType: String,
        val station: String
)
