/*
 * Pairs share text with a distribution code string, both mutable.
 */
package com.pellelin.xianmai.entity.my

data class ShareCode(var content: String, var distribution_yard: String)
