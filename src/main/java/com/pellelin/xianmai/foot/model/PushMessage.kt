package com.pellelin.xianmai.foot.model

/**
 * userId and content are both non-null; equality compares both fields.
 */
data class PushMessage(val userId: Int, val content: String)
