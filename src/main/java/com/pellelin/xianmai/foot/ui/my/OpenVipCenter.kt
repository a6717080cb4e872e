/*
 * Function object that starts VipCenterActivity from its fragment; requireContext throws if the
 * fragment is detached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.vip.VipCenterActivity

class OpenVipCenter(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val i = Intent(fragment.requireContext(), VipCenterActivity::class.java)
        fragment.startActivity(i)
    }
}
