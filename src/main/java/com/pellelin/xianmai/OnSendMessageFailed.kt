/*
 * Marks the parsed message failed, sends it on the send channel, and also on the hello channel if
 * its id is tracked.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.google.gson.Gson

suspend fun OnSendMessageFailed(json: String) {
    val goEasyMessage = Gson().fromJson(json, GoEasyMessage::class.java)
    goEasyMessage.status = "failed"
    GoEasyConfig.sendMessageChannel.send(goEasyMessage)
    if (GoEasyConfig.sendHelloMessageId.contains(goEasyMessage.messageId)) {
        GoEasyConfig.sendHelloMessageChannel.send(goEasyMessage)
    }
}
