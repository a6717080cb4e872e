/*
 * Wires only the confirm button: one tap dismisses the dialog and then finishes the activity. No
 * text or visibility in the view is changed.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class FinishTaskRedPacketCloseDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
