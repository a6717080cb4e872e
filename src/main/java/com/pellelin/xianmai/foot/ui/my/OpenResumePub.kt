/*
 * Function object that starts ResumePubActivity from its fragment; requireContext throws if the
 * fragment is detached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.topnew.ResumePubActivity

class OpenResumePub(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), ResumePubActivity::class.java)
        fragment.startActivity(intent)
    }
}
