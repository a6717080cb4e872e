/*
 * Publishes the parsed send result unchanged on the send channel, and on the hello channel too
 * when its messageId is in sendHelloMessageId.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.google.gson.Gson

suspend fun OnSendMessageSuccess(json: String) {
    val goEasyMessage = Gson().fromJson(json, GoEasyMessage::class.java)
    GoEasyConfig.sendMessageChannel.send(goEasyMessage)
    if (GoEasyConfig.sendHelloMessageId.contains(goEasyMessage.messageId)) {
        GoEasyConfig.sendHelloMessageChannel.send(goEasyMessage)
    }
}
