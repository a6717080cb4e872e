/*
 * Fills the dialog shown when leaving the supplier form, which asks whether to keep the input as a
 * draft. Either button closes the dialog and finishes the activity. They differ only in what
 * happens to the cached draft: cancel removes it, confirm saves it through the activity.
 */
package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.github.androidtools.SPUtils

class ToolBarSaveDialog(val activity: PubSupplierActivity): (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
        dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        dialogView.findViewById<TextView>(R.id.sure).text = "是"
        // Declining the draft drops any cached one before leaving
        dialogView.findViewById<TextView>(R.id.cancel).apply {
            setOnClickListener {
                // The "pub" entry under "PubSupplier" is removed through the activity's context,
                // so no earlier draft is left behind.
                SPUtils.removeKey("pub", activity.mContext, "PubSupplier")
                dialog.dismiss()
                activity.finish()
            }
        }
        dialogView.findViewById<TextView>(R.id.sure).apply {
            setOnClickListener {
                // saveCache runs before finish, so the form is read while the activity still holds
                // it.
                activity.saveCache()
                dialog.dismiss()
                activity.finish()
            }
        }
    }
}
