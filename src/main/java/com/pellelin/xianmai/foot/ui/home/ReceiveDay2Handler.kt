package com.pellelin.xianmai.foot.ui.home

import android.graphics.Color
import android.widget.Toast
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.entity.AwardVo
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.TaskItem

internal class ReceiveDay2Handler(
    private val activity: MoneyTaskActivity,
    private val item: TaskItem
) : (BaseResponse<AwardVo>) -> Unit {
    override fun invoke(it: BaseResponse<AwardVo>) {
        // Only code 500 is treated as failure. Every other code, including non-200 ones, takes the
        // claim path and marks dayButton2 claimed.
        if (it.code == 500) {
            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
        } else {
            activity.showReceiveDialog(it.data?.awardMoney ?: 0.0, it.data?.momentId)
            activity.getRedPacketData()
            item.state = 3
            activity.binding.dayButton2.text = "已领取"
            activity.binding.dayButton2.setBackgroundColor(Color.parseColor("#999999"))
            if (it.data != null && it.data!!.userVo.flag) {
                activity.showOpenVipDialog(it.data!!.userVo.userLevel, it.data!!.userVo.userLevelName ?: "")
            }
            // When flag is false the points toast shows even if point is 0, since there is no
            // point check here.
            if (it.data != null && !it.data!!.userVo.flag) {
                Toast.makeText(
                    activity,
                    "获得" + it.data!!.userVo.point + "点成长值",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
