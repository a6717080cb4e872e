/*
 * Starts OrderActivity from the held fragment with an int extra "index" of 0; the sibling classes
 * pass 1 through 4.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.order.OrderActivity

class OpenOrderTab0(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), OrderActivity::class.java)
        intent.putExtra("index", 0)
        fragment.startActivity(intent)
    }
}
