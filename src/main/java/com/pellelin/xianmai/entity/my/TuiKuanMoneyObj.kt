/*
 * Wraps one mutable Double named money in a data class.
 */
package com.pellelin.xianmai.entity.my

data class TuiKuanMoneyObj(var money: Double)
