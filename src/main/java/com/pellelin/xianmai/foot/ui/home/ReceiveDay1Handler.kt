/*
 * Handles the response of a day-one reward claim. On code 200 it shows the award dialog, reloads
 * red packet data, sets the item's state to 3 and greys out dayButton1 as claimed. Any other code
 * just toasts the server message.
 */
package com.pellelin.xianmai.foot.ui.home

import android.graphics.Color
import android.widget.Toast
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.entity.AwardVo
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.TaskItem

internal class ReceiveDay1Handler(
    private val activity: MoneyTaskActivity,
    private val item: TaskItem
) : (BaseResponse<AwardVo>) -> Unit {
    override fun invoke(it: BaseResponse<AwardVo>) {
        if (it.code == 200) {
            // With null data the dialog still opens, showing 0.0 and a null momentId.
            activity.showReceiveDialog(it.data?.awardMoney ?: 0.0, it.data?.momentId)
            activity.getRedPacketData()
            item.state = 3
            activity.binding.dayButton1.text = "已领取"
            activity.binding.dayButton1.setBackgroundColor(Color.parseColor("#999999"))
            // Null data skips both of these branches. Flag true opens the VIP dialog; otherwise
            // positive points are toasted.
            if (it.data != null && it.data!!.userVo.flag) {
                activity.showOpenVipDialog(it.data!!.userVo.userLevel, it.data!!.userVo.userLevelName ?: "")
            }
            if (it.data != null && !it.data!!.userVo.flag && it.data!!.userVo.point > 0) {
                Toast.makeText(
                    activity,
                    "获得" + it.data!!.userVo.point + "点成长值",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
        }
    }
}
