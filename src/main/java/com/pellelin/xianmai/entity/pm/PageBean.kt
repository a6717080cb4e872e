/*
 * Generic page holder whose rows list may be null, so callers must handle null; total is stored on
 * its own, not derived from rows.
 */
package com.pellelin.xianmai.entity.pm

data class PageBean<T>(
    val rows: List<T>?,
    val total: Int
)
