/*
 * Applies a successful like reply to one moment's row, then reads optional reward fields from the
 * response body. Non-200 codes change nothing.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

/**
 * 点赞结果处理类
 */
internal class LikeResultHandler(
    private val item: Moment,
    private val holder: MomentViewHolder
) : (BaseResponse<*>) -> Unit {

    override fun invoke(response: BaseResponse<*>) {
        if (response.code == 200) {
            // The moment and its row are updated locally, so the shown count rises by one without
            // a reload; for example, 4 becomes 5.
            item.isPraise = true
            item.praiseNumber = item.praiseNumber + 1
            holder.binding.likeNumber.text = "${item.praiseNumber}"
            holder.binding.like.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.binding.root.context,
                    R.drawable.hear_fill
                )
            )
            (response.data as? Map<*, *>)?.apply {
                if (this["point"] as Double > 0) {
                    Toast.makeText(holder.mContext, "获得" + this["point"] + "点成长值", Toast.LENGTH_SHORT).show()
                }
                // When flag is true, showOpenVipDialog is called with the level number and the
                // level name.
                if (this["flag"] as Boolean) {
                    showOpenVipDialog(
                        holder.mContext,
                        (this["userLevel"] as Double).toInt(),
                        this["userLevelName"] as String
                    )
                }
            }
        }
    }
}
