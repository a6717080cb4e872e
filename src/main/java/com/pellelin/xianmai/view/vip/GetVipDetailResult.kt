/*
 * Fetches the VIP detail for the signed-in user by passing getUserId(this) to
 * VipService.getVipDetail and returning its response unchanged.
 */
package com.pellelin.xianmai.view.vip

import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.entity.ResponseEntity
import com.pellelin.xianmai.entity.VipEntity
import com.pellelin.xianmai.network.api.VipService

suspend fun VipCenterActivity.getVipDetailResult(): ResponseEntity<VipEntity> {
    return VipService.getVipDetail(
        getUserId(this)
    )
}
