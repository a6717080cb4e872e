/*
 * Holds one supplier record as a Serializable data class; equality, hashing and copy are built
 * from all constructor fields, id included.
 */
package com.pellelin.xianmai.entity.pm

import java.io.Serializable

/**
 * Only id is mutable; id and isGiveMoney default to null when omitted, and Java serialization of
 * productList succeeds only if its ProductX elements are Serializable too.
 */
data class PubSupplier(
        val userId: Int,
        val userName: String,
        val avatar: String,
        val title: String,
        val classifyId: Int?,
        val classifyName: String,
        val primaryBusiness: String,
        val serviceArea: String,
        val serviceAreaList: List<String>,
        val location: String,
        val address: String,
        val contactName: String,
        val contactPhone: String?,
        val supplierName: String,
        val companyIntroduction: String,
        val productList: List<ProductX>?,
        var id: Int? = null,
        val isGiveMoney: Int? = null
) : Serializable
