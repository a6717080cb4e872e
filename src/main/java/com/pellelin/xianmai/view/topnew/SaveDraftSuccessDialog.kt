/*
 * Stateless singleton that hides the title and sets a draft-saved message. It attaches no click
 * listeners to any button.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

object SaveDraftSuccessDialog : (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "保存草稿成功！"
    }
}
