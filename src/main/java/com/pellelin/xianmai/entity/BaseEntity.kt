package com.pellelin.xianmai.entity

/**
 * Generic wrapper whose Response has type T; all three properties are mutable.
 */
data class BaseEntity<T>(var ErrCode: Int, var ErrMsg: String, var Response:T)
