/*
 * Value type holding one video's content type, name, URL, dimensions, size and duration.
 */
package com.pellelin.xianmai.foot.model

data class VideoPayload(
    val contentType: String,
    val name: String,
    val url: String,
    val width: Int,
    val height: Int,
    val size: Int,
    val duration: Double
)
