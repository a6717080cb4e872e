/*
 * Immutable card offer pairing a recharge amount with its bonus amount.
 */
package com.pellelin.xianmai.entity

data class ShoppingCard(
        val id : Int,
        //充值价格
        val rechargeValue : Int,

        //赠送价格
        val backValue : Int
)
