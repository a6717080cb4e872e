/*
 * Handles the result of a follow request on the private chat screen: code 200 shows a success
 * toast and hides the follow prompt bar, and any other code shows a failure toast and leaves the
 * bar as it was.
 */
package com.pellelin.xianmai.foot.ui.message

import android.view.View
import android.widget.Toast
import com.pellelin.xianmai.foot.api.BaseResponse

class FollowResultHandler(private val activity: PrivateChatActivity) :
    (BaseResponse<String>) -> Unit {
    override fun invoke(it: BaseResponse<String>) {
        if (it.code == 200) {
            Toast.makeText(activity, "关注成功", Toast.LENGTH_SHORT).show()
            activity.binding.topLayout.visibility = View.GONE
        } else {
            Toast.makeText(activity, "关注失败", Toast.LENGTH_SHORT).show()
        }
    }
}
