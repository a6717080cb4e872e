/*
 * Takes the path of a finished recording and passes canSendMessage a send action carrying that
 * path, the duration and the message id, instead of sending directly.
 */
package com.pellelin.xianmai.foot.ui.message

class VoiceRecordedHandler(
    private val activity: PrivateChatActivity,
    private val mTime: Float,
    private val messageId: String
) : (String) -> Unit {
    override fun invoke(path: String) {
        activity.canSendMessage(SendVoiceMessageAction(activity, mTime, path, messageId))
    }
}
