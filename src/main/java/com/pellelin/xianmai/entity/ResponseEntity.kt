package com.pellelin.xianmai.entity

/**
 * The envelope most shop-server calls answer in: errCode 0 means success, errMsg is the server's
 * message, response the payload. T is declared out, so a ResponseEntity<String> can be used where a
 * ResponseEntity<Any> is expected.
 */
data class ResponseEntity<out T>(
    val errCode: Int,
    val errMsg: String,
    val response: T
)
