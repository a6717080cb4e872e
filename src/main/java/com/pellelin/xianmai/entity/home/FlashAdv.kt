/*
 * Pairs an image URL string with a link string.
 */
package com.pellelin.xianmai.entity.home

data class FlashAdv(
        var image_url: String,
        var link: String
)
