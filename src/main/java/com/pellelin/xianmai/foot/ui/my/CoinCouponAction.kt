/*
 * Invoking this launches CouponActivity; the fragment must be attached, because requireContext
 * throws otherwise.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.coupon.CouponActivity

class CoinCouponAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), CouponActivity::class.java)
        fragment.startActivity(intent)
    }
}
