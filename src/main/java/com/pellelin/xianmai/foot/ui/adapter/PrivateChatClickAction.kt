/*
 * Opens the private chat screen from a moment row. It passes the signed-in user's id, avatar and
 * nickname from Constants, and the author's id, avatar, nickname and level from the holder's
 * current moment.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.content.Intent
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity

internal class PrivateChatClickAction(
    private val holder: MomentViewHolder
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(holder.mContext, PrivateChatActivity::class.java).apply {
            putExtra("userId", Constants.userId.toString())
            putExtra("userAvatar", Constants.avatar)
            putExtra("friendId", holder.moment!!.userId.toString())
            putExtra("friendAvatar", holder.moment!!.avatar)
            putExtra("friendNickName", holder.moment!!.nickName)
            putExtra("userNickName", Constants.nickName)
            // A missing author level is sent as 0.
            putExtra("friendLevel", holder.moment!!.userLevel ?: 0)
        }
        holder.mContext.startActivity(intent)
    }
}
