/*
 * Fills a dialog's title and content views according to a state code, acting as a function that
 * takes the inflated view and its dialog. State 2 shows the remark after a fixed prefix in red.
 * State 3 hides the title and shows a fixed red message. Any other state leaves the layout
 * unchanged.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.pellelin.xianmai.R

internal class PubTransferShowPubDialog(private val state:Int, private val remark:String): (View, Dialog) -> Unit {
    override fun invoke(view: View, dialog: Dialog) {
        when(state){
            2->{
                view.findViewById<TextView>(R.id.dialog_title).text = "审核未通过"
                view.findViewById<TextView>(R.id.dialog_content).text = "未通过原因："+remark
                view.findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
            3->{
                view.findViewById<TextView>(R.id.dialog_title).visibility = View.GONE
                view.findViewById<TextView>(R.id.dialog_content).text = "已下架原因：付费发布年费已到期，如需继续使用请重新付费发布！"
                view.findViewById<TextView>(R.id.dialog_content).setTextColor(Color.RED)
            }
        }
    }
}
