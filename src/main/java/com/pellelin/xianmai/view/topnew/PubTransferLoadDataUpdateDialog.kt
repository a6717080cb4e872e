/*
 * Fills a shared confirm dialog for a PubTransferActivity: it hides the title, shows cancel and
 * sets the question text. Cancel only dismisses; 确定 dismisses and then calls the activity's
 * pubAndUpdate.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.pellelin.xianmai.R

/**
 * Asks for confirmation before an update, which needs another review.
 */
internal class PubTransferLoadDataUpdateDialog(
    private val activity: PubTransferActivity
) : (View, Dialog) -> Unit {

    override fun invoke(dialogView: View, dialog: Dialog) {
            dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"
            dialogView.findViewById<TextView>(R.id.sure).text = "确定"
            dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
                dialog.dismiss()
            }
            // The dialog is dismissed before the publish call runs, and cancelling never reaches
            // that call, so nothing is updated.
            dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
                dialog.dismiss()
                activity.pubAndUpdate()
            }
    }
}
