package com.pellelin.xianmai.utils

import java.math.BigDecimal

object DataCleanManager {

    /** A byte count as text in B, KB, MB, GB or TB with two decimals. */
    fun getFormatSize(size: Double): String {
        val kiloByte = size / 1024
        if (kiloByte < 1) return "${size.toLong()}B"
        val megaByte = kiloByte / 1024
        if (megaByte < 1) return "${scaled(kiloByte)}KB"
        val gigaByte = megaByte / 1024
        if (gigaByte < 1) return "${scaled(megaByte)}MB"
        val teraBytes = gigaByte / 1024
        if (teraBytes < 1) return "${scaled(gigaByte)}GB"
        return "${scaled(teraBytes)}TB"
    }

    private fun scaled(value: Double): String =
        BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
}
