package com.pellelin.xianmai.foot.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateHelper {

    /**
     * Turns a "yyyy-MM-dd HH:mm:ss" time into how long ago it was: 刚刚, N分钟前, N小时前 or N天前;
     * a week or more back shows the date itself. Text that does not parse is returned as given.
     */
    @JvmStatic
    fun getPastTime(date: String?): String {
        if (date.isNullOrEmpty()) return ""
        val time = try {
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
        } catch (e: Exception) {
            null
        } ?: return date
        val minutes = (Date().time - time.time) / (60 * 1000)
        return when {
            minutes < 1 -> "刚刚"
            minutes < 60 -> "${minutes}分钟前"
            minutes < 24 * 60 -> "${minutes / 60}小时前"
            minutes < 7 * 24 * 60 -> "${minutes / (24 * 60)}天前"
            else -> date.substringBefore(" ")
        }
    }
}
