/*
 * Holds one danmaku entry whose display text is rebuilt from user and time on every read.
 */
package com.pellelin.xianmai.entity.goods

import android.graphics.Color

/**
 * Defaults are white text, size 14f, speed 1f and position 0f; content is not a constructor
 * property, so copy ignores it.
 */
data class DanmakuItem(
    val id: String,
    val user: String,
    val avatar: String,
    val time: String,
    val textColor: Int = Color.WHITE,
    val textSize: Float = 14f,
    val speed: Float = 1f,             // ✅ 滚动速度
    val position: Float = 0f,           // ✅ 当前位移
) {
    // Text shown in the danmaku bubble
    val content: String
        get() = "${user}过去${time}刚刚购买了这个商品~"
}
