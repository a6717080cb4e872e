/*
 * Turns an invite code into a saveable QR image. It builds an invitation link from the user id,
 * the current time in seconds and the code. It asks HomeService.getQRCode for an image of that
 * link. It then passes the response bytes to the activity's save dialog, or shows a failure toast
 * on error.
 */
package com.pellelin.xianmai.foot.ui.home

import android.widget.Toast
import com.pellelin.xianmai.common.async
import com.pellelin.xianmai.common.getUserId
import com.pellelin.xianmai.network.RetrofitHelper
import com.pellelin.xianmai.network.api.HomeService

class InviteSaveCodeListener(
    private val activity: MoneyTaskActivity
) : (String) -> Unit {
    override fun invoke(inviteCode: String) {
        val time = System.currentTimeMillis() / 1000
        val url = "http://m.example/invitation?otherId=${getUserId(activity)}&" +
            "time=$time&otherCode=${inviteCode}"
        val map = mutableMapOf<String, String>()
        map["text"] = url
        RetrofitHelper.getService(HomeService::class.java)
            .getQRCode(map)
            .async()
            .subscribe { body, e ->
                if (e == null) {
                    activity.showSaveCodeDialog(body.bytes())
                } else {
                    Toast.makeText(activity, "二维码获取失败", Toast.LENGTH_SHORT).show()
                }
            }
    }
}
