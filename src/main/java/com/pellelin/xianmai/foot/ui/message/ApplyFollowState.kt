/*
 * Updates the private chat screen from a follow state: it stores the history count, then shows or
 * hides the follow prompt bar and sets its texts according to the relation.
 */
package com.pellelin.xianmai.foot.ui.message

import android.view.View
import com.pellelin.xianmai.foot.model.FollowState

internal fun PrivateChatActivity.applyFollowState(state: FollowState) {
    messageCount = state.historyCount
    // An empty state leaves the bar's visibility as it was; any non-empty state makes it visible
    // first, so the branches below only need to hide it, and an unrecognised value keeps the bar
    // shown with its current texts.
    if (state.attentionState != "") {
        binding.topLayout.visibility = View.VISIBLE
    }
    when (state.attentionState) {
        "meToTa" -> binding.topLayout.visibility = View.GONE
        "taToMe" -> {
            binding.followStatus.text = "对方已关注你，回关方便以后联系"
            binding.follow.text = "回关"
        }
        "mutual" -> binding.topLayout.visibility = View.GONE
        "noAttention" -> {
            binding.followStatus.text = "点击关注，方便以后找到她"
            binding.follow.text = "关注"
        }
    }
}
