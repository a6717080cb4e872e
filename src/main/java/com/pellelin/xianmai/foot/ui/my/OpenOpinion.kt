/*
 * Function object that opens MyOpinionActivity from the held fragment; requireContext throws when
 * that fragment is detached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.MyOpinionActivity

class OpenOpinion(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val i = Intent(fragment.requireContext(), MyOpinionActivity::class.java)
        fragment.startActivity( i)
    }
}
