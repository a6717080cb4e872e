/*
 * Holds one community group record; only createDate, describeDetails and count are var, so just
 * those can change after construction.
 */
package com.pellelin.xianmai.entity

data class CommunityGroupItem(
    var createDate: String,
    var describeDetails: String,
    val groupName: String,
    val id: Int,
    val image: String,
    val type: Int,
    var count: Int,
    val name: String,
    val shareImage: String
)
