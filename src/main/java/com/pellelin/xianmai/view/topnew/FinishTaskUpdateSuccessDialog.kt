/*
 * Uses the same layout as the publish-success dialog but with an update title and the 24-hour
 * review notice; confirm dismisses the dialog and then finishes the activity.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import org.jetbrains.anko.find

class FinishTaskUpdateSuccessDialog(private val activity : ResumePubActivity) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog : Dialog) {
        view.find<TextView>(R.id.dialog_title).text = "更新成功"
        view.find<TextView>(R.id.dialog_content).text = "平台将在24小时内完成审核，请耐心等待！"
        view.find<TextView>(R.id.sure).apply {
            setOnClickListener {
                dialog.dismiss()
                activity.finish()
            }
        }
    }

}
