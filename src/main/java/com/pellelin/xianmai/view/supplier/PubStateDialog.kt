/*
 * Fills a status dialog from a state code and a remark. State 2 shows a "not approved" title with
 * the remark in red. State 3 hides the title and shows a fixed red message saying the listing was
 * taken down. Any other state leaves the layout unchanged.
 */
package com.pellelin.xianmai.view.supplier

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

class PubStateDialog(val state: Int, val remark: String): (View, Dialog) -> Unit {
    override fun invoke(dialogView: View, dialog: Dialog) {
        when(state){
            2 -> {
                dialogView.findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                // The remark is inserted into the text as is, so an empty remark leaves only the
                // label.
                dialogView.findViewById<TextView>(R.id.dialog_content).text = "未通过原因：$remark"
                dialogView.findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
            3 -> {
                dialogView.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                dialogView.findViewById<TextView>(R.id.dialog_content).text = "已下架原因：付费发布年费已到期，如需继续使用请重新付费发布！"
                dialogView.findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
        }

    }
}
