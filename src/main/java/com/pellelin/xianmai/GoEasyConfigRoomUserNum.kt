/*
 * Suspending fetch of the user count for roomId from MomentsService; the count inside may be null.
 */
package com.pellelin.xianmai

import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService

suspend fun getRoomUserNumResp(roomId: String): BaseResponse<Int?> {
    return MomentsService.create().getRoomUserNum(roomId)
}
