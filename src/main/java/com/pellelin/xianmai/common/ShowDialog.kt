package com.pellelin.xianmai.common

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.pellelin.xianmai.R
import com.pellelin.xianmai.databinding.DialogPubSuccesssfulBinding
import com.pellelin.xianmai.utils.PhoneUtils

/**
 * The app's notice dialog (layout dialog_pub_successsful: title, content, cancel and sure).
 * [title] and [content] fill their texts when given; sure and cancel close the dialog unless the
 * callers set their own listeners: [posAction] and then [onDialogViewCreate] get the dialog's view
 * and the dialog before it shows.
 */
fun Context.showDialog(
    title: String? = null,
    content: String? = null,
    posAction: (View, Dialog) -> Unit = { _, _ -> },
    onDialogViewCreate: View.(Dialog) -> Unit = {}
): Dialog {
    val dialog = Dialog(this, R.style.MyDialogStyle)
    val binding = DialogPubSuccesssfulBinding.inflate(LayoutInflater.from(this))
    dialog.setContentView(binding.root)
    title?.let { binding.dialogTitle.text = it }
    content?.let { binding.dialogContent.text = it }
    binding.sure.setOnClickListener { dialog.dismiss() }
    binding.cancel.setOnClickListener { dialog.dismiss() }
    posAction(binding.root, dialog)
    binding.root.onDialogViewCreate(dialog)
    dialog.show()
    dialog.window?.let { window ->
        val attributes = window.attributes
        attributes.width = (PhoneUtils.getPhoneWidth(this) * 0.8).toInt()
        window.attributes = attributes
    }
    return dialog
}
