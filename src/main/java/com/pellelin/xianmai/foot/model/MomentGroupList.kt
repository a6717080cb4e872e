/*
 * Bundles a classification's name and sort with its mutable MomentGroup list.
 */
package com.pellelin.xianmai.foot.model

data class MomentGroupList(val classifyName: String, val classifySort: Int, val groupList: MutableList<MomentGroup>)
