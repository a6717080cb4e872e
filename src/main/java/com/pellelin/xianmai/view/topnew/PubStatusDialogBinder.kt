/*
 * Fills in an inflated status dialog's title and content from an audit status code and a remark,
 * acting as a (View, Dialog) function object that a caller passes where such a callback is
 * expected.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.pellelin.xianmai.R

internal class PubStatusDialogBinder(
    private val auditStatus: Int,
    private val remark: String
) : (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        // Only statuses 2 and 3 change the view; any other value leaves the layout's own title and
        // content untouched.
        when (auditStatus) {
            2 -> {
                dialogView.findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                dialogView.findViewById<TextView>(R.id.dialog_content)
                    .text = "未通过原因：" + remark
                dialogView.findViewById<TextView>(R.id.dialog_content)
                    .setTextColor(Color.RED)
            }
            3 -> {
                // For status 3 the title is removed with GONE and the content shows a fixed
                // reason, so remark is not used.
                dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.dialog_content).text = "已下架原因：违规"
                dialogView.findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
        }
    }
}
