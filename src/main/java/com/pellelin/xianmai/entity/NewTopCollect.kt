/*
 * Holds one collected item as an immutable record where every field is required.
 */
package com.pellelin.xianmai.entity

data class NewTopCollect(
    val avatar: String,
    val coverPic: String,
    val date: String,
    val id: String,
    val nickName: String,
    val title: String,
    val type: Int
)
