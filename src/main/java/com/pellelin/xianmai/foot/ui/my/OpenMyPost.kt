package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.topnew.MyPostActivity

class OpenMyPost(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        // Launches with no extras; requireContext throws if the fragment is detached.
        val intent = Intent(fragment.requireContext(), MyPostActivity::class.java)
        fragment.startActivity(intent)
    }
}
