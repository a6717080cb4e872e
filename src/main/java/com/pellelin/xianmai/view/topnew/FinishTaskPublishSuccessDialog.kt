/*
 * Fills a shared dialog layout with a publish-success title and a notice that review finishes
 * within 24 hours, and wires the confirm button.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import org.jetbrains.anko.find

class FinishTaskPublishSuccessDialog(private val activity : ResumePubActivity) : (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog : Dialog) {
        view.find<TextView>(R.id.dialog_title).text = "发布成功"
        view.find<TextView>(R.id.dialog_content).text = "平台将在24小时内完成审核，请耐心等待！"
        view.find<TextView>(R.id.sure).apply {
            setOnClickListener {
                dialog.dismiss()
                // Finishing after the dismiss closes the activity only once the user acknowledges
                // the dialog.
                activity.finish()
            }
        }
    }

}
