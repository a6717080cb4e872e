/*
 * Opens the report screen for one moment, passing its id under the key "id". The id is passed as
 * Serializable, so a null id becomes a null extra.
 */
package com.pellelin.xianmai.foot.ui.adapter

import android.content.Intent
import com.pellelin.xianmai.foot.model.Moment
import com.pellelin.xianmai.foot.ui.home.MomentReportActivity
import java.io.Serializable

internal class ReportAction(
    private val holder: MomentViewHolder,
    private val item: Moment
) : () -> Unit {

    override fun invoke() {
        val intent = Intent(holder.mContext, MomentReportActivity::class.java)
        intent.putExtra("id", item.id as Serializable?)
        holder.mContext.startActivity(intent)
    }
}
