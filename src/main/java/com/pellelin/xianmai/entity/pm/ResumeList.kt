/*
 * Pairs a list of Resume rows with a total, which is zero when the caller omits it.
 */
package com.pellelin.xianmai.entity.pm

data class ResumeList(
    val rows: List<Resume>,
    val total: Int = 0
)
