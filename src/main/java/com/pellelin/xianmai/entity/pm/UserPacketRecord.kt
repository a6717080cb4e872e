/*
 * Holds one record of amounts, such as balance, withdrawal figures and totals, as Double values,
 * with dates kept as plain strings.
 */
package com.pellelin.xianmai.entity.pm

data class UserPacketRecord(
    val balance: Double,
    val canWithdraw: Double,
    val createDate: String,
    val finishWithdraw: Double,
    val id: Int,
    val modeName: String,
    val tomorrowCanWithdraw: Double,
    val totalMoney: Double,
    val updateDate: String,
    val userId: Int,
    val userName: String
)
