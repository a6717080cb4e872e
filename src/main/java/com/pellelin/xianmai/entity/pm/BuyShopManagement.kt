/*
 * Holds one request to buy a shop as a Serializable data class, so it can be passed whole where
 * Java serialization is used. Nullable fields may be left empty.
 */
package com.pellelin.xianmai.entity.pm

import java.io.Serializable

/**
 * id is the only var. It defaults to null, as does isGiveMoney, so callers can construct it
 * without them.
 */
data class BuyShopManagement(
    val userId: Int,
    val userName: String,
    val buyArea: String,
    val buyBudget: String,
    val buyLocation: String,
    val buyLocationList: List<String>,
    val buyWay: String,
    val contactName: String,
    val contactPhone: String?,
    val otherRequirement: String?,
    val shopFloorHigh: String?,
    val shopFloorNumber: Int?,
    val title: String,
    var id: Int? = null,
    val isGiveMoney: Int? = null
) :Serializable
