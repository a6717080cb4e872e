/*
 * Suspending call that builds a MomentsService client and fetches the chat gift list as a single
 * group, returning its response unchanged.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.model.ChatGiftGroup

suspend fun loadChatGiftList(): BaseResponse<ChatGiftGroup> {
    return MomentsService.create().selectChatGiftList()
}
