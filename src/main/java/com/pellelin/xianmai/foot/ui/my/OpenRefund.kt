/*
 * Function object that starts TuiHuoActivity from its fragment; requireContext throws if the
 * fragment is detached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.TuiHuoActivity

class OpenRefund(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), TuiHuoActivity::class.java)
        fragment.startActivity(intent)
    }
}
