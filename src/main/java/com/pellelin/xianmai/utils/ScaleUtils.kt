/*
 * Passes the context and dp value straight to PhoneUtils.dip2px and returns its result.
 */
package com.pellelin.xianmai.utils

import android.content.Context

object ScaleUtils {

    fun dip2px(context: Context?, dpValue: Float): Int = PhoneUtils.dip2px(context, dpValue)
}
