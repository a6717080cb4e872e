/*
 * Groups the balance and two totals, all read-only, with a mutable list of balance entries.
 */
package com.pellelin.xianmai.entity.my

data class AccountDetailList(
    val balance: Double,
    val total_recharge_money: Double,
    val total_give_vip_money: Double,
    val balance_detail_list: MutableList<AccountDetail>
)
