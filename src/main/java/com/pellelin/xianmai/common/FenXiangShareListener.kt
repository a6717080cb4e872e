/*
 * Receives Umeng share results. When a share succeeds, it runs the caller's callback and then
 * whichever follow-up actions its constructor arguments switch on. The start, cancel and error
 * callbacks do nothing.
 */
package com.pellelin.xianmai.common

import android.app.Activity
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class FenXiangShareListener internal constructor(
    private val resultCallback: () -> Unit,
    private val shareAddAmount: Int,
    private val activity: Activity,
    private val shareAddCoupon: Pair<String, String>?,
    private val topSharePair: Pair<String, String>?,
    private val newTask: Int
) : UMShareListener {
    override fun onStart(p0: SHARE_MEDIA) {

    }

    /**
     * Order: resultCallback first, then addAmount when shareAddAmount is 1, then addCoupon and
     * topShare with their pairs when those are present. Last, an "is_share" RxBus event is posted
     * when newTask is 1.
     */
    override fun onResult(p0: SHARE_MEDIA?) {
        resultCallback()
        if (shareAddAmount == 1) {
            addAmount(activity)
        }
        shareAddCoupon?.let {
            addCoupon(
                activity,
                it.first,
                it.second
            )
        }
        topSharePair?.let {
            topShare(
                activity,
                it.first,
                it.second
            )
        }
        if (newTask == 1) {
            RxBus.getInstance().post("is_share")
        }
    }

    override fun onCancel(p0: SHARE_MEDIA?) {
    }

    override fun onError(p0: SHARE_MEDIA?, p1: Throwable?) {
    }
}
