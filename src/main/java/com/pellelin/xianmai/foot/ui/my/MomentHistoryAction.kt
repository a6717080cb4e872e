/*
 * Opens MyHistoryLookActivity each time it is invoked, using the host fragment for both the
 * context and the launch.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent

class MomentHistoryAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), MyHistoryLookActivity::class.java)
        fragment.startActivity(intent)
    }
}
