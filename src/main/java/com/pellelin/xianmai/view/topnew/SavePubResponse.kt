package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse

/**
 * Success handler for `savePub`; the response is ignored.
 */
internal object SavePubResponse : (PMApiResponse<Any?>) -> Unit {

    /**
     * Does nothing, so a successful save gives no visible response.
     */
    override fun invoke(baseResponse: PMApiResponse<Any?>) {
    }
}
