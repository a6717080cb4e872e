/*
 * Profile fields, each nullable, so readers must handle a missing avatar, name or nickname.
 */
package com.pellelin.xianmai.foot.model

data class Data(
    val avatar: String?,
    val name: String?,
    val nickname: String?
)
