/*
 * Applies a successful follow reply to one moment's row. Code 200 shows a toast, marks the moment
 * as followed and relabels the follow button for private chat. Other codes are ignored.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.widget.Toast
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

internal class FollowResultHandler(
    private val holder: MomentViewHolder,
    private val item: Moment
) : (BaseResponse<String>) -> Unit {

    override fun invoke(response: BaseResponse<String>) {
        if (response.code == 200) {
            Toast.makeText(holder.binding.root.context, "关注成功", Toast.LENGTH_SHORT).show()
            item.isFollowed = true
            holder.binding.follow.text = "私聊"
        }
    }
}
