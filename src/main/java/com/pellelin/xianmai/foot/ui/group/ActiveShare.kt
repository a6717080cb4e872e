/*
 * Immutable pair of an integer id and a type string, compared by value.
 */
package com.pellelin.xianmai.foot.ui.group

data class ActiveShare(
    val id: Int,
    val type: String
)
