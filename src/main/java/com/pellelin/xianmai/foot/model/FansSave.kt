/*
 * Immutable record pairing userId with one fans user's Int id, name and avatar.
 */
package com.pellelin.xianmai.foot.model

data class FansSave(
    val userId: Int,
    val fansUserId: Int,
    val fansUserName: String,
    val fansUserAvatar: String
)
