/*
 * Holds one service listing as read-only values. Only backInfo may be null, and both picture
 * fields default to empty strings.
 */
package com.pellelin.xianmai.entity.company

data class ServiceDetail(
    val id: String,
    val companyDesc: String,
    val companyName: String,
    val serviceTitle: String,
    val releaseType: String,
    val serviceType: String,
    val shrinkPic: String = "",
    val serviceArea: String,
    val addressDetails: String,
    val contacts: String,
    val phone: String,
    val envPic: String = "",
    val addTime: String,
    val backInfo: String?,
    val views: Int,
    val auditState: Int
)
