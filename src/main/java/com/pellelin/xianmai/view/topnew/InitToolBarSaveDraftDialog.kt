/*
 * Asks whether to keep the form as a draft before leaving. Either answer dismisses the dialog and
 * finishes the activity.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.github.androidtools.SPUtils

class InitToolBarSaveDraftDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit{
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.sure).text = "是"
        dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            // Declining removes the "pub" key from the "BiddingManagement" preferences before
            // closing. This discards whatever was stored under that key.
            SPUtils.removeKey("pub", activity.mContext, "BiddingManagement")
            dialog.dismiss()
            activity.finish()
        }
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            // saveCache runs before finish, so the form state is written while the activity is
            // still alive.
            activity.saveCache()
            dialog.dismiss()
            activity.finish()
        }
    }
}
