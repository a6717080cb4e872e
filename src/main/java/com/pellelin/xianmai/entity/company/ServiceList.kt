/*
 * Immutable record of one service listing; only the two picture fields have defaults, and only the
 * rejection message may be null.
 */
package com.pellelin.xianmai.entity.company

data class ServiceList(
    val id: String,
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
    val backInfo: String?,//驳回信息
    val top: Int
)
