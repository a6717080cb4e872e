/*
 * Gift list with a balance that, being var, can change in place.
 */
package com.pellelin.xianmai.foot.model

data class ChatGiftGroup(
    var keepingBean: Int, //账户余额
    val giftList: List<ChatGift> //礼物列表
)
