/*
 * Pairs a Boolean flag with a list of MessageVoList entries that may be null.
 */
package com.pellelin.xianmai.foot.model

data class MessageVoData(
    val deblockingFlag: Boolean,
    val messageVoList: List<MessageVoList>?
)
