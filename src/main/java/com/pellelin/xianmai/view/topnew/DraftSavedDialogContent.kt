package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

/**
 * Content of the dialog telling that the draft was saved.
 */
val draftSavedDialogContent: (View, Dialog) -> Unit = { view, _ ->
    val dialogTitle = view.findViewById<TextView>(R.id.dialog_title)
    dialogTitle.visibility = View.GONE
    val dialogContent = view.findViewById<TextView>(R.id.dialog_content)
    dialogContent.text = "保存草稿成功！"
}
