package com.pellelin.xianmai.utils

import java.io.File

/**
 * Whether the map apps that the navigation choices open are installed: an installed app has its
 * data folder.
 */
object PackageManagerUtil {

    private fun isInstalled(packageName: String): Boolean = File("/data/data/$packageName").exists()

    fun isBaiduMapInstalled(): Boolean = isInstalled("com.baidu.BaiduMap")

    fun isGdMapInstalled(): Boolean = isInstalled("com.autonavi.minimap")

    fun isTencentMapInstalled(): Boolean = isInstalled("com.tencent.map")
}
