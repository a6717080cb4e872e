/*
 * Applies a successful unfollow reply to one moment's row. Code 200 shows a toast, marks the
 * moment as not followed, and restores the follow button's white text, background shape and follow
 * label. Other codes leave everything unchanged.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.graphics.Color
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

internal class UnfollowResultHandler(
    private val holder: MomentViewHolder,
    private val item: Moment
) : (BaseResponse<String>) -> Unit {

    override fun invoke(response: BaseResponse<String>) {
        if (response.code == 200) {
            Toast.makeText(holder.binding.root.context, "取关成功", Toast.LENGTH_SHORT).show()
            item.isFollowed = false
            // Color and background are reset along with the label, so the button matches
            // isFollowed = false.
            holder.binding.follow.setTextColor(Color.parseColor("#FFFFFF"))
            holder.binding.follow.background = ContextCompat.getDrawable(
                holder.binding.root.context,
                R.drawable.text_button_shape
            )
            holder.binding.follow.text = "关注"
        }
    }
}
