/*
 * Handles the reply to setting a paid-play price on a moment. Code 500 shows the server message.
 * Any other code shows the data, or a default success text, reveals the pay tag, and stores
 * isPayPlay = 1 and holder.payMoney on the moment.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.view.View
import android.widget.Toast
import com.pellelin.xianmai.foot.api.BaseResponse
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class VideoPayResultHandler(
    private val holder: MomentViewHolder,
    private val sheetDialog: BottomSheetDialog
) : (BaseResponse<String>) -> Unit {

    override fun invoke(response: BaseResponse<String>) {
        if (response.code == 500) {
            Toast.makeText(holder.mContext, response.message, Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(holder.mContext, response.data ?: "设置成功", Toast.LENGTH_SHORT).show()
            holder.binding.tagVideoPay.visibility = View.VISIBLE
            holder.moment!!.isPayPlay = 1
            holder.moment!!.payMoney = holder.payMoney
        }
        // The sheet closes in both cases.
        sheetDialog.dismiss()
    }
}
