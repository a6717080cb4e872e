/*
 * Holds one listing record as a plain data class: audit state, counters, location list, contact
 * and issuer details, with no behaviour of its own.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Every property is read-only except collectState, a var, so that flag can be flipped on an
 * existing instance; it still takes part in the generated equals, hashCode and copy.
 */
data class BuyShopDetail(
    val auditDate: String,
    val auditStatus: Int,
    val browseNumber: Int,
    val buyArea: String,
    val buyBudget: String,
    val buyLocation: String,
    val buyLocationList: List<String>,
    val buyWay: String,
    var collectState: Boolean,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val id: Int,
    val isStick: Int,
    val issuerAvatar: String,
    val issuerName: String,
    val otherRequirement: String,
    val remark: String,
    val residueStickDay: Int,
    val shareNumber: Int,
    val shopFloorHigh: String,
    val shopFloorNumber: Int,
    val shopRent: String,
    val sort: Int,
    val stickDate: String,
    val title: String,
    val updateDate: String,
    val userId: Int,
    val userName: String,
    val isGiveMoney: Int
)
