/*
 * Shows an update-success notice with a 24-hour review message. Confirming dismisses the dialog,
 * posts "pub" on RxBus so that subscribers can react, and then finishes the activity.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.RxBus

class FinishTaskSuccessDialog(private val activity: BidingPubActivity) :  (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).text = "更新成功"
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "平台将在24小时内完成审核，请耐心等待！"
        dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            RxBus.getInstance().post("pub")
            activity.finish()
        }
    }
}
