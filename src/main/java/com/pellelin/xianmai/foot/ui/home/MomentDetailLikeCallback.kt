/*
 * On a code-200 like response, marks the moment as praised, adds one to its praise count and shows
 * the filled heart in both the header and main bindings of the detail activity. If the response
 * data is a map, it is read as reward info, which can add a growth-value toast and an open-VIP
 * dialog.
 */
package com.pellelin.xianmai.foot.ui.home

import android.widget.Toast
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment

class MomentDetailLikeCallback(
    private val item: Moment,
    private val activity: MomentDetailActivity
) : (BaseResponse<*>) -> Unit {
    override fun invoke(it: BaseResponse<*>) {
        if (it.code == 200) {
            //赞
            item.isPraise = true
            item.praiseNumber +=1
            activity.headerBinding.likeNumber.text = item.praiseNumber.toString()
            activity.binding.likeNumber.text = item.praiseNumber.toString()
            activity.headerBinding.like.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.hear_fill
                )
            )
            activity.binding.like.setImageDrawable(
                ContextCompat.getDrawable(
                    activity.binding.root.context,
                    R.drawable.hear_fill
                )
            )
            (it.data as? Map<*,*>)?.let {
                    reward->
                if (reward["point"] as Double > 0){
                    Toast.makeText(activity,"获得${reward["point"]}点成长值",Toast.LENGTH_SHORT).show()
                }
                if (reward["flag"] as Boolean){
                    // "userLevel" is read as a Double and truncated to Int, so 3.0 becomes 3, then
                    // passed with the level name.
                    showOpenVipDialog(activity,(reward["userLevel"] as Double).toInt(),reward["userLevelName"] as String)
                }
            }
        }
    }

}
