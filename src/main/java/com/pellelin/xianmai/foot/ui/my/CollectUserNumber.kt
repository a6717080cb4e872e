/*
 * Collects the view model's user-count state into the fragment's four number views and ignores
 * null emissions.
 */
package com.pellelin.xianmai.foot.ui.my

import com.pellelin.xianmai.common.Constants
import kotlinx.coroutines.flow.collectLatest

// Shows the user's counters only while a login token is present
suspend fun MyFragment.collectUserNumber() {
    // collectLatest cancels the previous block on each new emission and suspends until the calling
    // scope is cancelled.
    viewModel.userNumberState.collectLatest {
        it?.let {
            // The token is checked on every emission, so counts that arrive while it is empty
            // leave the earlier text in place.
            if (Constants.TOKEN.isNotEmpty()) {
                binding.number1.text = it.dynamicNumber.toString()
                binding.number2.text = it.getPraiseNumber.toString()
                binding.number3.text = it.attentionNumber.toString()
                binding.number4.text = it.fansNumber.toString()
            }
        }

    }
}
