/*
 * Holds sign-in state, where continuityNum is a String though continuityBean is an Int.
 */
package com.pellelin.xianmai.entity.my

data class SignIn(
    var status: Int,
    var keeping_bean: Int,
    var continuityNum: String,
    var continuityBean: Int,
    var keeping_bean_rule: String
)
