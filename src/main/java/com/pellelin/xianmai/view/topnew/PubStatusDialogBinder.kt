package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.pellelin.xianmai.R

/**
 * Only status 2 and 3 change the layout. Any other value leaves it as inflated.
 */
internal class PubStatusDialogBinder(
    private val auditStatus: Int,
    private val remark: String
) : (View, Dialog) -> Unit {
    override fun invoke(p1: View, p2: Dialog) {
        when (auditStatus) {
            2 -> {
                p1.findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                p1.findViewById<TextView>(R.id.dialog_content)
                    .text = "未通过原因：" + remark
                p1.findViewById<TextView>(R.id.dialog_content)
                    .setTextColor(Color.RED)
            }
            3 -> {
                p1.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                // The remark is not used here. The reason text is fixed.
                p1.findViewById<TextView>(R.id.dialog_content).text = "已下架原因：违规"
                p1.findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
        }
    }
}
