/*
 * Confirms an update that sends the item back for review. Cancel only dismisses the dialog.
 * Confirm dismisses it and then calls pubAndUpdate on the activity.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class LoadDataUpdateDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"
        dialogView.findViewById<TextView>(R.id.sure).text = "确定"
        dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            // Dismissal comes first, so this dialog is already closing when pubAndUpdate starts.
            dialog.dismiss()
            activity.pubAndUpdate()
        }
    }
}
