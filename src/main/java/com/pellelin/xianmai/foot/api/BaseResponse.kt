/*
 * Generic envelope for every API reply: a status code, a message and an optional payload.
 */
package com.pellelin.xianmai.foot.api

data class BaseResponse<T>(
    val code: Int,
    val message: String,
    val data:T?
)
