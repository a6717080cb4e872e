/*
 * Holds one shop listing as a Serializable data class, so the whole record can be stored or passed
 * in one piece; equals, hashCode, toString and copy come from every constructor field.
 */
package com.pellelin.xianmai.entity.pm

import java.io.Serializable

/**
 * Only userName and id can change after construction; id defaults to null, and contactPhone is the
 * only other field that accepts null.
 */
data class PubSellShop(
        val userId: Int,
        var userName: String,
        val avatar: String,
        val title: String,
        val district: String,
        val area: String,
        val transferWay: String,
        val transferFee: String,
        val rentFee: String,
        val location: String,
        val address: String,
        val advantage: String,
        val advantageList: List<String>,
        val contactName: String,
        val contactPhone: String?,
        val shopEnvironment: String,
        val shopEnvironmentList: List<String>,
        var id: Int? = null
) : Serializable
