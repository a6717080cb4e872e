/*
 * Opens the private chat screen with the friend's id, avatar and nickname taken from the moment
 * given at construction, plus the user's own details from Constants.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.content.Intent
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.ui.message.PrivateChatActivity

internal class PrivateChatItemAction(
    private val holder: MomentViewHolder,
    private val item: Moment
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(holder.mContext, PrivateChatActivity::class.java).apply {
            putExtra("userId", Constants.userId.toString())
            putExtra("userAvatar", Constants.avatar)
            putExtra("friendId", item.userId.toString())
            putExtra("friendAvatar", item.avatar)
            putExtra("friendNickName", item.nickName)
            putExtra("userNickName", Constants.nickName)
            // Only the friend level comes from holder.moment, so it matches item only while the
            // holder is bound to that same moment. A null level becomes 0.
            putExtra("friendLevel", holder.moment!!.userLevel ?: 0)
        }
        holder.mContext.startActivity(intent)
    }
}
