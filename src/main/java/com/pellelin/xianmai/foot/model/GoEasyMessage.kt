/*
 * Carries one chat message from a sender to a receiver, with read and recalled flags, a timestamp,
 * a type and a payload.
 */
package com.pellelin.xianmai.foot.model

/**
 * Only status is a var, so it can be reassigned after construction; every other field stays fixed.
 */
data class GoEasyMessage(
        val read: Boolean,
        val receiverId: String,
        val senderId: String,
        val messageId: String,
        val timestamp: Long,
        val type: String,
        val payload: Payload,
        val recalled: Boolean,
        var status: String
)
