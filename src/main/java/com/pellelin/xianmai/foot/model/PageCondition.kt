/*
 * Paging request with a required page and count, plus optional filters that default to null,
 * except loginUserId.
 */
package com.pellelin.xianmai.foot.model

import com.pellelin.xianmai.foot.api.Constants

data class PageCondition(
    val page: Int,
    val count: Int,
    val loginUserId: Int? = Constants.userId.toInt(),
    val searchParam: String? = null,
    val condition: Int? = null,
    val id: Int? = null,
    val type: Int? = null,
    val userId: Int? = null,
    val source: String? = null
)
