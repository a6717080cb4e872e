/*
 * Dialog setup callback for a failed delivery. Given the inflated dialog view, it hides the title,
 * shows the server response's message as the content and paints the confirm button red. The Dialog
 * itself is left untouched.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.common.PMApiResponse

class DeliverFailureDialogAction(private val res: PMApiResponse<String>): (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        dialogView.findViewById<TextView>(R.id.dialog_content).text = res.message.toString()
        dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
    }
}
