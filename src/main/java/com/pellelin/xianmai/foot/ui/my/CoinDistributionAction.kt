/*
 * Invoking this no-argument function object starts DistActivity from the held fragment, so callers
 * can keep it as a plain callback.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.distribution.DistActivity

class CoinDistributionAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), DistActivity::class.java)
        fragment.startActivity(intent)
    }
}
