package com.pellelin.xianmai.utils

import android.content.pm.PackageManager
import com.pellelin.xianmai.AppContext

/**
 * Whether the map apps that the navigation choices open are installed, as the package manager
 * knows them (the manifest's queries name them; other apps' data folders can't be seen).
 */
object PackageManagerUtil {

    private fun isInstalled(packageName: String): Boolean = try {
        AppContext.instance.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun isBaiduMapInstalled(): Boolean = isInstalled("com.baidu.BaiduMap")

    fun isGdMapInstalled(): Boolean = isInstalled("com.autonavi.minimap")

    fun isTencentMapInstalled(): Boolean = isInstalled("com.tencent.map")
}
