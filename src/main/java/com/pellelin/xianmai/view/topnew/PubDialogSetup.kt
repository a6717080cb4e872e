/*
 * Sets up an inflated dialog view as a (View, Dialog) callback: it may swap in a pending-review
 * message, then makes the sure button dismiss that dialog.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class PubDialogSetup(
   private val auditStatus: Int
) : (View, Dialog) -> Unit {
   override fun invoke(dialogView: View, dialog: Dialog) {
      // Only status 0 hides the title and replaces the content with a waiting-for-review text; any
      // other value keeps the layout's own text.
      if (auditStatus == 0) {
         dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
         dialogView.findViewById<TextView>(R.id.dialog_content).text = "正在审核中，请耐心等待回复"
      }
      dialogView.findViewById<TextView>(R.id.sure).setOnClickListener {
         onSureClick(dialog, it)
      }
   }

   private fun onSureClick(dialog: Dialog, it: View) {
      dialog.dismiss()
   }
}
