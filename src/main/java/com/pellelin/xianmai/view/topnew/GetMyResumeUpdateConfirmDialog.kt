/*
 * Configures a confirmation dialog warning that an update needs another review. The title is
 * hidden, and cancel is shown and only dismisses. Confirm dismisses the dialog before calling the
 * activity's pubAndUpdate.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import org.jetbrains.anko.find

class GetMyResumeUpdateConfirmDialog(private val activity : ResumePubActivity): (View, Dialog)-> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        view.find<TextView>(R.id.dialog_title).visibility = View.GONE
        view.find<TextView>(R.id.cancel).visibility = View.VISIBLE
        view.find<TextView>(R.id.dialog_content).text = "更新后需再次审核,是否确定更新？"
        view.find<TextView>(R.id.sure).text = "确定"
        view.find<TextView>(R.id.cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.find<TextView>(R.id.sure).setOnClickListener {
            dialog.dismiss()
            // The update request itself is left to the activity.
            activity.pubAndUpdate()
        }
    }

}
