/*
 * Sets up the confirmation dialog shown before an update is published. The cancel button only
 * closes the dialog. The confirm button closes the dialog and then calls
 * activity.pubAndUpdate(true).
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class UpdateConfirmDialogHandler(
        private val activity: PubZhaoPinActivity
) : (View, Dialog) -> Unit {


    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"

        // Unlike the delete dialog, the confirm text keeps its default colour here.
        dialogView.findViewById<TextView>(R.id.sure).text = "确定"
        dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            activity.pubAndUpdate(true)
        }
    }
}
