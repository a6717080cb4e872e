/*
 * Function object that starts MyPubStatusActivity from its fragment; requireContext throws if the
 * fragment is detached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.topnew.MyPubStatusActivity

class OpenMyPost(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), MyPubStatusActivity::class.java)
        fragment.startActivity(intent)
    }
}
