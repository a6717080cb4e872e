/*
 * Fills a dialog that only says the draft was saved, with the title hidden. No listeners are set
 * here.
 */
package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

object SaveDraftSuccessDialog: (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "保存草稿成功！"
    }
}
