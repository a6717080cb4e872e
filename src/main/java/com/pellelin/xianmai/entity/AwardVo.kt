/*
 * Immutable value of an award amount, a UserVo and an optional momentId.
 */
package com.pellelin.xianmai.entity

data class AwardVo(val awardMoney: Double, val userVo: UserVo, val momentId: Int?)
