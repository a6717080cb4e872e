/*
 * A zero-argument function object that forwards each call to activity.selectVideo.
 */
package com.pellelin.xianmai.foot.ui.message

class SelectVideoAction(private val activity: PrivateChatActivity) : () -> Unit {
    override fun invoke() {
        activity.selectVideo()
    }
}
