/*
 * Mutable holder of an Int id, a title and an img_url string.
 */
package com.pellelin.xianmai.entity.home

data class TopIcon(
    var id: Int,
    var title: String,
    var img_url: String
)
