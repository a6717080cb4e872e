/*
 * Holds one bidding record as an immutable value with no logic of its own; being a data class, it
 * gets equality, hashing, copy and toString from all thirty constructor properties.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Only location and projectName may be null, so every other property must be given a non-null
 * value. Dates are kept as plain strings, so any parsing or formatting happens in the calling
 * code.
 */
data class Biding(
    val address: String,
    val auditDate: String,
    val auditStatus: Int,
    val avatar: String,
    val biddingProjectName: String,
    val browseNumber: Int,
    val collectState: Boolean,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val id: Int,
    val isStick: Int,
    val issuerAvatar: String,
    val issuerName: String,
    val location: String?,
    val projectName: List<String>?,
    val receiveSupplierNumber: Int,
    val remark: String,
    val residueStickDay: Int,
    val shareNumber: Int,
    val shopArea: String,
    val shopEnvironment: String,
    val shopEnvironmentList: List<String>,
    val shopName: String,
    val sort: Int,
    val stickDate: String,
    val title: String,
    val updateDate: String,
    val userId: Int,
    val userName: String
)
