package com.pellelin.xianmai.entity.home

/**
 * The answer to placing an order: its number and combined, the amount to pay for it.
 */
data class CommitGoodsResp(
    val order_no: String,
    val combined: Double
)
