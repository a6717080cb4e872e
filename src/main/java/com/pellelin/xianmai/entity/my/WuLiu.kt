/*
 * Pairs a time string with a context string in a mutable data class.
 */
package com.pellelin.xianmai.entity.my

data class WuLiu(var time: String, var context: String)
