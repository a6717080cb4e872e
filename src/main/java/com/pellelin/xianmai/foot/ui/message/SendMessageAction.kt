/*
 * Passes the current text of the content field to activity.sendMessage on each call.
 */
package com.pellelin.xianmai.foot.ui.message

class SendMessageAction(private val activity: PrivateChatActivity) : () -> Unit {
    override fun invoke() {
        activity.sendMessage(content = activity.binding.content.text.toString())
    }

}
