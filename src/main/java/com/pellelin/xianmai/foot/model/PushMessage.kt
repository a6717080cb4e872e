package com.pellelin.xianmai.foot.model

/**
 * All six fields are non-null; equality compares them all.
 */
data class PushMessage(val title: String, val content: String, val type: String, val userId: Int, val nickName: String, val avatar: String)
