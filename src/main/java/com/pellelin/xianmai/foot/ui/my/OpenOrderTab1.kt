/*
 * Starts OrderActivity from the held fragment with an int extra "index" of 1; the sibling classes
 * pass 0 and 2 to 4.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.order.OrderActivity

class OpenOrderTab1(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), OrderActivity::class.java)
        intent.putExtra("index", 1)
        fragment.startActivity(intent)
    }
}
