package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class LoadDataUpdateDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit {
    override fun invoke(showDialog: View, dialog: Dialog) {
        showDialog.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        showDialog.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        showDialog.findViewById<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"
        showDialog.findViewById<TextView>(R.id.sure).text = "确定"
        showDialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        showDialog.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            activity.pubAndUpdate()
        }
    }
}
