package com.pellelin.xianmai.network

/**
 * Holds paging, user and location fields for one query, and all of them are required.
 */
data class QueryBody(
    val page: Int,
    val count: Int,
    val userId: Int,
    val range: Int,
    val latitude: Double,
    val longitude: Double
)
