package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.network.repository.CommonRepository

import kotlinx.coroutines.delay

internal suspend fun PrivateChatActivity.keepGoEasyStatusUpdated() {
    // Runs until cancelled at delay, updating about once per second.
    while (true) {
        val repository = CommonRepository();
        repository.updateGoEasyStatus(userId, friendId)
        delay(1000)
    }
}
