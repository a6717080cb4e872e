package com.pellelin.xianmai.common

import android.content.Context
import com.github.androidtools.SPUtils

/** The signed-in user's id (what login keeps under "user_id"), "" when nobody is signed in. */
val Context.userId: String
    @JvmName("userIdOf") get() = SPUtils.getPrefString(this, "user_id", "")

/** The signed-in user's id of [context]'s app, "" when nobody is signed in. */
fun getUserId(context: Context): String = SPUtils.getPrefString(context, "user_id", "")
