/*
 * Pairs a list of suppliers with a total count that defaults to zero.
 */
package com.pellelin.xianmai.entity.pm

data class SupplierList(
    val rows: List<Supplier>,
    val total: Int = 0
)
