/*
 * Fills a shared yes/no dialog layout for leaving the publish screen. Both buttons dismiss the
 * dialog and finish the activity. They differ only in whether the stored draft is removed from
 * preferences or written by saveCache.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView

import com.pellelin.xianmai.R
import com.github.androidtools.SPUtils

/**
 * Asks whether to keep the input as a draft before leaving:
 * "no" drops the stored draft, "yes" saves it.
 */
internal class InitToolBarDialog(
    private val activity: PubTransferActivity
) : (View, Dialog) -> Unit {

    override fun invoke(dialogView: View, dialog: Dialog) {
            dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            dialogView.findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
            // Cancel is made visible so that it serves as the "no" choice.
            dialogView.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
            dialogView.findViewById<TextView>(R.id.sure).text = "是"
            dialogView.findViewById<TextView>(R.id.cancel).setOnClickListener {
                // Removes the stored draft under "pub" and "PubSellShop", so no saved draft
                // remains.
                SPUtils.removeKey(
                    "pub",
                    activity.mContext,
                    "PubSellShop"
                )
                dialog.dismiss()
                activity.finish()
            }
            dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
                // The draft is written before the dialog closes and the activity finishes.
                activity.saveCache()
                dialog.dismiss()
                activity.finish()
            }
    }
}
