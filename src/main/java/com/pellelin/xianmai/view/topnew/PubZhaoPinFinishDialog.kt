/*
 * Fills the finish dialog with a wait-for-review message and makes its confirm button dismiss the
 * dialog and then finish the activity.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class PubZhaoPinFinishDialog(private val activity: PubZhaoPinActivity) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        val dialogContent = view.findViewById<TextView>(R.id.dialog_content)
        dialogContent.text = "平台将在24小时内完成审核，请耐心等待！"
        val sure = view.findViewById<TextView>(R.id.sure)
        sure.setOnClickListener {
            dialog.dismiss()
            activity.finish()
        }
    }
}
