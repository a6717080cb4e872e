package com.pellelin.xianmai.foot.base

import androidx.appcompat.app.AppCompatActivity
import com.github.androidtools.SPUtils
import com.pellelin.xianmai.common.loginOut
import com.pellelin.xianmai.view.my.login.LoginActivity
import org.jetbrains.anko.startActivity

/**
 * Base of the community screens. Each screen inflates and sets its own layout in onCreate.
 */
open class FootBaseActivity : AppCompatActivity() {

    /**
     * The server no longer accepts the login: the stored login is cleared and the login screen
     * opened.
     */
    fun unLogin() {
        val userId = SPUtils.getPrefString(this, "user_id", "")
        if (userId.isNotEmpty()) {
            loginOut(userId.toIntOrNull() ?: 0)
        }
        startActivity<LoginActivity>()
    }
}
