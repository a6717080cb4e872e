/*
 * Starts OrderActivity from the held fragment with an int extra "index" of 2; the sibling classes
 * pass 0, 1, 3 and 4.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.order.OrderActivity

class OpenOrderTab2(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), OrderActivity::class.java)
        intent.putExtra("index", 2)
        fragment.startActivity(intent)
    }
}
