/*
 * Holds one shop-transfer listing's detail as a mutable data class. Most fields default to empty
 * text or zero, but views, backInfo and auditState have no defaults, so every construction must
 * supply them; only detailAddress accepts null.
 */
package com.pellelin.xianmai.entity

/**
 * equals, hashCode and copy cover all 23 properties, and because each is var, mutating an instance
 * changes its hash.
 */
data class ShopTransferDetail(
        var id: String = "",
        var title: String = "",
        var shrinkPic: String = "",
        var transferArea: String = "",
        var contact: String = "",
        var phone: String = "",
        var transferSection: String = "",
        var transferMode: String = "",
        var floor: String = "",
        var rent: Double = 0.toDouble(),
        var transferMoney: Double = 0.toDouble(),
        var envPic: String = "",
        var floorHeight: Double = 0.toDouble(),
        var acreage: String = "",
        var faceWidth: Double = 0.toDouble(),
        var advantageInfo: String = "",
        var oldRun: String = "",
        var perCapita: Double = 0.toDouble(),
        var detailAddress: String? = "",
        var addTime: String = "",
        var views: Int,
        var backInfo: String,
        var auditState: Int
)
