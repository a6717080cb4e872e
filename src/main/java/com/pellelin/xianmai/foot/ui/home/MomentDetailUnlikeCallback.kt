/*
 * Undoes a like after a code-200 response: it clears the praise flag, lowers the praise count by
 * one and restores the outline heart in the detail activity's header and main bindings. Any other
 * code changes nothing.
 */
package com.pellelin.xianmai.foot.ui.home

import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

class MomentDetailUnlikeCallback(
    private val item: Moment,
    private val activity: MomentDetailActivity
): (BaseResponse<String>) -> Unit{
    override fun invoke(it: BaseResponse<String>) {
        if (it.code == 200) {
            item.isPraise = false
            // The count never drops below zero. At 0, the labels keep their text while the flag
            // and icons still reset.
            if (item.praiseNumber > 0) {
                item.praiseNumber -= 1
                activity.headerBinding.likeNumber.text = item.praiseNumber.toString()
                activity.binding.likeNumber.text = item.praiseNumber.toString()
            }
            activity.headerBinding.like.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.heart_outline
                )
            )
            activity.binding.like.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.heart_outline
                )
            )
        }
    }

}
