/*
 * One report reason with id, text, sort value, and a createDate kept as a String.
 */
package com.pellelin.xianmai.foot.model

data class ReportReason(val id: Int, val reason: String, val sort: Int, val createDate: String)
