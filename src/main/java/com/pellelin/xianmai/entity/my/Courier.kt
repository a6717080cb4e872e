/*
 * Pairs a time string with a context string; Serializable.
 */
package com.pellelin.xianmai.entity.my

import java.io.Serializable

data class Courier(
    var time: String,
    var context: String
): Serializable
