/*
 * Shows every message string it receives as a short toast in the holder's context.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.widget.Toast

internal class ToastMessageHandler(
    private val holder: MomentViewHolder
) : (String) -> Unit {

    override fun invoke(msg: String) {
        Toast.makeText(holder.mContext, msg, Toast.LENGTH_SHORT).show()
    }
}
