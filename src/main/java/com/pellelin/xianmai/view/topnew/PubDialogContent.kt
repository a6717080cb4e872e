/*
 * Fills a shared dialog view from a publication state code. State 2 sets the title and shows the
 * remark in red after a reason label. State 3 hides the title and shows a fixed red reason that
 * does not use the remark.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class PubDialogContent(
    private val state: Int,
    private val remark: String
) : (View, Dialog) -> Unit {
    /**
     * Any other state leaves the dialog view as inflated, so the remark is not used in that case.
     */
    override fun invoke(dialogView: View, dialog: Dialog) {
        when (state) {
            2 -> {
                dialogView.findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                dialogView.findViewById<TextView>(R.id.dialog_content).text =
                    "未通过原因：${remark}"
                dialogView.findViewById<TextView>(R.id.dialog_content)
                    .setTextColor(Color.RED)
            }
            3 -> {
                dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.dialog_content)
                    .text = "已下架原因：付费发布年费已到期，如需继续使用请重新付费发布！"
                dialogView.findViewById<TextView>(R.id.dialog_content)
                    .setTextColor(Color.RED)
            }
            else -> {

            }
        }
    }
}
