package com.pellelin.xianmai.entity

/**
 * Generic wrapper whose response has type T; all three properties are mutable.
 */
data class BaseEntity<T>(var errCode: Int, var errMsg: String, var response:T)
