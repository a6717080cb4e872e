/*
 * Applies a task-three award response. On code 200 it shows the award dialog with the amount and
 * moment id, reloads the red-packet balance, sets the item's state to 3 and greys out taskButton3
 * with a claimed label. It then opens the VIP dialog if the user's flag is set, or toasts the
 * growth points if the flag is clear and points are positive. Other codes toast the server
 * message.
 */
package com.pellelin.xianmai.foot.ui.home

import android.graphics.Color
import android.widget.Toast
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.entity.AwardVo
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.TaskItem

/**
 * Handles the reward response of task three.
 */
class TaskThreeResultListener(
    private val activity: MoneyTaskActivity,
    private val item: TaskItem
) : (BaseResponse<AwardVo>) -> Unit {
    override fun invoke(res: BaseResponse<AwardVo>) {
        if (res.code == 200) {
            activity.showReceiveDialog(res.data?.awardMoney ?: 0.0, res.data?.momentId)
            activity.getRedPacketData()
            item.state = 3
            activity.binding.taskButton3.text = "已领取"
            activity.binding.taskButton3.setBackgroundColor(Color.parseColor("#999999"))
            // A null userVo skips both follow-ups.
            val userVo = res.data?.userVo
            if (userVo?.flag == true) {
                showOpenVipDialog(activity, userVo.userLevel, userVo.userLevelName ?: "")
            }
            if (userVo != null && !userVo.flag && userVo.point > 0) {
                val toast = Toast.makeText(activity, "获得" + userVo.point + "点成长值", Toast.LENGTH_SHORT)
                toast.show()
            }
        } else {
            val toast = Toast.makeText(activity, res.message, Toast.LENGTH_SHORT)
            toast.show()
        }
    }
}
