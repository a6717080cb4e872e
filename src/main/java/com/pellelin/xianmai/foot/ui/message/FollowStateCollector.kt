package com.pellelin.xianmai.foot.ui.message

import android.view.View
import android.widget.TextView

import com.pellelin.xianmai.foot.model.FollowState

import kotlinx.coroutines.flow.FlowCollector

internal class FollowStateCollector(
    private val followState: TextView,
) : FlowCollector<FollowState> {

    /**
     * Each emission sets visibility and text, so the banner matches the latest state. Any
     * attentionState not listed here hides the banner with GONE.
     */
    override suspend fun emit(state: FollowState) {
        when (state.attentionState) {
            "meToTa" -> {
                followState.visibility = View.VISIBLE
                followState.text = "由于对方没有关注你，你只能发送3条消息"
            }
            "taToMe" -> {
                followState.visibility = View.VISIBLE
                followState.text = "由于你没有关注对方，你只能发送3条消息"
            }
            "noAttention" -> {
                followState.visibility = View.VISIBLE
                followState.text = "由于对方没有关注你，你只能发送3条消息"
            }
            else -> {
                followState.visibility = View.GONE
            }
        }
    }
}
