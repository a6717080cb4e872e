/*
 * Invoking this starts MyMomentActivity through the held fragment and passes one fixed string
 * extra under the key "type".
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent

class MomentMyAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(
            fragment.requireContext(),
            MyMomentActivity::class.java
        )
        intent.putExtra("type", "动态")
        fragment.startActivity(intent)
    }
}
