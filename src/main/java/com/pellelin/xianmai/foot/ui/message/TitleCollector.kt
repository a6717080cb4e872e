/*
 * Collects a String flow and sets the title bar text to friendNickName, a space, and each emitted
 * value.
 */
package com.pellelin.xianmai.foot.ui.message

import kotlinx.coroutines.flow.FlowCollector

class TitleCollector<T>(private val activity: PrivateChatActivity) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        activity.apply {
            binding.titleBar.title.text =
                "$friendNickName $value"
        }
    }

}
