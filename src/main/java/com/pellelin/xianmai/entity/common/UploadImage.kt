package com.pellelin.xianmai.entity.common

/**
 * Body of a base64 picture upload.
 */
data class UploadImage(
    val base64: String
)
