/*
 * Starts OrderActivity from the held fragment with an int extra "index" of 4; the sibling classes
 * pass 0 through 3.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.order.OrderActivity

class OpenOrderTab4(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), OrderActivity::class.java)
        intent.putExtra("index", 4)
        fragment.startActivity(intent)
    }
}
