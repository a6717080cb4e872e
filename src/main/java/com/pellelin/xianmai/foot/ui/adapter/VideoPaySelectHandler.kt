/*
 * Parses a string into a whole-number amount and uses it to wire up six pay options, pay1 through
 * pay6. Tapping an option stores a value from 1.0 to 6.0 in the holder's payMoney and shows only
 * that option's check box. Every option after the first ignores taps unless the amount is above
 * its threshold of 100, 200, 300, 500 or 800. A separate range check gives a set of option labels,
 * chosen by the amount, one fixed text color. A string that does not parse as an Int leaves the
 * listeners and colors as they were.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.graphics.Color
import android.view.View

import com.pellelin.xianmai.databinding.VideoPaySelectBinding

/**
 * Implements (String) -> Unit, so an instance can be passed wherever a string callback is
 * expected. Each call with a numeric string replaces the six click listeners, so the most recent
 * amount decides which options respond.
 */
internal class VideoPaySelectHandler(
    private val binding: VideoPaySelectBinding,
    private val holder: MomentViewHolder
) : (String) -> Unit {
    override fun invoke(it: String) {
        try {
            // toInt throws on letters, decimals such as "150.5", an empty string or a value
            // outside Int range. The catch below absorbs that before any listener is set.
            val money = it.toInt()
            // The first option has no threshold, so it responds for any parsed amount, including
            // zero or a negative one.
            binding.pay1.setOnClickListener {
                holder.payMoney = 1.0
                binding.checkBox1.visibility = View.VISIBLE
                binding.checkBox2.visibility = View.GONE
                binding.checkBox3.visibility = View.GONE
                binding.checkBox4.visibility = View.GONE
                binding.checkBox5.visibility = View.GONE
                binding.checkBox6.visibility = View.GONE
            }
            binding.pay2.setOnClickListener {
                // The check is strictly greater: an amount of exactly 100 keeps this tap ignored,
                // while 101 lets it set payMoney to 2.0. The lambda captures money when it is set
                // up, so later taps use the amount from this call.
                if (money <= 100) {
                    return@setOnClickListener
                }
                // Every handler hides all the other check boxes, so at most one stays visible
                // after any accepted tap.
                holder.payMoney = 2.0
                binding.checkBox1.visibility = View.GONE
                binding.checkBox2.visibility = View.VISIBLE
                binding.checkBox3.visibility = View.GONE
                binding.checkBox4.visibility = View.GONE
                binding.checkBox5.visibility = View.GONE
                binding.checkBox6.visibility = View.GONE
            }
            binding.pay3.setOnClickListener {
                if (money <= 200) {
                    return@setOnClickListener
                }
                holder.payMoney = 3.0
                binding.checkBox3.visibility = View.VISIBLE
                binding.checkBox2.visibility = View.GONE
                binding.checkBox1.visibility = View.GONE
                binding.checkBox4.visibility = View.GONE
                binding.checkBox5.visibility = View.GONE
                binding.checkBox6.visibility = View.GONE
            }
            binding.pay4.setOnClickListener {
                if (money <= 300) {
                    return@setOnClickListener
                }
                holder.payMoney = 4.0
                binding.checkBox4.visibility = View.VISIBLE
                binding.checkBox2.visibility = View.GONE
                binding.checkBox3.visibility = View.GONE
                binding.checkBox1.visibility = View.GONE
                binding.checkBox5.visibility = View.GONE
                binding.checkBox6.visibility = View.GONE
            }
            binding.pay5.setOnClickListener {
                // The thresholds are not evenly spaced: an amount of 600 is above 100, 200, 300
                // and 500 but not 800, so options one to five respond and option six does not.
                if (money <= 500) {
                    return@setOnClickListener
                }
                holder.payMoney = 5.0
                binding.checkBox5.visibility = View.VISIBLE
                binding.checkBox2.visibility = View.GONE
                binding.checkBox3.visibility = View.GONE
                binding.checkBox4.visibility = View.GONE
                binding.checkBox1.visibility = View.GONE
                binding.checkBox6.visibility = View.GONE
            }
            binding.pay6.setOnClickListener {
                if (money <= 800) {
                    return@setOnClickListener
                }
                holder.payMoney = 6.0
                binding.checkBox6.visibility = View.VISIBLE
                binding.checkBox2.visibility = View.GONE
                binding.checkBox3.visibility = View.GONE
                binding.checkBox4.visibility = View.GONE
                binding.checkBox5.visibility = View.GONE
                binding.checkBox1.visibility = View.GONE
            }
            // Each higher range colors one more label, starting from payText2; for example, 250
            // falls in the second branch and colors payText2 and payText3. Nothing here resets a
            // label, so a later call with a smaller amount leaves colors set by an earlier call in
            // place.
            if (101 <= money && money < 201) {
                binding.payText2.setTextColor(Color.parseColor("#FF333333"))
            } else if (201 <= money && money < 301) {
                binding.payText2.setTextColor(Color.parseColor("#FF333333"))
                binding.payText3.setTextColor(Color.parseColor("#FF333333"))
            } else if (301 <= money && money < 401) {
                binding.payText2.setTextColor(Color.parseColor("#FF333333"))
                binding.payText3.setTextColor(Color.parseColor("#FF333333"))
                binding.payText4.setTextColor(Color.parseColor("#FF333333"))
            } else if (401 <= money && money < 502) {
                binding.payText2.setTextColor(Color.parseColor("#FF333333"))
                binding.payText3.setTextColor(Color.parseColor("#FF333333"))
                binding.payText4.setTextColor(Color.parseColor("#FF333333"))
                binding.payText5.setTextColor(Color.parseColor("#FF333333"))
            } else if (801 <= money) {
                binding.payText2.setTextColor(Color.parseColor("#FF333333"))
                binding.payText3.setTextColor(Color.parseColor("#FF333333"))
                binding.payText4.setTextColor(Color.parseColor("#FF333333"))
                binding.payText5.setTextColor(Color.parseColor("#FF333333"))
                binding.payText6.setTextColor(Color.parseColor("#FF333333"))
            }
        } catch (e: Exception) {
            // non-numeric input: leave the pay options untouched
        }
    }
}
