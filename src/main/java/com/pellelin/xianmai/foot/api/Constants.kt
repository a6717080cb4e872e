/*
 * Process-wide mutable holder for the current user's id, nickname and avatar.
 */
package com.pellelin.xianmai.foot.api

object Constants {
    var userId: String = "0"
    var nickName: String = ""
    var avatar: String = ""
}
