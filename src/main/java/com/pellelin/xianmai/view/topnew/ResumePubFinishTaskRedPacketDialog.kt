/*
 * Fills a confirm dialog telling the user that a red packet of activity.passAuditMoney yuan has
 * arrived. Cancel, relabelled 邀请拿红包, opens the share dialog and then closes both the dialog and
 * the activity. Sure, labelled 查看红包, dismisses the dialog and opens MoneyTaskActivity while the
 * activity stays open.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.showShareDialog
import com.pellelin.xianmai.foot.ui.home.MoneyTaskActivity
import org.jetbrains.anko.find
import org.jetbrains.anko.startActivity
import org.jetbrains.anko.textColor

class ResumePubFinishTaskRedPacketDialog(private val activity : ResumePubActivity) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog : Dialog) {
        // passAuditMoney goes into the text through the string template as it is, with no number
        // formatting.
        view.find<TextView>(R.id.dialog_content).text = "恭喜你${activity.passAuditMoney}元红包已到账\n邀请好友发布，也可获得红包哦~"
        view.find<TextView>(R.id.dialog_title).visibility = View.GONE
        view.find<TextView>(R.id.cancel).visibility = View.VISIBLE
        view.find<TextView>(R.id.cancel).text = "邀请拿红包"
        view.find<TextView>(R.id.sure).text = "查看红包"
        // Only the sure label is recoloured; cancel keeps the layout's colour.
        view.find<TextView>(R.id.sure).textColor = Color.parseColor("#FFFF0000")
        view.find<TextView>(R.id.cancel).setOnClickListener {
            activity.showShareDialog("0",null, "https://m.sample-host.example/xcxImg/image/zuliaoren/redpacketshare.png",wxshareUserName = "YOUR_MINI_PROGRAM_USERNAME")
            dialog.dismiss()
            activity.finish()
        }
        view.find<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            activity.startActivity<MoneyTaskActivity>()
        }
    }

}
