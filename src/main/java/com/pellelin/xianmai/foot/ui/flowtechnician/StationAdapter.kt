/*
 * Binds station names into text rows for a single-select list on TechnicianAuthActivity. Row text
 * comes from the activity's stationList by position, and the one selected row is held in the
 * activity's selectStationTextView. Tapping the selected row clears the selection. Tapping another
 * row restores the old row's plain colors, highlights the new row and stores it.
 */
package com.pellelin.xianmai.foot.ui.flowtechnician

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class StationAdapter(
    private val activity: TechnicianAuthActivity,
    context: Context,
    list: List<String>
): BaseAdapter<String>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }

    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Rows are not recycled, so the stored TextView keeps matching one station row.
        holder.setIsRecyclable(false)
        holder.itemView.findViewById<TextView>(R.id.tv_city).text = activity.stationList[position]
        // On bind, a row whose text equals the stored view's text is highlighted and becomes the
        // stored view, so the selection is matched by name.
        if (activity.selectStationTextView != null && activity.selectStationTextView?.text == holder.itemView.findViewById<TextView>(R.id.tv_city).text) {
            holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
            activity.selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
        }
        holder.itemView.setOnClickListener {
            // The selected row is found by view identity, not by text.
            if (activity.selectStationTextView == holder.itemView.findViewById<TextView>(R.id.tv_city)) {
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#FF333333"))
                activity.selectStationTextView = null
            } else {
                // When nothing is selected yet, these null-checked calls do nothing.
                activity.selectStationTextView?.setBackgroundColor(Color.parseColor("#F7F7F7"))
                activity.selectStationTextView?.setTextColor(Color.parseColor("#FF333333"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city).setTextColor(Color.parseColor("#46E3BC"))
                activity.selectStationTextView = holder.itemView.findViewById(R.id.tv_city)
            }
        }
    }
}
