package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.getVirtualPhoneNumber
import com.pellelin.xianmai.entity.pm.RecruitBean

class VirtualPhoneDialogAction(private val activity: JobDetailActivity, private val detail: RecruitBean): (View, Dialog) -> Unit {
    override fun invoke(showDialog: View, dialog: Dialog) {
        showDialog.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        showDialog.findViewById<TextView>(R.id.dialog_content).text = "为了保证双方的隐私安全，拨打和收到的均为虚拟手机号！"
        showDialog.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        showDialog.findViewById<TextView>(R.id.sure).text = "确定"
        showDialog.findViewById<TextView>(R.id.sure).setTextColor(Color.RED)
        showDialog.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            getVirtualPhoneNumber(activity, detail.id, "招聘")
        }
    }
}
