/*
 * Describes one chat gift: id, gold cost, image and name.
 */
package com.pellelin.xianmai.foot.model

data class ChatGift(
    val id: Int,
    val gold: Int, //价格
    val image: String,
    val name: String
)
