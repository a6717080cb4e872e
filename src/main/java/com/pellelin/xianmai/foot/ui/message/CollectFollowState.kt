package com.pellelin.xianmai.foot.ui.message

import android.widget.TextView

/**
 * Suspends until viewModel.state completes or the calling coroutine is cancelled.
 */
internal suspend fun PrivateChatActivity.collectFollowState(followState: TextView) {
    viewModel.state.collect(FollowStateCollector(followState))
}
