/*
 * Immutable record of one receipt of a red packet, Serializable so a RedPacketDetail holding these
 * can be serialized.
 */
package com.pellelin.xianmai.entity

import java.io.Serializable

data class ReceiveRecord(
    val nickName: String,
    val avatar: String,
    val receiveTime: String,
    val amount: Double
) : Serializable
