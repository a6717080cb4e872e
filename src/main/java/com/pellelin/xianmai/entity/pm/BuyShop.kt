package com.pellelin.xianmai.entity.pm

/**
 *描述：购买店铺
 */
data class BuyShop(
    val buyBudget: Double?,
    val auditDate: String,
    val auditStatus: Int,
    val browseNumber: Int,
    val collectState: Boolean,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val id: Int,
    val isStick: Int,
    val shareNumber: Int,
    val sort: Int,
    val title: String,
    val userId: Int,
    val buyWay: String?,
    val buyArea: String?,
    val buyLocation: String?
)
