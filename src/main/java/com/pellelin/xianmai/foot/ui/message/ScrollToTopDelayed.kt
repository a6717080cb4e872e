/*
 * Waits 250 ms, then calls the activity's scrollToPosition(0).
 */
package com.pellelin.xianmai.foot.ui.message

import kotlinx.coroutines.delay

suspend fun PrivateChatActivity.scrollToTopDelayed() {
    delay(250L)
    scrollToPosition(0)
}
