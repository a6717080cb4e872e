/*
 * Reads this app's own package info from the package manager. A failed lookup gives 0 or an empty
 * name, and a missing versionName also gives an empty string.
 */
package com.pellelin.xianmai.utils

import android.content.Context
import android.content.pm.PackageManager

/**
 * The installed app's version, compared with the server's to offer an update.
 */
object APKVersionCodeUtils {

    fun getVersionCode(context: Context): Int = try {
        @Suppress("DEPRECATION")
        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
    } catch (e: PackageManager.NameNotFoundException) {
        0
    }

    fun getVerName(context: Context): String = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }
}
