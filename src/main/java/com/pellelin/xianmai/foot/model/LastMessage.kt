/*
 * Immutable record of one message: sender, receiver, payload, read and recalled flags, status,
 * timestamp.
 */
package com.pellelin.xianmai.foot.model

data class LastMessage(
    val messageId: String,
    val payload: Payload,
    val read: Boolean,
    val recalled: Boolean,
    val receiverId: String,
    val senderId: String,
    val status: String,
    val timestamp: Long,
    val type: String
)
