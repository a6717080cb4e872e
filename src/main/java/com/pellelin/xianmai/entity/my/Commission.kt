/*
 * Pairs a commission amount with its list of CommissionDetail entries.
 */
package com.pellelin.xianmai.entity.my

data class Commission(
    var commission: Double,
    var commission_detail_list: List<CommissionDetail>
)
