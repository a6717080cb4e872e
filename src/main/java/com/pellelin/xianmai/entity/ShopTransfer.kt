/*
 * Carries shop transfer data as a mutable data class with generated equals, hashCode, toString and
 * copy over all eighteen properties.
 */
package com.pellelin.xianmai.entity

/**
 * Every parameter has a default, so a no-argument constructor exists; only detailAddress is
 * nullable.
 */
data class ShopTransfer (
        var title: String = "",
        var shrinkPic: String = "",
        var transferArea: String = "",
        var contact: String = "",
        var phone: String = "",
        var transferSectionId: String = "",
        var transferModeId: String = "",
        var floor: String = "",
        var rent: Double = 0.0,
        var transferMoney: Double = 0.0,
        var detailAddress: String? = "",
        var envPic: String = "",
        var floorHeight: Double = 0.0,
        var acreageId: String = "",
        var faceWidth: Double = 0.0,
        var advantageInfo: String = "",
        var oldRun: String = "",
        var perCapita: Double = 0.0
)
