/*
 * Fetches a user record from a newly created MomentsService client.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService
import com.pellelin.xianmai.foot.model.User

internal suspend fun queryUserByIdResponse(): BaseResponse<User> {
    val client = MomentsService.create()
    // No user id is passed here.
    return client.queryUserById()
}
