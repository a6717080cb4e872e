/*
 * Stores a message through the interface's DAO only when no row with its messageId exists yet.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage

suspend fun insertMessageIfAbsent(wai: GoEasyConfig.WebAppInterface, goEasyMessage: GoEasyMessage) {
    val findMessage = wai.dao.findMessage(goEasyMessage.messageId)
    if (findMessage == null) {
        wai.dao.insert(
            GoEasyConfig.coverToMessageContent(goEasyMessage)
        )
    }
}
