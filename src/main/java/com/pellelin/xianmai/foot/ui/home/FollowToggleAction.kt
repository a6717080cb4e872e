/*
 * Chooses follow or unfollow from the moment's current follow flag, so each call requests the
 * opposite state.
 */
package com.pellelin.xianmai.foot.ui.home

import com.pellelin.xianmai.foot.model.Moment

class FollowToggleAction(
    private val moment: Moment,
    private val activity: MomentDetailActivity
) : () -> Unit {
    override fun invoke() {
        if (!moment.isFollowed) {
            activity.follow(moment)
        } else {
            activity.unfollow(moment)
        }
    }
}
