/*
 * Holds a list of rows plus a total count, which defaults to zero when omitted.
 */
package com.pellelin.xianmai.entity.pm

data class RecruitList(
    val rows: List<Row>,
    val total: Int = 0
)
