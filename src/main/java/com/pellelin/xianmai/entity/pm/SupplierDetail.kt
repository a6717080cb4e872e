/*
 * Carries one supplier's full record (contact, classification, audit, pinning and product fields)
 * as a data class whose equality and copy cover every field.
 */
package com.pellelin.xianmai.entity.pm

/**
 * Only collectState is var, so it can change in place; productList alone may be null and needs a
 * check before use.
 */
data class SupplierDetail(
    val address: String,
    val auditDate: String,
    val auditStatus: Int,
    val avatar: String,
    val browseNumber: Int,
    val classifyId: Int,
    val classifyName: String,
    var collectState: Boolean,
    val companyIntroduction: String,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val id: Int,
    val isStick: Int,
    val location: String,
    val remark: String,
    val primaryBusiness: String,
    val productId: String,
    val productList: List<ProductX>?,
    val serviceArea: String,
    val serviceAreaList: List<String>,
    val setStickDay: String,
    val sort: Int,
    val stickPrice: String,
    val supplierName: String,
    val title: String,
    val userId: Int,
    val isGiveMoney: Int
)
