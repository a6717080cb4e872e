/*
 * Payload for reporting a moment: its id, picture strings, reason text and detail text.
 */
package com.pellelin.xianmai.foot.model

data class MomentReportDto(
    val momentId: Int,
    val receiptPics: List<String>,
    val reportReason: String,
    val reportReasonDetail: String
)
