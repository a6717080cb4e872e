/*
 * Groups the fields of one payment into a value; stickNumber and issueRecruitType may be null.
 */
package com.pellelin.xianmai.entity.pm

data class WeiXinPay (
    val mapParam: Map<String, Any>,
    val payMoney: Double,
    val payType: Int,
    val stickNumber: Int?,
    val type: Int,
    val userName: String,
    val issueRecruitType: String?
)
