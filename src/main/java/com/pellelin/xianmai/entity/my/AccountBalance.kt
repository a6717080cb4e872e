/*
 * Wraps one account balance amount as a single mutable Double.
 */
package com.pellelin.xianmai.entity.my

data class AccountBalance(
    var account_balance: Double
)
