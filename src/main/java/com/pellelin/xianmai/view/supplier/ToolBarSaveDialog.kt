package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import com.github.androidtools.SPUtils

class ToolBarSaveDialog(val activity: PubSupplierActivity): (View, Dialog) -> Unit {
    override fun invoke(p1: View, p2: Dialog) {
        // The title is hidden, so the question in the content line stands alone.
        p1.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
        p1.findViewById<TextView>(R.id.dialog_content).text = "是否保存为草稿？"
        // Cancel acts as the "No" answer here, so it has to be made visible.
        p1.findViewById<TextView>(R.id.cancel).visibility = View.VISIBLE
        p1.findViewById<TextView>(R.id.sure).text = "是"
        // Declining the draft drops any cached one before leaving
        p1.findViewById<TextView>(R.id.cancel).apply {
            setOnClickListener {
                SPUtils.removeKey("pub", activity.mContext, "PubSupplier")
                p2.dismiss()
                activity.finish()
            }
        }
        p1.findViewById<TextView>(R.id.sure).apply {
            setOnClickListener {
                // The cache is saved before finishing, so the draft is written while the activity
                // is still alive.
                activity.saveCache()
                p2.dismiss()
                activity.finish()
            }
        }
    }
}
