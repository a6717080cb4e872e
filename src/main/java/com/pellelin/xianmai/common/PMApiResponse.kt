/*
 * A generic server reply: a status code, a message, and a typed payload.
 */
package com.pellelin.xianmai.common

data class PMApiResponse<out T>(
        val code: Int,
        val message: String,
        val data: T
)
