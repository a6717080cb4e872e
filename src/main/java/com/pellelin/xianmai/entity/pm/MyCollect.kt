package com.pellelin.xianmai.entity.pm

/**
 * 我的收藏
 */
data class MyCollect (
    val collectDate: String,
    val collectId: Int,
    val collectType: String,
    val createDate: String,
    val id: Int,
    val issuerAvatar: String,
    val issuerName: String,
    val title: String
)
