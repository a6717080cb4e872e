/*
 * Shop transfer detail screen that acts as MyDialogFragment's DialogInterface: showDialog shows
 * the fragment, and dialogComplete fills the given title, message and button views from auditState
 * and backInfo.
 */
package com.pellelin.xianmai.view.topnew

import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.base.BaseActivity
import com.pellelin.xianmai.view.widget.MyDialogFragment

class ShopTransferDetail : BaseActivity(), MyDialogFragment.DialogInterface {

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_transfer_detail
    }

    private var auditState = 0
    private var isCollcted = 0
    private var id: String = ""
    private var backInfo: String = ""

    override fun initView() {

    }

    override fun loadData() {

    }

    private fun getDetail() {
    }

    private fun showDialog() {
        val dialog = MyDialogFragment()
        val ft = fragmentManager.beginTransaction()
        dialog.show(ft, "")
    }

    override fun dialogComplete(title: TextView, msg: TextView, noButton: TextView, yesButton: TextView, dialog: Dialog) {
        // auditState 2 sets the title "审核未通过" and 3 sets "已下架"; any other value leaves the title
        // unchanged.
        if (auditState == 2) {
            title.text = "审核未通过"
        }
        if (auditState == 3) {
            title.text = "已下架"
        }
        msg.text = backInfo
        msg.setTextColor(ContextCompat.getColor(mContext, R.color.red))
        // Only the confirm button stays, and tapping it finishes the activity and dismisses the
        // dialog.
        noButton.visibility = View.GONE
        yesButton.text = "知道了"

        yesButton.setOnClickListener {

            finish()
            dialog.dismiss()
        }
    }
}
