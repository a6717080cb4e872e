/*
 * Chat user profile; birthday, city, imageList and photoLife may be null.
 */
package com.pellelin.xianmai.foot.model

data class ChatUserVo(
    val userId: Int,
    val age: Int,
    val sex: String,
    val avatar: String,
    val birthday: String?,
    val city: String?,
    val userNick: String,
    val imageList: List<String>?,
    val photoLife: String?
)
