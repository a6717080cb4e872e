/*
 * Invoking this launches ContractMainActivity, building the intent inline inside startActivity
 * from the fragment's context, so the fragment must be attached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.foot.ui.contract.ContractMainActivity

class ShoppingContractAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        fragment.startActivity(
            Intent(
                fragment.requireContext(),
                ContractMainActivity::class.java
            )
        )
    }
}
