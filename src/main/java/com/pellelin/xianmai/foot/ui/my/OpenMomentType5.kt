/*
 * Invoking this starts MessageMomentActivity from the held fragment with an int extra "type" set
 * to 5.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.foot.ui.message.MessageMomentActivity

class OpenMomentType5(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val i = Intent(fragment.requireContext(), MessageMomentActivity::class.java)
        i.putExtra("type", 5)
        fragment.startActivity(i)
    }
}
