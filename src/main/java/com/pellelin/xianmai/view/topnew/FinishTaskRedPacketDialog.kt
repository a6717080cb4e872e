/*
 * Configures the red-packet reward dialog. The message embeds the activity's passAuditMoney, the
 * title is hidden, and both buttons get new labels. Cancel opens the share dialog for an invite
 * and then closes the activity. Confirm opens MoneyTaskActivity.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import org.jetbrains.anko.startActivity

class FinishTaskRedPacketDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        // passAuditMoney is concatenated as it stands. For example, a value of 5 puts "5" between
        // the greeting and the currency word.
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "恭喜你" + activity.passAuditMoney + "元红包已到账\n邀请好友发布，也可获得红包哦~"
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.cancel).text = "邀请拿红包"
        dialogView.findViewById<TextView>(R.id.sure).text = "查看红包"
        dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
        dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            // only these three arguments are given, the rest keep their defaults
            activity.showShareDialog("0",
                    imageUrl = "https://m.shop.example/xcxImg/image/zuliaoren/redpacketshare.png",
                    miniProgramId = "YOUR_MINI_PROGRAM_ID")
            dialog.dismiss()
            activity.finish()
        }
        // Unlike the cancel path, this one does not finish the activity, so it stays beneath
        // MoneyTaskActivity.
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            activity.startActivity<MoneyTaskActivity>()
        }
    }
}
