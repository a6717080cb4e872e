/*
 * Asks the server through fetchTakeChat for the chat reward for a sender, then reacts on the
 * caller's dispatcher. If flag is set it shows a VIP dialog; otherwise it shows a toast with the
 * points.
 */
package com.pellelin.xianmai.foot.ui.message

import com.pellelin.xianmai.common.showOpenVipDialog
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PrivateChatActivity.requestChatPoint(senderId: Int) {
        try {
            // fetchTakeChat runs on Dispatchers.Default; the dialog and toast below run after
            // resuming on the caller's dispatcher.
            val resp = withContext(Dispatchers.Default) { fetchTakeChat(senderId) }
            val data = resp.data
            if (data != null) {
                if (data.flag) {
                    // When userLevelName is null, an empty string is passed instead.
                    showOpenVipDialog(this, data.userLevel, data.userLevelName ?: "")
                } else {
                    // When point is zero or negative, no toast is shown.
                    if (data.point > 0) {
                        Toast.makeText(this, "获得" + data.point + "点成长值", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure, including a failed request, is only printed; the user sees nothing.
            e.printStackTrace()
        }
    }
