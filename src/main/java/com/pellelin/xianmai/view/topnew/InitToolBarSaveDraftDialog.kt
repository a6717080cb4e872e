package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.github.androidtools.SPUtils

class InitToolBarSaveDraftDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit{
    override fun invoke(showDialog: View, dialog: Dialog) {
        showDialog.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        showDialog.findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
        showDialog.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        showDialog.findViewById<TextView>(R.id.sure).text = "是"
        showDialog.findViewById<TextView>(R.id.cancel).setOnClickListener {
            SPUtils.removeKey("pub", activity.mContext, "BiddingManagement")
            dialog.dismiss()
            activity.finish()
        }
        showDialog.findViewById<TextView>(R.id.sure).setOnClickListener {
            activity.saveCache()
            dialog.dismiss()
            activity.finish()
        }
    }
}
