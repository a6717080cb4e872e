package com.pellelin.xianmai

import android.app.Application
import cn.jpush.android.api.JPushInterface
import com.github.androidtools.SPUtils
import com.pellelin.xianmai.common.Constants
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The application: opens MMKV before the first screen, brings back the login that loginResult
 * kept (token in MMKV, user in SPUtils) after a restart, and starts push and chat.
 */
class AppContext : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        Constants.TOKEN = MMKV.defaultMMKV().decodeString("token", "") ?: ""
        val userId = SPUtils.getPrefString(this, "user_id", "")
        if (userId.isNotEmpty()) {
            com.pellelin.xianmai.foot.api.Constants.userId = userId
            com.pellelin.xianmai.foot.api.Constants.nickName = SPUtils.getPrefString(this, "nick_name", "")
            com.pellelin.xianmai.foot.api.Constants.avatar = SPUtils.getPrefString(this, "avatar", "")
        }
        JPushInterface.init(this)
        GoEasyConfig.init(this)
    }

    companion object {
        /** The running application, for helpers that are handed no context (PackageManagerUtil). */
        lateinit var instance: AppContext

        /** Work that outlives any screen, such as reporting the push registration id. */
        val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    }
}
