package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

val DeliverSuccessDialogAction: (View, Dialog) -> Unit = { showDialog, _ ->
    showDialog.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
    showDialog.findViewById<TextView>(R.id.dialog_content).text = "投递成功，请耐心等待对方回复！"
    showDialog.findViewById<TextView>(R.id.sure).setTextColor(Color.parseColor("#FFFF0000"))
}
