/*
 * Pairs a name with an Int count; equality compares both fields.
 */
package com.pellelin.xianmai.foot.model

data class NotReadNumber(val name: String, val number: Int)
