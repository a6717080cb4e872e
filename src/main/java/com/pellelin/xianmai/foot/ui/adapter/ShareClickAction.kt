/*
 * Records a share of the holder's current moment. It sends keepNum a ForumDTO built from the
 * moment id and the user id, increments the local share count and its label, then calls
 * saveUserDoTaskRecord.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.util.Log
import com.pellelin.xianmai.foot.api.Constants
import com.pellelin.xianmai.foot.model.ForumDTO

internal class ShareClickAction(
    private val holder: MomentViewHolder
) : () -> Unit {

    override fun invoke() {
        holder.viewModel.keepNum(
            ForumDTO(
                holder.moment!!.id!!,
                Constants.userId.toInt(),
                1,
                0,
                0
            )
        )
        Log.d("MomentDetailActivity", "分享成功")
        holder.moment!!.transpondNumber++
        holder.binding.shareNumber.text = holder.moment!!.transpondNumber.toString()
        holder.viewModel.saveUserDoTaskRecord()
    }
}
