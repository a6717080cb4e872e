package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class PubConfirmDialog(val activity: PubSupplierActivity): (View, Dialog) -> Unit {
    override fun invoke(p1: View, p2: Dialog) {
        p1.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        p1.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        p1.findViewById<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"
        p1.findViewById<TextView>(R.id.sure).text = "确定"
        // Cancel only closes the dialog. Nothing is submitted.
        p1.findViewById<TextView>(R.id.cancel).setOnClickListener {
            p2.dismiss()
        }
        p1.findViewById<TextView>(R.id.sure).apply {
            setOnClickListener {
                // Dismiss first so the dialog is not left open over whatever pubAndUpdate does
                // next.
                p2.dismiss()
                activity.pubAndUpdate()
            }
        }
    }
}
