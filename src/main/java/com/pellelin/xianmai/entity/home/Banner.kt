package com.pellelin.xianmai.entity.home

/**
 * A home carousel picture: img_url is shown, androidUrl says where a tap goes (a web address or an
 * activity class name), url is the link the server also sends.
 */
data class Banner(
    val img_url: String,
    val url: String,
    val androidUrl: String?
)
