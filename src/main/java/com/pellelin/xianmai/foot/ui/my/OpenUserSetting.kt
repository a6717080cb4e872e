/*
 * Function object that opens UserSettingActivity from the held fragment; requireContext throws
 * when that fragment is not attached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.account.UserSettingActivity

class OpenUserSetting(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), UserSettingActivity::class.java)
        fragment.startActivity(intent)
    }
}
