/*
 * Bundles a list of community group items with a Boolean power flag.
 */
package com.pellelin.xianmai.entity

data class CommunityGroup(
    val communityGroupList: List<CommunityGroupItem>,
    val power: Boolean
)
