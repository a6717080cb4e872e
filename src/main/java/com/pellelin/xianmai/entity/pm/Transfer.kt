/*
 * Holds one listing record as immutable values; as a data class it gets value-based equals,
 * hashCode, toString and copy from its constructor properties, and it keeps advantage and
 * shopEnvironment both as single strings and as lists.
 */
package com.pellelin.xianmai.entity.pm

/**
 * rentFee is the only nullable property, so every other one needs a non-null value at
 * construction.
 */
data class Transfer(
    val address: String,
    val advantage: String,
    val advantageList: List<String>,
    val area: String,
    val auditDate: String,
    val auditStatus: Int,
    val avatar: String,
    val browseNumber: Int,
    val collectState: Boolean,
    val contactName: String,
    val contactPhone: String,
    val createDate: String,
    val district: String,
    val location: String,
    val id: Int,
    val isStick: Int,
    val shopEnvironment: String,
    val shopEnvironmentList: List<String>,
    val sort: Int,
    val stickDate: String,
    val stickDay: Int,
    val title: String,
    val transferFee: String,
    val transferWay: String,
    val rentFee: String?,
    val updateDate: String,
    val userId: Int
)
