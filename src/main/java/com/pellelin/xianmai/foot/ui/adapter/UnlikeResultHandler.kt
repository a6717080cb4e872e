/*
 * Applies a successful unlike reply to one moment's row. Code 200 clears isPraise and switches the
 * heart back to its outline. Other codes change nothing.
 */
package com.pellelin.xianmai.foot.ui.adapter

import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

internal class UnlikeResultHandler(
    private val item: Moment,
    private val holder: MomentViewHolder
) : (BaseResponse<String>) -> Unit {

    override fun invoke(response: BaseResponse<String>) {
        if (response.code == 200) {
            item.isPraise = false
            // The count never drops below zero: 1 becomes 0, but 0 stays 0 and its label is not
            // rewritten.
            if (item.praiseNumber > 0) {
                item.praiseNumber = item.praiseNumber - 1
                holder.binding.likeNumber.text = "${item.praiseNumber}"
            }
            holder.binding.like.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.heart_outline
                )
            )
        }
    }
}
