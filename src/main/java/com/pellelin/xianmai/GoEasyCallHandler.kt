/*
 * Called with a user count; above zero, callType 1 starts GoEasyConfig.voiceCall and any other
 * value starts videoCall, both with the stored message.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.model.GoEasyMessage

class GoEasyCallHandler(
    private val callType: Int,
    private val goEasyMessage: GoEasyMessage
) : (Int) -> Unit {
    override fun invoke(successUserCount: Int) {
        if (successUserCount > 0) {
            if (callType == 1) {
                GoEasyConfig.voiceCall(goEasyMessage)
            } else {
                GoEasyConfig.videoCall(goEasyMessage)
            }
        }
    }
}
