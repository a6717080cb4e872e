/*
 * Opens the system dialer with a fixed tel: number filled in; ACTION_DIAL only shows the number
 * and does not place the call.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import android.net.Uri

class ShoppingDialAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        val tempIntent = Intent(Intent.ACTION_DIAL)
        tempIntent.data = Uri.parse("tel:13800000000")
        fragment.startActivity(tempIntent)
    }
}
