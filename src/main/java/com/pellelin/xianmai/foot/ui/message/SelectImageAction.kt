/*
 * A zero-argument function object that forwards each call to activity.selectImage.
 */
package com.pellelin.xianmai.foot.ui.message

class SelectImageAction(private val activity: PrivateChatActivity) : () -> Unit {
    override fun invoke() {
        activity.selectImage()
    }
}
