/*
 * Reacts to a successful delete reply without reading its contents: it posts "pub" on RxBus, then
 * finishes the activity.
 */
package com.pellelin.xianmai.view.topnew

import com.pellelin.xianmai.common.PMApiResponse
import com.pellelin.xianmai.common.RxBus

class DeleteResponseHandler(private val activity: BidingPubActivity) : (PMApiResponse<Any>) -> Unit {
    override fun invoke(pMApiResponse: PMApiResponse<Any>) {
        RxBus.getInstance().post("pub")
        activity.finish()
    }

}
