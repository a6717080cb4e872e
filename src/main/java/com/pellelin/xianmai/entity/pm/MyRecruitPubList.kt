/*
 * Pairs a list of MyPubItem entries with a recruit flag and a recruit price.
 */
package com.pellelin.xianmai.entity.pm

data class MyRecruitPubList(
    val issueUnitaryRecruit: Boolean,
    val issueRecruitPrice: Double,
    val myPublishList: List<MyPubItem>
)
