/*
 * Dialog setup callback that tells the user calls go through virtual numbers. It shows the cancel
 * button and gives the confirm button fixed red text.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.entity.pm.RecruitBean

class VirtualPhoneDialogAction(private val activity: JobDetailActivity, private val detail: RecruitBean): (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.sure).text = "确定"
        dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
        // Confirming dismisses the dialog first, then requests a virtual number via
        // getVirtualPhoneNumber with the job's id and a fixed category string.
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            getVirtualPhoneNumber(activity, detail.id, "招聘")
        }
    }
}
