/*
 * Handles the server reply to deleting a moment. On code 200 it shows a success toast, closes the
 * bottom sheet that started the delete and reloads the paging list. Any other code only shows a
 * failure toast and leaves the sheet open.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.widget.Toast
import androidx.paging.PagingDataAdapter
import com.pellelin.xianmai.foot.api.BaseResponse
import com.pellelin.xianmai.foot.model.Moment
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class DeleteResultHandler(
    private val holder: MomentViewHolder,
    private val bottomSheetDialog: BottomSheetDialog,
    private val adapter: PagingDataAdapter<Moment, MomentViewHolder>
) : (BaseResponse<String>) -> Unit {

    override fun invoke(response: BaseResponse<String>) {
        if (response.code == 200) {
            Toast.makeText(holder.mContext, "删除成功", Toast.LENGTH_SHORT).show()
            bottomSheetDialog.dismiss()
            // refresh() reloads the list from its paging source, so the deleted moment only
            // disappears once the list is fetched again.
            adapter.refresh()
        } else {
            Toast.makeText(holder.mContext, "删除失败", Toast.LENGTH_SHORT).show()
        }
    }
}
