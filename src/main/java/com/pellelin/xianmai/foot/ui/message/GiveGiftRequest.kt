/*
 * Sends a gift by putting giftId and receiverUserId into a two-entry query map for
 * MomentsService.giveGift. The response is returned unchanged.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.api.MomentsService

suspend fun giveGiftRequest(giftId: Int, receiverUserId: String): BaseResponse<String> {
    val service = MomentsService.create()
    val giftQuery = "giftId" to giftId.toString()
    val receiverUserIdQuery = "receiverUserId" to receiverUserId
    val map = mapOf(giftQuery, receiverUserIdQuery)
    return service.giveGift(map)
}
