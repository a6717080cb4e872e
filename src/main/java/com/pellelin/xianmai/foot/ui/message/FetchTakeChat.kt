/*
 * Suspending call that builds a MomentsService client and requests takeChat for the sender id,
 * returning its response unchanged.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.entity.UserVo
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService

suspend fun fetchTakeChat(senderId: Int): BaseResponse<UserVo> {
    return MomentsService.create().takeChat(senderId)
}
