/*
 * Three mutable strings: a version value, a version name and a URL.
 */
package com.pellelin.xianmai.entity.common

data class ApkVersion(
        var android_version: String,
        var android_vs_name: String,
        var android_vs_url: String
)
