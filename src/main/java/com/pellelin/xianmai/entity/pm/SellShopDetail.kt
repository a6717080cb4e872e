/*
 * Holds one shop listing record in which every property is fixed at construction except
 * collectState, which is a var and can be changed on an existing instance.
 */
package com.pellelin.xianmai.entity.pm

/**
 * As a data class it derives equals, hashCode, toString and copy from all constructor properties,
 * so changing collectState also changes equality and the hash. advantageList and
 * shopEnvironmentList are the only nullable properties, so readers must handle null there.
 */
data class SellShopDetail(
        val address: String,
        val advantage: String,
        val advantageList: List<String>?,
        val area: String,
        val auditDate: String,
        val auditStatus: Int,
        val avatar: String,
        val browseNumber: Int,
        var collectState: Boolean,
        val contactName: String,
        val contactPhone: String,
        val createDate: String,
        val district: String,
        val id: Int,
        val isStick: Int,
        val issuerAvatar: String,
        val issuerName: String,
        val location: String,
        val remark: String,
        val rentFee: String,
        val residueStickDay: Int,
        val setStickDay: String,
        val shopEnvironment: String,
        val shopEnvironmentList: List<String>?,
        val sort: Int,
        val stickDate: String,
        val stickDay: Int,
        val stickPrice: String,
        val title: String,
        val transferFee: String,
        val transferWay: String,
        val updateDate: String,
        val userId: Int,
        val userName: String,
        val isGiveMoney:Int

)
