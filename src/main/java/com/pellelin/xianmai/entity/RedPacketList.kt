/*
 * Summary row for one red packet; unlike RedPacketDetail, it is not Serializable.
 */
package com.pellelin.xianmai.entity

data class RedPacketList(
        val id: String,
        val title: String,
        val limitArea: String,
        val complete: Int,
        val avatar: String
)
