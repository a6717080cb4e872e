package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.google.gson.Gson

suspend fun OnSendMessageSuccess(json: String) {
    val g = Gson().fromJson(json, GoEasyMessage::class.java)
    // Forwarded as parsed; the status is left as the JSON gives it.
    GoEasyConfig.sendMessageChannel.send(g)
    // Tracked hello messages are also reported on their own channel.
    if (GoEasyConfig.sendHelloMessageId.contains(g.messageId)) {
        GoEasyConfig.sendHelloMessageChannel.send(g)
    }
}
