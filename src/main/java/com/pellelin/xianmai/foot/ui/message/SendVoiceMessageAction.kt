/*
 * Action that sends a recorded clip as an "audio" message, passing its duration rounded to a whole
 * number as text, so 2.6 becomes "3".
 */
package com.pellelin.xianmai.foot.ui.message

import kotlin.math.roundToInt

class SendVoiceMessageAction(
    private val activity: PrivateChatActivity,
    private val mTime: Float,
    private val path: String,
    private val messageId: String
) : () -> Unit {
    override fun invoke() {
        activity.sendMessage("audio", mTime.roundToInt().toString(), path, messageId)
    }
}
