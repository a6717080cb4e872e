/*
 * Named classification with a sort value; id defaults to null when omitted.
 */
package com.pellelin.xianmai.foot.model

data class MomentGroupClassify(val id: Int? = null, val name: String, val sort: Int)
