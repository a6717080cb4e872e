/*
 * Wraps a no-argument block as a response callback and runs it whatever the response holds.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse

class SavePubCallback(
        private val block: () -> Unit
    ) : (PMApiResponse<Any?>) -> Unit {
        override fun invoke(it: PMApiResponse<Any?>) {
            block.invoke()
        }
    }
