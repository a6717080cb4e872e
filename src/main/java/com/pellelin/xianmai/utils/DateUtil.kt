package com.pellelin.xianmai.utils

import java.util.Date
import java.util.Locale

object DateUtil {

    /** The time from [startDate] to [endDate] as "mm:ss", or "HH:mm:ss" from one hour on. */
    fun getTimeInterval(endDate: Date?, startDate: Date?): String {
        val seconds = millisBetween(endDate, startDate) / 1000
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, rest)
        else String.format(Locale.CHINA, "%02d:%02d", minutes, rest)
    }

    /** Whole minutes from [startDate] to [endDate]; a started minute counts as one. */
    fun getTimeIntervalMinutes(endDate: Date?, startDate: Date?): Long {
        val millis = millisBetween(endDate, startDate)
        return (millis + 59_999) / 60_000
    }

    /** Whole days from [startDate] to [endDate]. */
    fun getGapCount(startDate: Date?, endDate: Date?): Int =
        (millisBetween(endDate, startDate) / (24 * 60 * 60 * 1000L)).toInt()

    private fun millisBetween(endDate: Date?, startDate: Date?): Long {
        if (endDate == null || startDate == null) return 0
        return (endDate.time - startDate.time).coerceAtLeast(0)
    }
}
