/*
 * Invoking this starts MyRewardManagerActivity; only the fragment is stored, so the intent is
 * built at click time.
 */
package com.pellelin.xianmai.foot.ui.my

import android.content.Intent
import com.pellelin.xianmai.view.my.MyRewardManagerActivity

class CoinRewardAction(private val fragment: MyFragment) : () -> Unit {
    override fun invoke() {
        val intent = Intent(fragment.requireContext(), MyRewardManagerActivity::class.java)
        fragment.startActivity(intent)
    }
}
