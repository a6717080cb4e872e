/*
 * Fills a dialog's inflated view to match an audit status, as a (View, Dialog) -> Unit function.
 * Status 0 hides the title, 2 shows a rejection title with the remark in red, and 3 hides the
 * title and shows a fixed takedown reason in red.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R
import org.jetbrains.anko.textColor

internal class ResumePubDialogContent(private val auditStatus: Int, private val remark: String) :
    (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        // Any other status, such as 1, matches no branch and leaves the layout's own title and
        // content as they are.
        when (auditStatus) {
            0 -> {
                view.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
            }
            2 -> {
                view.findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                view.findViewById<TextView>(R.id.dialog_content).text = "未通过原因：$remark"
                view.findViewById<TextView>(R.id.dialog_content).textColor = Color.RED
            }
            3 -> {
                view.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                view.findViewById<TextView>(R.id.dialog_content).text = "已下架原因：违规"
                view.findViewById<TextView>(R.id.dialog_content).textColor = Color.RED
            }

        }
    }
}
