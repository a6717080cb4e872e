/*
 * Immutable holder for one published listing; as a data class it gets field-based equals,
 * hashCode, toString and copy.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Only expireDate, location, salary, serviceArea and shopAddress are nullable and default to null,
 * so callers may omit them; every other field must be supplied.
 */
data class MyPubItem(
    val area: String,
    val auditDate: String,
    val auditStatus: Int,
    val avatar: String,
    val createDate: String,
    val district: String,
    val expireDate: String? = null,
    val id: Int,
    val isGiveMoney: Int,
    val isReward: Int,
    val issueType: Int,
    val location: String? = null,
    val primaryBusiness: String,
    val publishType: String,
    val recruitNumber: String,
    val recruitStation: String,
    val rentFee: String,
    val rewardAmount: Int,
    val salary: String? = null,
    val serviceArea: String? = null,
    val shopAddress: String? = null,
    val shopArea: String,
    val shopName: String,
    val shopType: String,
    val title: String,
    val transferFee: String,
    val validateState: Int
)
