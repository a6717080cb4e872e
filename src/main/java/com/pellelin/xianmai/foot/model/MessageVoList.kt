/*
 * Carries the values of one MessageVoList entry: every field is a non-null String except the Int
 * fields issueId and issueUserId.
 */
package com.pellelin.xianmai.foot.model

data class MessageVoList(
    val auditDate: String,
    val avatar: String,
    val city: String,
    val content: String,
    val expectedSalary: String,
    val issueId: Int,
    val issueType: String,
    val issueUserId: Int,
    val name: String,
    val nickName: String,
    val phone: String,
    val realPhone: String,
    val releaseType: String,
    val sex: String,
    val station: String
)
