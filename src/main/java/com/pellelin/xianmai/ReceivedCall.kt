/*
 * Routes a call-related message by its payload text: two exact texts map to reject or cancel, and
 * unread call prompts reach onReceivedCall.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage

internal suspend fun receivedCall(wai: GoEasyConfig.WebAppInterface, goEasyMessage: GoEasyMessage) {
    if (goEasyMessage.payload.text == "对方已拒绝") {
        wai.rejectCall()
        return
    }
    if (goEasyMessage.payload.text == "通话已取消") {
        wai.cancelCall()
        return
    }
    // A null text falls through both equality checks and throws at the !! here.
    if (goEasyMessage.payload.text!!.startsWith("语音通话") || goEasyMessage.payload.text.startsWith(
            "视频通话"
        )
    ) {
        // Only unread call messages are forwarded.
        if (!goEasyMessage.read) {
            GoEasyConfig.onReceivedCall(goEasyMessage)
        }
    }
}
