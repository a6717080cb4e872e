/*
 * Switches the chat input to voice mode: it runs the permission check, swaps the voice button
 * icon, shows the press-to-speak area and hides the content input.
 */
package com.pellelin.xianmai.foot.ui.message

import android.view.View
import com.pellelin.xianmai.R

class ShowVoiceInputAction(private val activity: PrivateChatActivity) : () -> Unit {
    override fun invoke() {
        activity.checkPermission()
        activity.binding.ivVoice.setImageResource(R.drawable.jianpan)
        activity.binding.flChatPressToSpeak.visibility = View.VISIBLE
        activity.binding.llContent.visibility = View.GONE
    }
}
