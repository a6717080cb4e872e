/*
 * Pairs read-only lists of ChatUserVo and GiftRecord; both are required and non-null.
 */
package com.pellelin.xianmai.foot.model

data class RecommendChatUser(val chatUserVoList: List<ChatUserVo>, val giftRecordList: List<GiftRecord>)
