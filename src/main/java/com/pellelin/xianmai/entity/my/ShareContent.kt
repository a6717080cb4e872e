/*
 * Carries a share's title, body text, link and image string.
 */
package com.pellelin.xianmai.entity.my

data class ShareContent(
    var title: String,
    var content: String,
    var share_link: String,
    var img: String
)
