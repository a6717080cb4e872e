/*
 * Invoking this starts InviteActivity through the held fragment, with no intent extras.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent

class ShoppingInviteAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireContext(), InviteActivity::class.java))
    }
}
