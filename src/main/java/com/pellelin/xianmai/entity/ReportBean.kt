/*
 * Immutable record of a single report entry, with its dates kept as strings and its read flag as
 * an Int.
 */
package com.pellelin.xianmai.entity

data class ReportBean(
    val acceptanceResult: String,
    val createDate: String,
    val id: Int,
    val isRead: Int,
    val remark: String,
    val reportPerson: String,
    val reportReason: String,
    val reportTime: String,
    val reportType: String,
    val userId: Int
)
