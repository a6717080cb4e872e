/*
 * Switches a TextView between a followed look and an unfollowed look. Each function sets the text,
 * the text color and the background; the default texts mean "followed" and "follow".
 */
package com.pellelin.xianmai.foot.base

import android.graphics.Color
import android.widget.TextView
import com.pellelin.xianmai.R

fun TextView.setFollowedState(s:String = "已关注") {
    text = s
    setTextColor(Color.parseColor("#999999"))
    setBackgroundResource(R.drawable.text_button_gray_shape_3)
}

fun TextView.setUnfollowedState(s:String = "关注") {
    text = s
    setTextColor(Color.parseColor("#FFFFFF"))
    setBackgroundResource(R.drawable.text_button_shape_3)
}
