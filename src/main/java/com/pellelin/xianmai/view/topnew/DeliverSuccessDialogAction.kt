/*
 * Dialog setup callback for a successful delivery. It hides the title, sets a fixed success
 * message and paints the confirm button red; the Dialog argument is ignored.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

val DeliverSuccessDialogAction: (View, Dialog) -> Unit = { dialogView, _ ->
    dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
    dialogView.findViewById<TextView>(R.id.dialog_content).text = "投递成功，请耐心等待对方回复！"
    dialogView.findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
}
