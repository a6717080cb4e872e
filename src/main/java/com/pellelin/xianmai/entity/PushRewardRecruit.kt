/*
 * Holds one push message for a user, with isRead kept as an Int.
 */
package com.pellelin.xianmai.entity

data class PushRewardRecruit(
        val id: Int,
        val isRead: Int,
        val pushData: String,
        val pushMessage: String,
        val userId: Int
)
