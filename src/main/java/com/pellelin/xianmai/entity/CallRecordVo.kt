/*
 * Holds one call record as read-only values.
 */
package com.pellelin.xianmai.entity

/**
 * The non-null fields are createDate, id, isStick, issueType, userId and userName; all the others
 * accept null.
 */
data class CallRecordVo(
    val avatar: String?,
    val city: String?,
    val createDate: String,
    val id: Int,
    val isStick: Int,
    val issueType: String,
    val jobState: String?,
    val location: String?,
    val phone: String?,
    val recruitNumber: Int?,
    val salary: String?,
    val sex: String?,
    val shopAddress: String?,
    val shopArea: String?,
    val shopType: String?,
    val station: String?,
    val title: String?,
    val userId: Int,
    val userName: String
)
