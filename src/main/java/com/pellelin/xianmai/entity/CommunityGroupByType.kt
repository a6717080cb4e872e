/*
 * Pairs a list of community group items with a typeValue string.
 */
package com.pellelin.xianmai.entity

data class CommunityGroupByType(
    val communityGroupList: List<CommunityGroupItem>,
    val typeValue: String
)
