/*
 * Runs after a keyboard editor action and sends the comment on the given moment only when the
 * action id is IME_ACTION_SEND; any other id is ignored.
 */
package com.pellelin.xianmai.foot.ui.home

import android.view.inputmethod.EditorInfo

import com.pellelin.xianmai.foot.model.Moment

class SendContentClick(private val actionId: Int, private val activity: MomentDetailActivity, private val moment: Moment) : () -> Unit {
    override fun invoke() {
        // Only the keyboard's "send" action submits the comment
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            activity.sendContent(moment)
        }
    }
}
