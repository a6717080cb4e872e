/*
 * Closes the given activity once a request succeeds, ignoring the response contents.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse

class FinishOnSuccessCallback(
        private val activity: PubZhaoPinActivity
) : (PMApiResponse<Any?>) -> Unit {

    override fun invoke(response: PMApiResponse<Any?>) {
        activity.finish()
    }
}
