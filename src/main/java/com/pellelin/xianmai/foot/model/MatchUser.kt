/*
 * Holds a matched user's id, avatar and nickname, plus a mutable selection flag.
 */
package com.pellelin.xianmai.foot.model

data class MatchUser(
    val userId: Int,
    val avatar: String,
    val nickName: String,
    var selected: Boolean
)
