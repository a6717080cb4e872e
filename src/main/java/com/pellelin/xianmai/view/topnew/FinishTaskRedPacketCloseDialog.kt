package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class FinishTaskRedPacketCloseDialog(private val activity: BidingPubActivity) : (View, Dialog) -> Unit {
    override fun invoke(it: View, dialog: Dialog) {
        it.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
