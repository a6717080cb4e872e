/*
 * Holds one payment record, linking the paying user and payment details to an issued item, without
 * Room annotations.
 */
package com.pellelin.xianmai.entity

/**
 * Every field is non-null, so whatever builds this must supply all values, including empty strings
 * for remark.
 */
data class PaymentRecord(
        val id: Int,
        val address: String,
        val contactName: String,
        val contactPhone: String,
        val createDate: String,
        val issueId: Int,
        val issueTitle: String,
        val issueType: String,
        val issueUserId: Int,
        val outTradeNo: String,
        val payModeType: String,
        val payMoney: Double,
        val payType: Int,
        val remark: String,
        val state: Int,
        val userId: Int,
        val userName: String,
        val validTime: String
)
