/*
 * Handles the response of a day-three reward claim. On code 200 it reloads red packet data, sets
 * the item's state to 3 and greys out dayButton3 as claimed, showing no award dialog. Any other
 * code just toasts the server message.
 */
package com.pellelin.xianmai.foot.ui.home

import android.graphics.Color
import android.widget.Toast
import com.pellelin.xianmai.common.showOpenVipDialog
import com.pellelin.xianmai.entity.AwardVo
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.TaskItem

internal class ReceiveDay3Handler(
    private val activity: MoneyTaskActivity,
    private val item: TaskItem
) : (BaseResponse<AwardVo>) -> Unit {
    override fun invoke(it: BaseResponse<AwardVo>) {
        if (it.code == 200) {
            activity.getRedPacketData()
            item.state = 3
            activity.binding.dayButton3.text = "已领取"
            activity.binding.dayButton3.setBackgroundColor(Color.parseColor("#999999"))
            // Flag true offers the VIP level dialog, and a missing level name falls back to an
            // empty string.
            if (it.data != null && it.data!!.userVo.flag) {
                activity.showOpenVipDialog(it.data!!.userVo.userLevel, it.data!!.userVo.userLevelName ?: "")
            }
            // Zero or negative points show nothing.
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
