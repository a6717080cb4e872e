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
        // Any code other than 200 is treated as failure. Only code 200 takes the
        // claim path and marks dayButton2 claimed.
        if (it.code != 200) {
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
            // When flag is false the points toast shows only if point is above 0.
            if (it.data != null && !it.data!!.userVo.flag && it.data!!.userVo.point > 0) {
                Toast.makeText(
                    activity,
                    "获得" + it.data!!.userVo.point + "点成长值",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
