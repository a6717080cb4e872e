/*
 * Lists station names as single-choice toggles and keeps the current choice in the activity's
 * selectStationTextView, so at most one row is highlighted through taps. Labels are read from
 * activity.stations by position rather than from the list given to the base adapter, so the two
 * lists must have the same length. Tapping an unselected row highlights it and resets the previous
 * choice; tapping the selected row clears the choice.
 */
package com.pellelin.xianmai.view.topnew

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.pellelin.xianmai.R
import com.pellelin.xianmai.view.adapter.BaseViewHolder
import com.pellelin.xianmai.view.base.BaseAdapter

class StationAdapter(
        private val activity: PubZhaoPinActivity,
        context: Context,
        list: List<String>
) : BaseAdapter<String>(context, list) {
    override fun getItemLayoutId(): Int {
        return R.layout.item_text
    }


    override fun bindData(holder: BaseViewHolder, position: Int) {
        // Recycling is turned off so that a TextView stored as the selection is not rebound to
        // another row's label.
        holder.setIsRecyclable(false)
        holder.itemView.findViewById<TextView>(R.id.tv_city).text =
            activity.stations[position]
        // On rebind, a row whose label matches the stored selection's text is highlighted and
        // becomes the stored view. The match is by text, so two rows with the same name would both
        // be highlighted.
        if (activity.selectStationTextView != null && activity.selectStationTextView!!.text == holder.itemView.findViewById<TextView>(
                R.id.tv_city
            ).text) {
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setBackgroundColor(Color.parseColor("#3346e3bc"))
            holder.itemView.findViewById<TextView>(R.id.tv_city)
                .setTextColor(Color.parseColor("#46E3BC"))
            activity.selectStationTextView =
                    holder.itemView.findViewById(R.id.tv_city)
        }
        holder.itemView.setOnClickListener {
            // There are three cases: nothing is selected, this row is the selection (compared by
            // view identity), or another row is selected.
            if (activity.selectStationTextView == null) {
                activity.selectStationTextView =
                        holder.itemView.findViewById(R.id.tv_city)
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#46E3BC"))
            } else if (activity.selectStationTextView == holder.itemView.findViewById<TextView>(
                    R.id.tv_city
                )) {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#F7F7F7"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#FF333333"))
                activity.selectStationTextView = null
            } else {
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setBackgroundColor(Color.parseColor("#3346e3bc"))
                holder.itemView.findViewById<TextView>(R.id.tv_city)
                    .setTextColor(Color.parseColor("#46E3BC"))
                // The previous selection is reset to the plain colours before the reference moves
                // to this row.
                activity.selectStationTextView!!.setBackgroundColor(Color.parseColor("#F7F7F7"))
                activity.selectStationTextView!!.setTextColor(Color.parseColor("#FF333333"))
                activity.selectStationTextView =
                        holder.itemView.findViewById(R.id.tv_city)
            }

        }
    }

}
