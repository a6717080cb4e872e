/*
 * Parses an incoming JSON message, then hands it to the channel, the interface callback and
 * storage, in that order.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage
import com.google.gson.Gson

//onReceivedMessage => goEasyMessage
suspend fun onReceivedMessage(message: String, wai: GoEasyConfig.WebAppInterface) {
    val goEasyMessage: GoEasyMessage = Gson().fromJson(message, GoEasyMessage::class.java)
    GoEasyConfig.messageChannel.send(goEasyMessage)
    wai.receivedCall(goEasyMessage)
    wai.insertMessage(goEasyMessage)
}
