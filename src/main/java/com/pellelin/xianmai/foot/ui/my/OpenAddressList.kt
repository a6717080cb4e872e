/*
 * Function object that opens AddressListActivity from the held fragment; requireContext throws if
 * that fragment is detached.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.address.AddressListActivity

class OpenAddressList(private val fragment: MyFragment): () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), AddressListActivity::class.java)
        fragment.startActivity(intent)
    }
}
