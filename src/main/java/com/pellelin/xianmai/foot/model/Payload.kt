package com.pellelin.xianmai.foot.model

/**
 * The body of a chat message: text for text messages, url for image and audio files, video for
 * video files.
 */
data class Payload(
    val text: String?,
    val url: String?,
    val video: VideoPayload?
)
